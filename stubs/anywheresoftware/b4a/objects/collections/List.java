// Stand-in for the B4A runtime, written from this project's calls only.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/** An ordered list of objects. */
public class List {
	private java.util.List<Object> items;

	public void Initialize() {
		items = new ArrayList<Object>();
	}

	public void Add(Object item) {
		items.add(item);
	}

	public void AddAll(List list) {
		items.addAll(list.items);
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public void Set(int index, Object item) {
		items.set(index, item);
	}

	public int getSize() {
		return items.size();
	}
}
