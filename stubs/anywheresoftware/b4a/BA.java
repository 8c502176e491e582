// Stand-in for the B4A core runtime's BA: the link between a module, its activity and its subs.
// Events go to a waiting ResumableSub first, else to the module's callSub, else to its _sub by reflection.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public static Context applicationContext;
	public final Activity activity;
	public final Object eventsTarget;
	public BA processBA;
	public HashMap<String, Method> htSubs;
	// {event, sender or null, ResumableSub} of each sub that waits
	private final ArrayList<Object[]> waiting = new ArrayList<>();

	public BA(Activity activity, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.activity = activity;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		applicationContext = activity.getApplicationContext();
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this(parent.activity, eventsTarget, htSubs, className);
		processBA = parent.processBA != null ? parent.processBA : parent;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getMethods()) {
			if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		waiting.add(new Object[]{event.toLowerCase(), sender, rs});
	}

	public void resume(ResumableSub rs, Object[] result) {
		try {
			rs.resume(this, result);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase();
		for (Object[] w : waiting) {
			if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
				waiting.remove(w);
				resume((ResumableSub) w[2], params);
				return null;
			}
		}
		Object last = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(last);
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(double d) {
		return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	// A sub that waits (Sleep, Wait For) runs as a state machine that resume() carries on.
	public abstract static class ResumableSub {
		public int state;
		// the BA of whoever waits for this sub's "complete" event
		public BA waitForBA;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
