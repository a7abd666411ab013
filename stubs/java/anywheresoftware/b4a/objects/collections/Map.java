// Stand-in for B4A's Map type: wraps an insertion-ordered hash map (MyMap).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
	}
	public void Initialize() {
		setObject(new MyMap());
	}
	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}
	public Object Get(Object key) {
		return getObject().get(key);
	}
	public Object GetDefault(Object key, Object defaultValue) {
		MyMap m = getObject();
		return m.containsKey(key) ? m.get(key) : defaultValue;
	}
	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}
	public Object Remove(Object key) {
		return getObject().remove(key);
	}
	public void Clear() {
		getObject().clear();
	}
	public int getSize() {
		return getObject().size();
	}
	public Object GetKeyAt(int index) {
		return new java.util.ArrayList<Object>(getObject().keySet()).get(index);
	}
	public Object GetValueAt(int index) {
		return new java.util.ArrayList<Object>(getObject().values()).get(index);
	}
}
