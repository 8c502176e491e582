/*
 * Static helpers for B4XView objects. They build an image view or a label, set a view's text,
 * bitmap or alpha, trigger haptic feedback, and pad a customlistview so its items reach its
 * visible height. State is limited to the static _xui and _initialized fields; _process_globals
 * resets both. Only _performhapticfeedback calls _initialize first.
 */
package b4a.CreoleHouse;

import android.view.HapticFeedbackConstants;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	public static Object getObject() {
		// Static-only code module, so asking for an instance always throws.
		throw new RuntimeException("Code module does not support this method.");
	}
	
public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _initialized = false;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
public b4a.CreoleHouse.main _main = null;
public b4a.CreoleHouse.starter _starter = null;
public b4a.CreoleHouse.b4xpages _b4xpages = null;
public b4a.CreoleHouse.b4xcollections _b4xcollections = null;
public static String  _process_globals() throws Exception{
_initialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * The call goes through JavaObject to the native view's performHapticFeedback with VIRTUAL_KEY.
 */
public static String  _performhapticfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
_initialize(_ba);
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject())).RunMethod("performHapticFeedback",new Object[]{HapticFeedbackConstants.VIRTUAL_KEY});
return "";
}
/**
 * The alpha is passed as a float to the native view's setAlpha.
 */
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,float _alpha) throws Exception{
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject())).RunMethod("setAlpha",new Object[]{_alpha});
return "";
}
/**
 * Builds the view as the designer would. A 100 by 100 dip panel is the base, the label argument is
 * null, and the properties are Round false, ResizeMode FIT, the given BackgroundColor and
 * CornersRadius 0.
 */
public static b4a.CreoleHouse.b4ximageview  _createimageview(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
b4a.CreoleHouse.b4ximageview _iv = null;
_iv = new b4a.CreoleHouse.b4ximageview();
_iv._initialize(_ba,anywheresoftware.b4a.keywords.Common.Null,"");
// The process-level BA is used when one exists; otherwise the caller's BA is used.
_v = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_v.SetLayoutAnimated(0,0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(100),anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
_iv._designercreateview(_v.getObject(),(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"Round",anywheresoftware.b4a.keywords.Common.False,"ResizeMode","FIT","BackgroundColor",-5592406,"CornersRadius",0}));
return _iv;
}
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject());
}
/**
 * Idempotent: after the first call the flag stays true, and later calls return at once.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (_initialized) { 
return "";}
_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The view must be a native ImageView, otherwise the cast below throws. Gravity FILL stretches the
 * bitmap to the view's bounds.
 */
public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap(_bmp.getObject());
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_v.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _text) throws Exception{
_v.setText(BA.ObjectToCharSequence(_text));
return "";
}
/**
 * Does nothing for an empty list or when the last item already reaches the bottom of the list
 * view.
 */
public static String  _addbottomfiller(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _color) throws Exception{
b4a.example3.customlistview._clvitem _lastitem = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _vspace = 0;
if (_clv._getsize()==0) { 
return "";}
_lastitem = _clv._getrawlistitem(_clv._getsize()-1);
// fill the empty space below the last item
if (_lastitem.Offset+_lastitem.Panel.getHeight()<_clv._asview().getHeight()) { 
_p = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_p.setColor(_color);
// For a view height of 800 and a last item at offset 500 with height 200, this gives 800 - 700 -
// 3dip, which is 97 at a density of 1.
_vspace = _clv._asview().getHeight()-_lastitem.Offset-_lastitem.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(3);
if (B4XViewWrapper.XUI.getIsB4J()) { 
// An extra 5 pixels is added only when running on B4J.
_vspace = _vspace+5;};
_p.SetLayoutAnimated(0,0,0,_clv._asview().getWidth(),_vspace);
_clv._add(_p,"");
// drop the divider added after the filler
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
}
