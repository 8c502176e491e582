// Stand-in for the B4A core runtime's Common: the keywords of the language (dialogs, waits, bitmaps, units).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.InputStream;

public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	/**
	 * This stub ignores dir and always reads from the assets, unlike B4A, which reads from the
	 * given folder.
	 */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		// dir is File.DirAssets here
		try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		}
	}

	// An AlertDialog, the sender of msgbox_result with the button's code: -1 positive, -2 negative, -3 cancel.
	// No caller here gives an icon.
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		AlertDialog[] dialog = new AlertDialog[1];
		DialogInterface.OnClickListener result = (d, which) -> ba.raiseEvent2(dialog[0], true, "msgbox_result", false, which);
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title)
				.setCancelable(cancelable)
				.setOnCancelListener(d -> result.onClick(d, DialogInterface.BUTTON_NEUTRAL));
		if (positive.length() > 0) b.setPositiveButton(positive, result);
		if (cancel.length() > 0) b.setNeutralButton(cancel, result);
		if (negative.length() > 0) b.setNegativeButton(negative, result);
		dialog[0] = b.show();
		return dialog[0];
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		if (sender instanceof BA.ResumableSub) ((BA.ResumableSub) sender).waitForBA = ba;
		ba.waitFor(event, rs, sender);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> ba.resume(rs, null), milliseconds);
	}

	// Posted, so that a caller that calls Wait For after the sub returned still gets the value.
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (rs.waitForBA != null) rs.waitForBA.raiseEvent2(rs, true, "complete", false, value);
		});
	}
}
