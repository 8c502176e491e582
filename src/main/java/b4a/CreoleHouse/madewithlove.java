/*
 * Builds a small custom view for the designer: a label, centered and sized to the base panel,
 * showing "Made with", a red icon glyph and " in B4X". The designer creation routine wraps the
 * base panel, keeps its previous tag and replaces it with this instance, then adds the label as
 * child 0, which the resize routine later stretches to the new size. Initialization runs the class
 * globals first and then stores the parent and text given by the caller.
 */
package b4a.CreoleHouse;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public String _text = "";
    public Object _parent = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _view = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    /**
     * Holds whatever tag the base panel carried before it was replaced by this instance.
     */
    public Object _viewtag = null;
    public b4a.example.dateutils _dateutils = null;
    public b4a.CreoleHouse.main _main = null;
    public b4a.CreoleHouse.starter _starter = null;
    public b4a.CreoleHouse.b4xpages _b4xpages = null;
    public b4a.CreoleHouse.b4xcollections _b4xcollections = null;
    public b4a.CreoleHouse.xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "b4a.CreoleHouse.madewithlove");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", madewithlove.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String  _base_resize(double _width,double _height) throws Exception{
        // Assumes the label is child 0 of the base, as added in the creation routine; the doubles
        // are truncated to whole pixels.
        _view.GetView(0).SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // No subs are dispatched through this path; every name returns SubNotFound.
        return BA.SubDelegator.SubNotFound;
    }

    public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl1,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
        // The base is wrapped first, its old tag saved, and then the tag is set to this instance
        // so code holding the view can reach the custom view object.
        _viewtag = (_view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base)).getTag();
        _view.setTag(this);
        B4XViewWrapper _lbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl1.getObject());
        // "Made with <heart> in B4X", the heart is a red FontAwesome glyph
        CSBuilder _cs = new CSBuilder();
        // The first Pop closes the color span and the second the typeface span, so " in B4X" falls
        // back to the label's own style; PopAll closes anything left open.
        _cs.Initialize().Append(BA.ObjectToCharSequence("Made with "))
                .Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Color.RED)
                .Append(BA.ObjectToCharSequence(Common.Chr(61444))).Pop().Pop()
                .Append(BA.ObjectToCharSequence(" in B4X")).PopAll();
        _lbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
        _lbl.SetTextAlignment("CENTER", "CENTER");
        // The label fills the base at its size at creation time; later size changes are applied by
        // the resize routine.
        _view.AddView((View) _lbl.getObject(), 0, 0, _view.getWidth(), _view.getHeight());
        return "";
    }

    public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,String _text) throws Exception{
        // The globals step inside innerInitialize runs before the assignments, so the caller's
        // parent and text are not overwritten by its defaults.
        innerInitialize(_ba);
        this._text = _text;
        this._parent = _parent;
        return "";
    }

    public String  _class_globals() throws Exception{
        _text = "";
        _parent = new Object();
        _view = new anywheresoftware.b4a.objects.B4XViewWrapper();
        _xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
        _viewtag = new Object();
        return "";
    }
}
