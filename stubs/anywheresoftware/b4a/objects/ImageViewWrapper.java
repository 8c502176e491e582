// Stand-in for the B4A core library's ImageView wrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ImageViewWrapper extends AbsObjectWrapper<ImageView> {
	/**
	 * The eventName is ignored here, so no Click or LongClick events are raised, unlike B4A's
	 * ImageView.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new ImageView(ba.activity));
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	// Gravity FILL stretches the image over the view.
	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == Common.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
