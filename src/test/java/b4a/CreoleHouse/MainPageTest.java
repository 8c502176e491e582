package b4a.CreoleHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    private static AbsoluteLayout.LayoutParams lp(View v) {
        return (AbsoluteLayout.LayoutParams) v.getLayoutParams();
    }

    // J1: the start shows the main page, laid out by designer script LS_1; the run prints its views.
    @Test
    public void startShowsTheMainPage() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        ViewGroup page = (ViewGroup) b4xpages._getmainpage(null)._root.getObject();
        assertEquals(View.VISIBLE, page.getVisibility());
        for (int i = 0; i < page.getChildCount(); i++) {
            View v = page.getChildAt(i);
            System.out.println(v.getClass().getSimpleName() + " at " + lp(v).x + "," + lp(v).y + " size " + lp(v).width + "x"
                    + lp(v).height + (v instanceof TextView ? " text \"" + ((TextView) v).getText() + "\"" : ""));
        }
        assertEquals(4, page.getChildCount());
        View button = page.getChildAt(1), accueil = page.getChildAt(2), maison = page.getChildAt(3);
        assertEquals("Search for devices", ((Button) button).getText().toString());
        assertTrue(((TextView) accueil).getText().toString().startsWith("Welcome"));
        assertTrue(((ImageView) maison).getDrawable() != null);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(lp(button).y + lp(button).height + width / 20, lp(accueil).y);
        assertEquals(lp(button).x, lp(accueil).x);
        assertEquals(lp(accueil).y + lp(accueil).height + width / 20, lp(maison).y);
    }
}
