// Stand-in for the B4A core runtime's layout loader. A layout, assets/<name>.bal, is here a JSON list
// of views: name, type (Label, Button, ImageView, Panel or a custom view's class), event, text, image,
// left, top, width, height (dip).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutBuilder {
	// the size of the panel that the layout is loaded to
	private static int width, height;
	private static double scale = 1;

	public static class ViewWrapperAndAnchor {
		public final B4XViewWrapper vw;

		ViewWrapperAndAnchor(B4XViewWrapper vw) {
			this.vw = vw;
		}
	}

	// AutoScale: 1 + rate * ((width + height) / (320 dip + 430 dip) - 1)
	public static void setScaleRate(double rate) {
		scale = 1 + rate * ((width + height) / (double) Common.DipToCurrent(320 + 430) - 1);
	}

	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			B4XViewWrapper w = v.vw;
			w.SetLayoutAnimated(0, (int) (w.getLeft() * scale), (int) (w.getTop() * scale),
					(int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, B4XViewWrapper parent) throws Exception {
		JSONArray views;
		try (InputStream in = BA.applicationContext.getAssets().open(name + ".bal")) {
			views = new JSONArray(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next());
		}
		Object module = ba.eventsTarget;
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		width = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
		height = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
		LinkedHashMap<String, ViewWrapperAndAnchor> si = new LinkedHashMap<>();
		ArrayList<Object[]> customViews = new ArrayList<>();
		for (int i = 0; i < views.length(); i++) {
			JSONObject o = views.getJSONObject(i);
			String type = o.getString("type"), viewName = o.getString("name").toLowerCase();
			String event = o.optString("event").toLowerCase();
			View v = type.equals("Label") ? new TextView(ba.activity) : type.equals("Button") ? new Button(ba.activity)
					: type.equals("ImageView") ? new ImageView(ba.activity) : new AbsoluteLayout(ba.activity);
			parent.AddView(v, Common.DipToCurrent(o.getInt("left")), Common.DipToCurrent(o.getInt("top")),
					Common.DipToCurrent(o.getInt("width")), Common.DipToCurrent(o.getInt("height")));
			B4XViewWrapper vw = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
			si.put(viewName, new ViewWrapperAndAnchor(vw));
			// no raised buttons: the views stack in the layout's order
			v.setStateListAnimator(null);
			if (o.has("text")) ((TextView) v).setText(o.getString("text"));
			if (o.has("image")) ((ImageView) v).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), o.getString("image")).getObject());
			Object custom = null;
			if (type.contains(".")) {
				custom = Class.forName(type).getDeclaredConstructor().newInstance();
				custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, module, event);
				// The custom view gets an empty label and an empty props map in this stub, while
				// B4A's layout loader passes the designer's text settings and the custom
				// properties set in the designer.
				LabelWrapper label = new LabelWrapper();
				label.Initialize(ba, "");
				Map props = new Map();
				props.Initialize();
				custom.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
						.invoke(custom, v, label, props);
				customViews.add(new Object[]{custom, vw});
			} else if (!event.isEmpty()) {
				// Only a click is wired here, whereas B4A's loader also hooks up the other events
				// a view type raises, such as LongClick, when the module has subs for them.
				v.setOnClickListener(x -> ba.raiseEvent2(x, false, event + "_click", false));
			}
			try {
				Field f = module.getClass().getField("_" + viewName);
				f.set(module, custom != null ? custom
						: AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance(), v));
			} catch (NoSuchFieldException e) {
				// the module keeps no reference to this view
			}
		}
		// Only LS_general runs here, while B4A's loader also runs the script of the layout variant
		// it picks for the screen.
		Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
						int.class, int.class, float.class)
				.invoke(null, ba, parent.getObject(), new LayoutValues(), new LinkedHashMap<>(), si, width, height, dm.density);
		for (Object[] c : customViews) {
			B4XViewWrapper base = (B4XViewWrapper) c[1];
			try {
				c[0].getClass().getMethod("_base_resize", double.class, double.class)
						.invoke(c[0], (double) base.getWidth(), (double) base.getHeight());
			} catch (NoSuchMethodException e) {
				// this custom view doesn't follow its base's size
			}
		}
	}
}
