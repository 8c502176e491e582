/*
 * Scales every view, then stacks "accueil" under "btnsearchfordevices" and "maison" under
 * "accueil". Each gap and the horizontal inset is a twentieth of the width, since tenPercentX is
 * halved.
 */
package b4a.CreoleHouse.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_1 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,
anywheresoftware.b4a.keywords.LayoutValues originalValues, java.util.Map userDefinedValues,
java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> si,
int Width, int Height, float Scale) throws Exception {
 // Scaling runs before the explicit placements, so the positions and sizes set below replace the
 // scaled ones.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(si);
 // 10% of the width, passed through a string as the designer script does
 double tenPercentX = Double.parseDouble(BA.NumberToString(Width / 10.0));
si.get("accueil").vw.setTop((int)((si.get("btnsearchfordevices").vw.getTop())+si.get("btnsearchfordevices").vw.getHeight()+(tenPercentX/2.0)));
si.get("accueil").vw.setLeft((int)((si.get("btnsearchfordevices").vw.getLeft())));
// With a width of 720, tenPercentX is 72, so the width becomes 720 - 36 = 684.
si.get("accueil").vw.setWidth((int)((Width - (tenPercentX/2.0))));
si.get("accueil").vw.setHeight((int)((Height / 5.0)));
si.get("maison").vw.setLeft((int)((si.get("accueil").vw.getLeft())));
// This reads the top and height that "accueil" has only just been given, so "accueil" must be
// placed before "maison".
si.get("maison").vw.setTop((int)((si.get("accueil").vw.getTop())+si.get("accueil").vw.getHeight()+(tenPercentX/2.0)));
si.get("maison").vw.setHeight((int)((Height / 2.0)));
si.get("maison").vw.setWidth((int)((Width - (tenPercentX/2.0))));
}
}
