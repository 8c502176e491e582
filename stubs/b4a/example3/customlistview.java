// Stand-in for the xCustomListView library's CustomListView: the items stacked one under the other
// in a ScrollView, a divider after each; a tap raises <event>_ItemClick(Index, Value).
package b4a.example3;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import java.util.ArrayList;

public class customlistview {
public BA ba;
public String _eventname = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _sv = null;
public java.util.ArrayList<_clvitem> _items = null;
public int _dividersize = 0;
public static class _clvitem {
public anywheresoftware.b4a.objects.B4XViewWrapper Panel;
public Object Value;
public int Offset;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
this._eventname = _eventname.toLowerCase();
_items = new ArrayList<>();
_dividersize = Common.DipToCurrent(2);
return "";
}
/**
 * The props are ignored and the divider is always 2 dip, while xCustomListView reads its divider
 * height and colors from the designer properties.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
ScrollView sv = new ScrollView(ba.activity);
sv.addView(new AbsoluteLayout(ba.activity), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
_sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
_mbase.AddView(sv, 0, 0, _mbase.getWidth(), _mbase.getHeight());
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
_sv.SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
return "";
}
public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}
public int  _getsize() throws Exception{
return _items.size();
}
public int  _getdividersize() throws Exception{
return _dividersize;
}
public _clvitem  _getrawlistitem(int _index) throws Exception{
return _items.get(_index);
}
// The item goes under the last one; the content grows by its height and a divider.
public String  _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl,Object _value) throws Exception{
_clvitem _item = new _clvitem();
_item.Panel = _pnl;
_item.Value = _value;
_item.Offset = _sv.getScrollViewContentHeight();
int _index = _items.size();
_items.add(_item);
((ViewGroup) ((ScrollView) _sv.getObject()).getChildAt(0)).addView((View) _pnl.getObject(),
		new AbsoluteLayout.LayoutParams(_mbase.getWidth(), _pnl.getHeight(), 0, _item.Offset));
((View) _pnl.getObject()).setOnClickListener(v -> ba.raiseEvent2(this, false, _eventname + "_itemclick", false, _index, _value));
_sv.setScrollViewContentHeight(_item.Offset + _pnl.getHeight() + _dividersize);
return "";
}
public String  _addtextitem(Object _text,Object _value) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.Initialize(ba, "");
_lbl.getObject().setText(BA.ObjectToCharSequence(_text));
_lbl.getObject().setGravity(Gravity.CENTER_VERTICAL);
B4XViewWrapper _p = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
_p.SetLayoutAnimated(0, 0, 0, 0, Common.DipToCurrent(60));
_add(_p, _value);
return "";
}
}
