/*
 * Scales every view, then places the controls in a grid keyed to a margin of a fifteenth of the
 * width. The two lamps stack in the left column, and "porte" sits to their right. "sonnerie" and
 * "fenetre" stack to the right of "porte", "blt" aligns to the right edge, and "maisoncreole"
 * spans the width beneath "porte". Each step reads positions set by earlier steps, so the
 * statement order fixes the result.
 */
package b4a.CreoleHouse.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_2 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView,
anywheresoftware.b4a.keywords.LayoutValues originalValues, java.util.Map userDefinedValues,
java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> si,
int Width, int Height, float Scale) throws Exception {
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(si);
 // margin of 1/15 of the width, passed through a string as the designer script does
 double margin = Double.parseDouble(BA.NumberToString(Width / 15.0));
// With a width of 720, margin is 48 and each lamp is 144 wide at left 48.
si.get("lampe1").vw.setWidth((int)((Width / 5.0)));
si.get("lampe1").vw.setLeft((int)(margin));
si.get("lampe2").vw.setWidth((int)((Width / 5.0)));
si.get("lampe2").vw.setLeft((int)(margin));
si.get("fenetre").vw.setWidth((int)((Width / 4.0)));
si.get("lampe1").vw.setHeight((int)((Height / 7.0)));
si.get("lampe2").vw.setHeight((int)((Height / 7.0)));
si.get("lampe2").vw.setTop((int)((si.get("lampe1").vw.getTop())+si.get("lampe1").vw.getHeight()+(margin/2.0)));
si.get("porte").vw.setTop((int)((si.get("lampe1").vw.getTop())));
// For a width of 720: porte left = 48 + 144 + 48 = 240 and its width is 180. So sonnerie's left
// becomes 240 + 180 + 48 = 468, and its right edge is 648.
si.get("porte").vw.setLeft((int)((si.get("lampe1").vw.getLeft())+si.get("lampe1").vw.getWidth()+(margin)));
si.get("porte").vw.setHeight((int)((Height / 3.5)));
si.get("porte").vw.setWidth((int)((Width / 4.0)));
// fenetre's height must be set before its top is derived from it in the next statement.
si.get("fenetre").vw.setHeight((int)((Height / 7.0)));
si.get("fenetre").vw.setLeft((int)((si.get("porte").vw.getLeft())+si.get("porte").vw.getWidth()+(margin)));
si.get("fenetre").vw.setTop((int)((si.get("porte").vw.getTop())+si.get("porte").vw.getHeight()-si.get("fenetre").vw.getHeight()));
si.get("sonnerie").vw.setLeft((int)((si.get("porte").vw.getLeft())+si.get("porte").vw.getWidth()+(margin)));
si.get("sonnerie").vw.setWidth((int)((Width / 4.0)));
si.get("sonnerie").vw.setTop((int)((si.get("lampe1").vw.getTop())));
si.get("sonnerie").vw.setHeight((int)((Height / 7.0)));
si.get("fenetre").vw.setTop((int)((si.get("sonnerie").vw.getTop())+si.get("sonnerie").vw.getHeight()+(margin/4.0)));
// This uses blt's width as left by the scaling, so its right edge ends one margin in from the
// right of the screen.
si.get("blt").vw.setLeft((int)((Width-margin)-si.get("blt").vw.getWidth()));
si.get("maisoncreole").vw.setLeft((int)(margin));
// With porte's bottom at 500 and a margin of 48, the top is 476.
si.get("maisoncreole").vw.setTop((int)((si.get("porte").vw.getTop())+si.get("porte").vw.getHeight()-(margin/2.0)));
// With a height of 1280, porte's bottom at 500 and a margin of 48, the height is 1280 - 500 + 48 =
// 828.
si.get("maisoncreole").vw.setHeight((int)((Height-(si.get("porte").vw.getTop()+si.get("porte").vw.getHeight())+margin))); 
si.get("maisoncreole").vw.setWidth((int)((Width-(margin*2.0)))); 
}
}
