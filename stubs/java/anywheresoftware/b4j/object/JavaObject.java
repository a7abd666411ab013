// Stand-in for B4A's JavaObject library: calls Java members by reflection; CreateEvent makes an interface proxy raising "<prefix>_event".
package anywheresoftware.b4j.object;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Class<?> cls = Class.forName(className);
		for (int pass = 0; pass < 2; pass++)
			for (Constructor<?> c : cls.getConstructors()) {
				Object[] a = fit(c.getParameterTypes(), args, pass == 1);
				if (a != null) {
					setObject(c.newInstance(a));
					return this;
				}
			}
		throw new NoSuchMethodException(className + " constructor");
	}
	/** The current activity of ba's module when there is one, else ba's context. */
	public JavaObject InitializeContext(BA ba) {
		Activity a = ba.activity;
		if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			a = ba.sharedProcessBA.activityBA.get().activity;
		setObject(a != null ? a : ba.context);
		return this;
	}
	/** For an InitializeStatic object, the class's static members; else the object's members. */
	private Class<?> targetClass() {
		Object o = getObject();
		return o instanceof Class ? (Class<?>) o : o.getClass();
	}
	private Object targetInstance() {
		Object o = getObject();
		return o instanceof Class ? null : o;
	}
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (int pass = 0; pass < 2; pass++)
			for (Method m : targetClass().getMethods()) {
				if (!m.getName().equals(name))
					continue;
				Object[] a = fit(m.getParameterTypes(), args, pass == 1);
				if (a != null) {
					m.setAccessible(true);
					try {
						return m.invoke(targetInstance(), a);
					} catch (InvocationTargetException e) {
						throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
					}
				}
			}
		throw new NoSuchMethodException(targetClass().getName() + "." + name);
	}
	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}
	public Object GetField(String name) throws Exception {
		Field f = targetClass().getField(name);
		f.setAccessible(true);
		return f.get(targetInstance());
	}
	public void SetField(String name, Object value) throws Exception {
		Field f = targetClass().getField(name);
		f.setAccessible(true);
		f.set(targetInstance(), fit(new Class<?>[] {f.getType()}, new Object[] {value}, true)[0]);
	}
	/** An implementation of the interface whose every call raises prefix + "_event"(method name, arguments). */
	public Object CreateEvent(final BA ba, String interfaceName, String prefix, final Object defaultReturn) throws ClassNotFoundException {
		final String event = prefix.toLowerCase(BA.cul) + "_event";
		Class<?> iface = Class.forName(interfaceName);
		return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					if (method.getName().equals("equals"))
						return proxy == args[0];
					if (method.getName().equals("hashCode"))
						return System.identityHashCode(proxy);
					return "proxy:" + event;
				}
				Object r = ba.raiseEvent(proxy, event, method.getName(), args == null ? new Object[0] : args);
				return r != null && method.getReturnType() != void.class ? r : defaultReturn;
			}
		});
	}

	/**
	 * The arguments for these parameter types (a String names an enum constant), or null when they do
	 * not fit. Strict: each number of its declared type; lenient: any number for a numeric type.
	 */
	static Object[] fit(Class<?>[] types, Object[] args, boolean lenient) {
		int n = args == null ? 0 : args.length;
		if (types.length != n)
			return null;
		Object[] out = new Object[n];
		for (int i = 0; i < n; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a instanceof AbsObjectWrapper && !t.isInstance(a))
				a = ((AbsObjectWrapper<?>) a).getObjectOrNull();
			if (a == null) {
				if (t.isPrimitive())
					return null;
			} else if (lenient && t.isPrimitive() && a instanceof Number && t != boolean.class && t != char.class) {
				Number num = (Number) a;
				if (t == int.class) a = num.intValue();
				else if (t == long.class) a = num.longValue();
				else if (t == float.class) a = num.floatValue();
				else if (t == double.class) a = num.doubleValue();
				else if (t == short.class) a = num.shortValue();
				else a = num.byteValue();
			} else if (t.isEnum() && a instanceof String) {
				try {
					a = Enum.valueOf((Class) t, (String) a);
				} catch (IllegalArgumentException e) {
					return null;
				}
			} else if (!(t.isPrimitive() ? box(t) : t).isInstance(a))
				return null;
			out[i] = a;
		}
		return out;
	}
	static Class<?> box(Class<?> t) {
		return java.lang.invoke.MethodType.methodType(t).wrap().returnType();
	}
}
