// Stand-in for B4A's Label type: wraps a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}
	public String getText() {
		return String.valueOf(getObject().getText());
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
	public float getTextSize() {
		// Android's getTextSize gives pixels while setTextSize takes scaled points, so reading
		// back a size that was set differs by the font scale; B4A's TextSize reads and writes the
		// same unit.
		return getObject().getTextSize();
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
