/*
 * Lists the paired Bluetooth devices, connects to the one tapped and opens the control page over
 * the connection. _initialize sets up Serial, and _b4xpage_created loads layout "1" and registers
 * the chat page. A search tap lays a panel with the device list over the page. A list tap removes
 * that panel and starts Serial.Connect. _serial1_connected then either opens AsyncStreams on the
 * socket and shows the chat page, or shows an error box. _connected and _stream hold the
 * connection state, and _disconnect closes both and clears the flag.
 */
package b4a.CreoleHouse;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.Serial _serial1 = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _stream = null;
public boolean _connected = false;
public b4a.CreoleHouse.chatpage _chat = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlsearch = null;
public b4a.example3.customlistview _clvdevices = null;

private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "b4a.CreoleHouse.b4xmainpage");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_serial1 = new anywheresoftware.b4a.objects.Serial();
_stream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_connected = false;
_chat = new b4a.CreoleHouse.chatpage();
_pnlsearch = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clvdevices = new b4a.example3.customlistview();
return "";
}

public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The event prefix serial1 routes the result of Connect to _serial1_connected.
_serial1.Initialize("serial1");
return "";
}

public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("1", ba);
// The control page is added once, here. It is created when it is first shown.
_chat._initialize(ba);
// b4xpages lower-cases page ids, so this id matches the one _serial1_connected shows whatever its
// case.
b4xpages._addpage(ba, "Chat Page", _chat);
return "";
}

public String  _btnsearchfordevices_click() throws Exception{
Map _paireddevices = null;
int _i = 0;
// the paired devices, listed on a panel over the page
_pnlsearch = B4XViewWrapper.XUI.CreatePanel(ba, "");
_pnlsearch.setColor(Color.WHITE);
_root.AddView((View) _pnlsearch.getObject(), 0, 0, _root.getWidth(), _root.getHeight());
_pnlsearch.LoadLayout("searchtemplate", ba);
_paireddevices = _serial1.GetPairedDevices();
// With no paired devices the loop adds nothing, and the empty list panel stays over the page.
for (_i = 0; _i <= _paireddevices.getSize() - 1; _i++) {
// the name is shown, the MAC address is the item's value
_clvdevices._addtextitem(_paireddevices.GetKeyAt(_i), _paireddevices.GetValueAt(_i));
}
return "";
}

public String  _clvdevices_itemclick(int _index, Object _value) throws Exception{
// The panel goes before connecting, so after a failure the main page shows again and the user must
// search again.
_pnlsearch.RemoveViewFromParent();
_serial1.Connect(ba, BA.ObjectToString(_value));
return "";
}

public String  _serial1_connected(boolean _success) throws Exception{
if (_success) {
// The stream wraps the socket's input and output under the event prefix stream. _connected is set
// only on success.
_stream.Initialize(ba, _serial1.getInputStream(), _serial1.getOutputStream(), "stream");
_connected = true;
b4xpages._showpage(ba, "Chat Page");
} else {
Common.Msgbox2Async(BA.ObjectToCharSequence("Could not connect to the device."), BA.ObjectToCharSequence("Bluetooth"),
"OK", "", "",
(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
Common.Null), ba, true);
}
return "";
}

public String  _disconnect() throws Exception{
_stream.Close();
_serial1.Disconnect();
_connected = false;
return "";
}
}
