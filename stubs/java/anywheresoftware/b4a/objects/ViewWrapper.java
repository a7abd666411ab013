// Stand-in for B4A's View type: wraps an android.view.View; position and size live in its layout params (absolute in a BALayout, margins elsewhere).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Hooks the view's click to "<eventName>_click" of the module that ba belongs to, when that sub exists. */
	protected void innerInitialize(final BA ba, final String eventName) {
		getObject().setId(++lastId);
		// Only <event>_click is hooked; B4A's views also raise <event>_LongClick when that sub
		// exists, which this stub never does.
		if (eventName.length() > 0 && ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(ViewWrapper.this, eventName + "_click");
				}
			});
	}
	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null) {
			lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			getObject().setLayoutParams(lp);
		}
		return lp;
	}
	public int getLeft() {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).left;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
		return getObject().getLeft();
	}
	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		getObject().requestLayout();
	}
	public int getTop() {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).top;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).topMargin;
		return getObject().getTop();
	}
	public void setTop(int top) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		getObject().requestLayout();
	}
	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}
	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}
	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}
	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}
	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}
	public Object getTag() {
		return getObject().getTag();
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public boolean getEnabled() {
		return getObject().isEnabled();
	}
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
	public void setColor(int color) {
		// This replaces the background with a plain color, so a GradientDrawable background loses
		// its round corners; B4A's Color keeps the corners of a GradientDrawable or ColorDrawable
		// background.
		getObject().setBackgroundColor(color);
	}
	public void Invalidate() {
		getObject().invalidate();
	}
	public void BringToFront() {
		getObject().bringToFront();
	}
	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
