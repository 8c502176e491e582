/*
 * Drives a control page for a connected house: each tap on a lamp, door or window image flips a
 * boolean, swaps the picture from the assets folder and writes one command byte through the stream
 * held by the main page. The bell tap and the exit tap run as resumable state machines, where the
 * framework re-enters resume after a sleep or a dialog answer and the state field picks where
 * execution continues. A close request asks for confirmation only while the main page reports a
 * connection, and the answer decides whether the page may close. The views, flags and media player
 * are created in the class globals routine, which must run before the player is initialized.
 */
package b4a.CreoleHouse;

import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class chatpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of this class; it is filled from the first instance's
     * BA and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
    public b4a.example.dateutils _dateutils = null;
    public b4a.CreoleHouse.main _main = null;
    public b4a.CreoleHouse.starter _starter = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _lampe1 = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _lampe2 = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _porte = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _fenetre = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _sonnerie = null;
    public anywheresoftware.b4a.randomaccessfile.AsyncStreams _stream = null;
    /**
     * Each toggle flag starts false, so the first tap on its image always takes the branch that
     * sets it to true.
     */
    public boolean _windowsopen = false;
    public boolean _lamp1on = false;
    public boolean _lamp2on = false;
    public boolean _dooropen = false;
    public boolean _flag = false;
    public byte _lastcommand = (byte)0;
    public byte _laststatus = (byte)0;
    public b4a.CreoleHouse.b4xpages _b4xpages = null;
    public b4a.CreoleHouse.b4xcollections _b4xcollections = null;
    public b4a.CreoleHouse.xuiviewsutils _xuiviewsutils = null;
    public anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance; later calls skip this and only rerun the
        // globals step below.
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "b4a.CreoleHouse.chatpage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals routine is invoked by reflection, otherwise it is raised as
        // the class_globals event; either way all fields get fresh objects.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", chatpage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // event stub for the message box result
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Returns to the caller as soon as the dialog is shown; the rest runs when the user answers.
     */
    public void  _sortie_click() throws Exception{
        ResumableSub_Sortie_Click rsub = new ResumableSub_Sortie_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Sortie_Click extends BA.ResumableSub {
        public ResumableSub_Sortie_Click(b4a.CreoleHouse.chatpage parent) {
            this.parent = parent;
        }
        b4a.CreoleHouse.chatpage parent;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // ask before closing the connection
                        this.state = 1;
                        // The last flag makes the dialog cancelable, so closing it without a
                        // button also produces a result.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you want to close the Bluetooth connection?"),
                                BA.ObjectToCharSequence("Close?"), "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        // State 5 is where the resume after the answer lands: it copies the button
                        // code into _result and then moves on to state 1 for the test.
                        this.state = 5;
                        return;

                    case 1:
                        this.state = 4;
                        // Only the positive button leads to state 3; "No" or a cancel goes
                        // straight to state 4 and the routine ends with nothing sent.
                        if (_result == DialogInterface.BUTTON_POSITIVE) {
                            this.state = 3;
                        }
                        continue;

                    case 3:
                        this.state = 4;
                        // Byte 0 is written first, then the main page disconnects, and only after
                        // that are both pages closed: the main page by its object and this page by
                        // its id "Chat Page".
                        b4xpages._getmainpage(ba)._stream.Write(new byte[]{0});
                        b4xpages._getmainpage(ba)._disconnect();
                        b4xpages._closepage(ba, b4xpages._getmainpage(ba));
                        b4xpages._closepage(ba, "Chat Page");
                        continue;

                    case 4:
                        this.state = -1;
                        continue;

                    case 5:
                        this.state = 1;
                        // The first element of the event arguments is the button code delivered
                        // with msgbox_result.
                        _result = (Integer) result[0];
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    public void  _sonnerie_click() throws Exception{
        ResumableSub_Sonnerie_Click rsub = new ResumableSub_Sonnerie_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Sonnerie_Click extends BA.ResumableSub {
        public ResumableSub_Sonnerie_Click(b4a.CreoleHouse.chatpage parent) {
            this.parent = parent;
        }
        b4a.CreoleHouse.chatpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        // ring the bell, then restore the icon after two seconds
                        this.state = -1;
                        // The command byte 3 is written before the icon and sound change, so the
                        // signal does not wait for asset loading.
                        b4xpages._getmainpage(ba)._stream.Write(new byte[]{3});
                        parent._sonnerie.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ClocheS.jpg").getObject());
                        parent._player.Load(File.getDirAssets(), "Sonnette.mp3");
                        parent._player.Play();
                        // The sleep returns control at once; state 1 is set after the call so that
                        // the resume two seconds later restores the plain bell image. A second tap
                        // during the wait starts its own instance and its own timer.
                        Common.Sleep(ba, this, 2000);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        parent._sonnerie.setBitmap(Common.LoadBitmap(File.getDirAssets(), "Cloche.jpg").getObject());
                        // Playback is stopped two seconds after it started, even if the sound file
                        // is longer.
                        parent._player.Stop();
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched here; every other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Toggles the door image and state: with _dooropen false a tap shows porteo.jpg, sets true and
     * writes 8; the next tap shows portef.jpg, sets false and writes 9.
     */
    public String  _porte_click() throws Exception{
        if (!_dooropen) {
            _porte.setBitmap(Common.LoadBitmap(File.getDirAssets(), "porteo.jpg").getObject());
            _dooropen = true;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{8});
        } else if (_dooropen) {
            _porte.setBitmap(Common.LoadBitmap(File.getDirAssets(), "portef.jpg").getObject());
            _dooropen = false;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{9});
        }
        return "";
    }

    public String  _b4xpage_created( anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
        // The root passed in by the page framework is kept in _page before the designer layout "2"
        // is loaded into it.
        _page = _root1;
        _root1.LoadLayout("2", ba);
        return "";
    }

    /**
     * Same toggle scheme as the door, with bytes 10 when opening and 11 when closing.
     */
    public String  _fenetre_click() throws Exception{
        if (!_windowsopen) {
            _fenetre.setBitmap(Common.LoadBitmap(File.getDirAssets(), "fenetreo.jpg").getObject());
            _windowsopen = true;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{10});
        } else if (_windowsopen) {
            _fenetre.setBitmap(Common.LoadBitmap(File.getDirAssets(), "fenetref.jpg").getObject());
            _windowsopen = false;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{11});
        }
        return "";
    }

    public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
        // innerInitialize must come first, since it runs the globals routine that creates _player;
        // calling Initialize before that would hit a null field.
        innerInitialize(_ba);
        _player.Initialize();
        return "";
    }

    /**
     * Writes 4 when switching on and 5 when switching off; the off state shows lampe.jpg.
     */
    public String  _lampe1_click() throws Exception{
        if (!_lamp1on) {
            _lampe1.setBitmap(Common.LoadBitmap(File.getDirAssets(), "lampea.jpg").getObject());
            _lamp1on = true;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{4});
        } else if (_lamp1on) {
            _lampe1.setBitmap(Common.LoadBitmap(File.getDirAssets(), "lampe.jpg").getObject());
            _lamp1on = false;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{5});
        }
        return "";
    }

    /**
     * Writes 6 when switching on and 7 when switching off; it shares lampe.jpg with the first lamp
     * for the off picture.
     */
    public String  _lampe2_click() throws Exception{
        if (!_lamp2on) {
            _lampe2.setBitmap(Common.LoadBitmap(File.getDirAssets(), "lampea2.jpg").getObject());
            _lamp2on = true;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{6});
        } else if (_lamp2on) {
            _lampe2.setBitmap(Common.LoadBitmap(File.getDirAssets(), "lampe.jpg").getObject());
            _lamp2on = false;
            b4xpages._getmainpage(ba)._stream.Write(new byte[]{7});
        }
        return "";
    }

    /**
     * Replaces every view wrapper, the stream and the player with new objects and resets all flags
     * and bytes to zero, so it must run before any handler uses them.
     */
    public String  _class_globals() throws Exception{
        _page = new anywheresoftware.b4a.objects.B4XViewWrapper();
        _xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
        _lampe1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _lampe2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _porte = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _fenetre = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _sonnerie = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _stream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
        _windowsopen = false;
        _lamp1on = false;
        _lamp2on = false;
        _dooropen = false;
        _flag = false;
        _lastcommand = (byte)(0);
        _laststatus = (byte)(0);
        _player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
        return "";
    }

    /**
     * The wrapper is returned right away; the framework waits for the boolean the state machine
     * later hands back, where true lets the page close and false keeps it open.
     */
    public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4a.CreoleHouse.chatpage parent) {
            this.parent = parent;
        }
        b4a.CreoleHouse.chatpage parent;
        Object _sf = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        continue;

                    case 1:
                        // only ask when a connection is open
                        this.state = 10;
                        // When the main page has no connection, control jumps to state 10, which
                        // returns true without asking.
                        if (b4xpages._getmainpage(ba)._connected) {
                            this.state = 3;
                        }
                        continue;

                    case 3:
                        this.state = 4;
                        // The dialog object is kept in _sf and passed to WaitFor, so only the
                        // result of this dialog resumes the routine.
                        _sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence("Disconnect?"), BA.ObjectToCharSequence(""),
                                "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                Common.Null));
                        Common.WaitFor("msgbox_result", ba, this, _sf);
                        this.state = 11;
                        return;

                    case 4:
                        this.state = 9;
                        // The positive button goes to state 6; any other result goes to state 8.
                        if (_result == DialogInterface.BUTTON_POSITIVE) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        continue;

                    case 6:
                        this.state = 9;
                        Common.LogImpl("22228229", "Deleted!!!", 0);
                        // The disconnect happens before true is returned, so the link is torn down
                        // by the time the page closes.
                        b4xpages._getmainpage(ba)._disconnect();
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 8:
                        this.state = 9;
                        // Returning false cancels the close and the page stays open with the
                        // connection untouched.
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 9:
                        this.state = 10;
                        continue;

                    case 10:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 11:
                        this.state = 4;
                        // The dialog result is stored here and the routine goes back to state 4 to
                        // test it.
                        _result = (Integer) result[0];
                        continue;

                    default:
                        continue;
                }
            }
        }
    }
}
