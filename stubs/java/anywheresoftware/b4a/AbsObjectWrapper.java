// Stand-in for B4A's AbsObjectWrapper: base of the wrapper types; prints as "(<wrapped class>) <text>".
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}
	public T getObjectOrNull() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
	public boolean IsInitialized() {
		return object != null;
	}
	public static <W extends ObjectWrapper<T>, T> W ConvertToWrapper(W wrapper, T object) {
		wrapper.setObject(object);
		return wrapper;
	}
	@Override
	public String toString() {
		if (object == null)
			return "(" + getClass().getSimpleName() + "): Not initialized";
		return "(" + object.getClass().getSimpleName() + ") " + object;
	}
}
