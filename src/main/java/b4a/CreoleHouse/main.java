/*
 * Gives b4xpages an absolute-layout root and a new BA on create, and sends the back key to
 * b4xpages._backpressed.
 */
package b4a.CreoleHouse;

import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

/**
 * The activity. It only hosts the B4XPages: the pages show on its root panel and the back key goes
 * to them.
 */
public class main extends android.app.Activity {
    public BA activityBA;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBA = new BA(this, this, null, "b4a.CreoleHouse.main");
        AbsoluteLayout root = new AbsoluteLayout(this);
        setContentView(root);
        try {
            b4xpages._initialize(activityBA, root);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is never called, so the activity finishes only when closing the
            // main page does it.
            b4xpages._backpressed(activityBA);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
