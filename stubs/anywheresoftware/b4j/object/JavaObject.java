// Stand-in for the B4A JavaObject library: calls a public method of the wrapped object by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String method, Object[] params) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(method) && accepts(m.getParameterTypes(), params)) return m.invoke(getObject(), params);
		}
		throw new NoSuchMethodException(method);
	}

	// A boxed number fits the primitive parameter of its own kind.
	private static boolean accepts(Class<?>[] types, Object[] params) {
		if (types.length != params.length) return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
			if (params[i] != null && !t.isInstance(params[i])) return false;
		}
		return true;
	}
}
