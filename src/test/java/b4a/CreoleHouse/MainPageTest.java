/*
 * Robolectric tests of the main page, plus helpers the other tests share. start builds and sets up
 * the activity, root finds the panel b4xpages made for a page, and lp reads a view's absolute
 * position and size. The tests check the four views of layout 1, their spacing, and the label with
 * a single styled glyph.
 */
package b4a.CreoleHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
	static AbsoluteLayout.LayoutParams lp(View v) {
		// The cast fails for a view whose parent is not an AbsoluteLayout.
		return (AbsoluteLayout.LayoutParams) v.getLayoutParams();
	}

	static main start() {
		return Robolectric.buildActivity(main.class).setup().get();
	}

	static ViewGroup root(Object page) {
		// A page never shown has no entry, so this throws a NullPointerException.
		return (ViewGroup) b4xpages._roots.get(page).getObject();
	}

	// this run prints the views of the page shown
	@Test
	public void startShowsTheMainPageAsLS1PlacesIt() throws Exception {
		start();
		ViewGroup page = root(b4xpages._mainpage);
		for (int i = 0; i < page.getChildCount(); i++) {
			View v = page.getChildAt(i);
			System.out.println(v.getClass().getSimpleName() + " at " + lp(v).x + "," + lp(v).y + " size " + lp(v).width + "x"
					+ lp(v).height + (v instanceof TextView ? ": " + ((TextView) v).getText() : ""));
		}
		// Child 0 is the base of the label tested below.
		assertEquals(4, page.getChildCount());
		View button = page.getChildAt(1), accueil = page.getChildAt(2), maison = page.getChildAt(3);
		assertEquals("Search for devices", ((TextView) button).getText().toString());
		// Integer division: a width of 1080 pixels gives 54, the gap between the button, accueil
		// and maison.
		int halfTenth = page.getResources().getDisplayMetrics().widthPixels / 20;
		assertEquals(lp(button).y + lp(button).height + halfTenth, lp(accueil).y);
		assertEquals(lp(button).x, lp(accueil).x);
		assertEquals(lp(accueil).y + lp(accueil).height + halfTenth, lp(maison).y);
		assertEquals(lp(accueil).x, lp(maison).x);
	}

	@Test
	public void madeWithLoveHasARedFontAwesomeHeartAndFillsItsBase() throws Exception {
		start();
		ViewGroup base = (ViewGroup) root(b4xpages._mainpage).getChildAt(0);
		TextView label = (TextView) base.getChildAt(0);
		Spanned text = (Spanned) label.getText();
		assertEquals("Made with \uf004 in B4X", text.toString());
		Object red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		TypefaceSpan font = text.getSpans(0, text.length(), TypefaceSpan.class)[0];
		assertEquals(Color.RED, ((ForegroundColorSpan) red).getForegroundColor());
		for (Object span : new Object[]{red, font}) {
			// "Made with " is 10 characters long, so both spans cover just the glyph.
			assertEquals(10, text.getSpanStart(span));
			assertEquals(11, text.getSpanEnd(span));
		}
		assertNotEquals(Typeface.DEFAULT, font.getTypeface());
		assertEquals(lp(base).width, lp(label).width);
		assertEquals(lp(base).height, lp(label).height);
	}
}
