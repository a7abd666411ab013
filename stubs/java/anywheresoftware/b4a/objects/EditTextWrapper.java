// Stand-in for B4A's EditText type: wraps an EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
	public void Initialize(BA ba, String eventName) {
		setObject(new EditText(ba.context));
		// Only the click event is hooked here; B4A's EditText also raises TextChanged,
		// EnterPressed and FocusChanged, which this stub never raises.
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}
	public String getText() {
		return String.valueOf(getObject().getText());
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
}
