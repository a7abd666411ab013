// Stand-in for B4A's ObjectWrapper: a B4A type that wraps one Java object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	void setObject(T object);
}
