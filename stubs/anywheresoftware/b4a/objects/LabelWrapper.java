// Stand-in for the B4A core library's Label wrapper (a TextView).
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends AbsObjectWrapper<TextView> {
	/**
	 * The eventName is ignored here, so no Click or LongClick events are raised, unlike B4A's
	 * Label.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.activity));
	}
}
