/*
 * Builds an image view from designer properties. _initialize must come first, because it creates
 * the BA and, through class_globals, new wrappers for every field. _designercreateview then takes
 * over the given base and reads Round, ResizeMode, CornersRadius and BackgroundColor from the
 * props map. It gives the base its colour and a corner radius with outline clipping, and adds an
 * ImageView sized to the base.
 */
package b4a.CreoleHouse;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
* B4XImageView: an ImageView that fills its base panel, over the base's background colour.
*/
public class b4ximageview extends B4AClass.ImplB4AClass{
/**
 * Shared by all instances: the first instance fills it through loadHtSubs, and later ones hand it
 * to their BA.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iiv = null;
public String _resizemode = "";
public boolean _round = false;

private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "b4a.CreoleHouse.b4ximageview");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// This sits outside the null check, so every _initialize call runs _class_globals again and resets
// all the fields.
this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_resizemode = "";
_round = false;
return "";
}

public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}

public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
int _radius = 0;
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_mbase.setTag(this);
// A missing Round entry fails here with a NullPointerException when the null is unboxed.
_round = (Boolean) _props.Get("Round");
_resizemode = BA.ObjectToString(_props.Get("ResizeMode"));
// A round view has corners of half its shorter side. The image is clipped to the corners.
_radius = _round ? Math.min(_mbase.getWidth(), _mbase.getHeight()) / 2 : Common.DipToCurrent((Integer) _props.Get("CornersRadius"));
// For a 200 by 120 base with Round set, the radius is 60. Without Round, a CornersRadius of 10
// gives 20 pixels at density 2. Border width 0 draws no border.
_mbase.SetColorAndBorder((Integer) _props.Get("BackgroundColor"), 0, 0, _radius);
((View) _mbase.getObject()).setClipToOutline(true);
_iiv.Initialize(ba, "");
// FIT keeps the image's proportions inside the view, FILL stretches it over the view.
_iiv.getObject().setScaleType(_resizemode.equals("FIT") ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
// The image takes the base's size as it is at this moment, as fixed numbers.
_mbase.AddView(_iiv.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
return "";
}
}
