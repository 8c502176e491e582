// Stand-in for the B4A XUI library's B4XView: one wrapper for any view, placed by absolute position.
// Left, top, width and height live in the view's AbsoluteLayout params, so they read back at once.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

	private View view() {
		return (View) getObject();
	}

	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams) view().getLayoutParams();
	}

	public int getLeft() {
		return lp().x;
	}

	public void setLeft(int left) {
		lp().x = left;
		view().requestLayout();
	}

	public int getTop() {
		return lp().y;
	}

	public void setTop(int top) {
		lp().y = top;
		view().requestLayout();
	}

	// A size that follows the parent reads as the size laid out.
	public int getWidth() {
		return lp().width >= 0 ? lp().width : view().getWidth();
	}

	public void setWidth(int width) {
		lp().width = width;
		view().requestLayout();
	}

	public int getHeight() {
		return lp().height >= 0 ? lp().height : view().getHeight();
	}

	public void setHeight(int height) {
		lp().height = height;
		view().requestLayout();
	}

	/**
	 * The duration is ignored and the view jumps to its new place at once, whereas
	 * B4XView.SetLayoutAnimated animates the change over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		view().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void AddView(View v, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public B4XViewWrapper GetView(int index) {
		return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
	}

	public void RemoveViewFromParent() {
		((ViewGroup) view().getParent()).removeView(view());
	}

	public Object getTag() {
		return view().getTag();
	}

	public void setTag(Object tag) {
		view().setTag(tag);
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	// vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT
	public void SetTextAlignment(String vertical, String horizontal) throws Exception {
		((TextView) getObject()).setGravity(Gravity.class.getField(vertical.replace("CENTER", "CENTER_VERTICAL")).getInt(null)
				| Gravity.class.getField(horizontal.replace("CENTER", "CENTER_HORIZONTAL")).getInt(null));
	}

	public void setColor(int color) {
		view().setBackgroundColor(color);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable background = new GradientDrawable();
		background.setColor(color);
		background.setStroke(borderWidth, borderColor);
		background.setCornerRadius(cornerRadius);
		view().setBackground(background);
	}

	public void SetBitmap(Bitmap bitmap) {
		((ImageView) getObject()).setImageBitmap(bitmap);
	}

	// the height of the panel that a ScrollView scrolls
	public int getScrollViewContentHeight() {
		return ((ScrollView) getObject()).getChildAt(0).getLayoutParams().height;
	}

	public void setScrollViewContentHeight(int height) {
		View content = ((ScrollView) getObject()).getChildAt(0);
		content.getLayoutParams().height = height;
		content.requestLayout();
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, this);
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class XUI {
		// A panel takes the touches over it.
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			// The eventName is ignored, so no Touch or Click events reach the module, unlike
			// XUI.CreatePanel, which raises them to subs named after it.
			AbsoluteLayout panel = new AbsoluteLayout(ba.activity);
			panel.setClickable(true);
			return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), panel);
		}

		public static boolean getIsB4J() {
			return false;
		}

		// Returns the dialog, the sender of its msgbox_result event.
		public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive,
				String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			return Common.Msgbox2Async(message, title, positive, cancel, negative, icon, ba, true);
		}
	}
}
