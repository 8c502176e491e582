/*
 * Keeps a registry of pages by lower-cased id and a stack of shown pages, and makes only the top
 * page's panel visible. _initialize must run before anything else: it wraps the activity root,
 * creates the maps and the stack, then creates, registers and shows the main page. _showpage
 * builds a page's panel on its first show and raises B4XPage_Created on the page's BA. _closepage
 * and the back key take a page off the stack and reveal the one under it. All state is static, so
 * it is shared by the process and reset only by _initialize.
 */
package b4a.CreoleHouse;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * The pages of the app. Each page shows on a panel of its own over the activity's root, and only
 * the page shown last is visible. A page is created (B4XPage_Created with its panel) when it is
 * first shown.
 */
public class b4xpages {
public static anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public static b4a.CreoleHouse.b4xmainpage _mainpage = null;
// page id (lower case) -> page
public static java.util.HashMap<String, Object> _pages = null;
// page -> its panel, once the page is created
public static java.util.HashMap<Object, anywheresoftware.b4a.objects.B4XViewWrapper> _roots = null;
// the pages shown, the visible one last
public static java.util.ArrayList<Object> _stack = null;
public static String  _initialize(anywheresoftware.b4a.BA _ba,android.view.ViewGroup _activityroot) throws Exception{
_root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _activityroot);
_pages = new java.util.HashMap<>();
_roots = new java.util.HashMap<>();
_stack = new java.util.ArrayList<>();
_mainpage = new b4a.CreoleHouse.b4xmainpage();
_mainpage._initialize(_ba);
_addpage(_ba,"MainPage",_mainpage);
_showpage(_ba,"MainPage");
return "";
}
public static b4a.CreoleHouse.b4xmainpage  _getmainpage(anywheresoftware.b4a.BA _ba) throws Exception{
return _mainpage;
}
public static String  _addpage(anywheresoftware.b4a.BA _ba,String _id,Object _page) throws Exception{
// An id given twice, in any case, replaces the earlier page.
_pages.put(_id.toLowerCase(),_page);
return "";
}
public static String  _showpage(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
// An unknown id gives null here, and the call then fails with a NullPointerException at getBA,
// after a panel was already added.
Object _page = _pages.get(_id.toLowerCase());
// A page gets one panel. B4XPage_Created is raised with throwErrorIfMissingSub true, so a page
// without that sub fails on its first show.
if (!_roots.containsKey(_page)) {
B4XViewWrapper _pageroot = B4XViewWrapper.XUI.CreatePanel(_ba,"");
_root.AddView((View) _pageroot.getObject(),0,0,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
_roots.put(_page,_pageroot);
((B4AClass) _page).getBA().raiseEvent2(null,true,"B4XPage_Created",true,_pageroot);
}
_stack.remove(_page);
// Removing first keeps each page once in the stack. Showing main over [main, chat] gives [chat,
// main].
_stack.add(_page);
_showtop();
return "";
}
/**
 * The page may be given by its id. Closing the main page ends the activity.
 */
public static String  _closepage(anywheresoftware.b4a.BA _ba,Object _page) throws Exception{
if (_page instanceof String) {
_page = _pages.get(((String) _page).toLowerCase());}
// A page that is not in the stack leaves the stack unchanged.
_stack.remove(_page);
_showtop();
if (_page == _mainpage) {
_ba.activity.finish();}
return "";
}
private static void _showtop() {
for (java.util.Map.Entry<Object, B4XViewWrapper> _e : _roots.entrySet()) {
// Pages are compared by identity. An empty stack hides every panel.
boolean _top = !_stack.isEmpty() && _e.getKey() == _stack.get(_stack.size() - 1);
((View) _e.getValue().getObject()).setVisibility(_top ? View.VISIBLE : View.GONE);
}
}
public static void  _backpressed(anywheresoftware.b4a.BA _ba) throws Exception{
// A resumable sub, so the back key can wait for a page's asynchronous answer.
ResumableSub_BackPressed rsub = new ResumableSub_BackPressed();
rsub.resume(_ba, null);
}
public static class ResumableSub_BackPressed extends BA.ResumableSub {
Object _page = null;
Common.ResumableSubWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
// An empty stack throws IndexOutOfBoundsException here.
_page = _stack.get(_stack.size() - 1);
// htSubs keys are lower-case sub names without the leading underscore. A page without the sub
// closes at once.
if (((B4AClass) _page).getBA().htSubs.containsKey("b4xpage_closerequest")) {
// The page answers later: True lets it close.
_rs = (Common.ResumableSubWrapper) ((B4AClass) _page).getBA().raiseEvent2(null,true,"B4XPage_CloseRequest",true);
// The wait resumes in state 1 with the sub's returned value in result[0].
Common.WaitFor("complete", ba, this, _rs.getObject());
this.state = 1;
return;}
_closepage(ba,_page);
continue;

case 1:
this.state = -1;
// False keeps the page shown.
if ((Boolean) result[0]) {
_closepage(ba,_page);}
continue;

default:
continue;
}
}
}
}
}
