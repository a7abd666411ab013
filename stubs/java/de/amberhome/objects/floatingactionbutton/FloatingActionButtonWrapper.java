// Stand-in for the FloatingActionButton library: the round action button, here an ImageView (or ImageButton) with a tinted background.
package de.amberhome.objects.floatingactionbutton;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class FloatingActionButtonWrapper extends ViewWrapper<ImageView> {
	/** The button's colour. */
	@Override
	public void setColor(int color) {
		getObject().setBackgroundTintList(ColorStateList.valueOf(color));
	}
	public void setIcon(Drawable icon) {
		getObject().setImageDrawable(icon);
	}
}
