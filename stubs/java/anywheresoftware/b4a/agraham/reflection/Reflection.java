// Stand-in for the Reflection library: calls a method by name on Target through Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}
	/** Calls Target's method with one argument given as text; type is its Java type ("java.lang.boolean" stands for boolean). */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Object value = arg;
		Class<?> cls = String.class;
		// Only boolean and String here; the Reflection library also takes java.lang.int.
		if (type.equals("java.lang.boolean")) {
			cls = boolean.class;
			value = Boolean.parseBoolean(arg);
		} else if (!type.equals("java.lang.String"))
			throw new IllegalArgumentException("Unsupported type: " + type);
		return Target.getClass().getMethod(method, cls).invoke(Target, value);
	}
}
