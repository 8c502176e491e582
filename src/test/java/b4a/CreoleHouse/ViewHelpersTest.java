/*
 * Robolectric tests of the xuiviewsutils helpers on plain views and on a customlistview, inside a
 * started activity. panel makes a 300-pixel-wide panel of the given height, used as a list base or
 * item.
 */
package b4a.CreoleHouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
	/**
	 * JUnit makes a new instance for each test, so each test starts its own activity.
	 */
	final BA ba = MainPageTest.start().activityBA;

	B4XViewWrapper panel(int height) {
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		// Duration 0 sets the size at once.
		p.SetLayoutAnimated(0, 0, 0, 300, height);
		return p;
	}

	@Test
	public void helpersCreateAndChangeViews() throws Exception {
		B4XViewWrapper label = xuiviewsutils._createlabel(ba);
		xuiviewsutils._setviewtext(ba, label, 12);
		assertEquals("12", ((TextView) label.getObject()).getText().toString());
		xuiviewsutils._setviewalpha(ba, label, 0.5f);
		assertEquals(0.5f, ((View) label.getObject()).getAlpha(), 0);
		xuiviewsutils._performhapticfeedback(ba, label);
		assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf((View) label.getObject()).lastHapticFeedbackPerformed());

		b4ximageview iv = xuiviewsutils._createimageview(ba);
		View base = (View) iv._mbase.getObject();
		ImageView image = iv._iiv.getObject();
		// The defaults of _createimageview: a base 100 dip wide, an image as tall as the base, a
		// grey background and FIT_CENTER scaling.
		assertEquals(Common.DipToCurrent(100), MainPageTest.lp(base).width);
		assertEquals(MainPageTest.lp(base).height, MainPageTest.lp(image).height);
		assertEquals(0xFFAAAAAA, ((GradientDrawable) base.getBackground()).getColor().getDefaultColor());
		assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());
		B4XViewWrapper.B4XBitmapWrapper bitmap = new B4XViewWrapper.B4XBitmapWrapper();
		bitmap.setObject(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		xuiviewsutils._setviewbitmap(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), image), bitmap);
		assertEquals(bitmap.getObject(), ((BitmapDrawable) image.getDrawable()).getBitmap());
		// Setting a bitmap through the helper switches scaling to FIT_XY.
		assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
	}

	@Test
	public void bottomFillerTakesTheRoomLeftUnderTheLastItem() throws Exception {
		customlistview list = new customlistview();
		list._initialize(ba, null, "list");
		list._designercreateview(panel(800).getObject(), null, null);
		xuiviewsutils._addbottomfiller(ba, list, Color.BLUE);
		// On an empty list the filler adds nothing.
		assertEquals(0, list._getsize());
		list._add(panel(200), "item");
		xuiviewsutils._addbottomfiller(ba, list, Color.BLUE);
		View filler = (View) list._getrawlistitem(1).Panel.getObject();
		// A base of 800 and an item of 200, less 3 dip, which is 6 pixels at density 2, leaves a
		// filler of 594.
		int height = 800 - 200 - Common.DipToCurrent(3);
		assertEquals(height, MainPageTest.lp(filler).height);
		assertEquals(Color.BLUE, ((ColorDrawable) filler.getBackground()).getColor());
		// The content height is the item plus one divider plus the filler, so the list fills
		// exactly the base.
		assertEquals(200 + list._getdividersize() + height, list._sv.getScrollViewContentHeight());
		list._add(panel(200), "full");
		xuiviewsutils._addbottomfiller(ba, list, Color.BLUE);
		// Three items: the first item, its filler and "full". With no room left under "full", no
		// second filler is added.
		assertEquals(3, list._getsize());
	}
}
