/*
 * Applies only the general 30% scaling to every view of this layout, with no script placements
 * after it.
 */
package b4a.CreoleHouse.designerscripts;

public class LS_searchtemplate {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,
anywheresoftware.b4a.keywords.LayoutValues originalValues, java.util.Map userDefinedValues,
java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> si,
int Width, int Height, float Scale) throws Exception {
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(si);
}
}
