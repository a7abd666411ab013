// Stand-in for B4A's B4AActivity: marks an activity module that takes menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
