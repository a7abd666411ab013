// Stand-in for B4A's List type: wraps a java.util.List (an ArrayList when initialized here).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("unchecked")
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new java.util.ArrayList<Object>());
	}
	public void Initialize2(List list) {
		setObject(list.getObject());
	}
	public void setObject(java.util.List list) {
		super.setObject((java.util.List<Object>) list);
	}
	public void Add(Object item) {
		getObject().add(item);
	}
	public void AddAll(List list) {
		getObject().addAll(list.getObject());
	}
	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}
	public Object Get(int index) {
		return getObject().get(index);
	}
	public void Set(int index, Object item) {
		getObject().set(index, item);
	}
	public void RemoveAt(int index) {
		getObject().remove(index);
	}
	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}
	public void Clear() {
		getObject().clear();
	}
	public int getSize() {
		return getObject().size();
	}
}
