// Stand-in for B4A's BALayout: the absolute-position root view of an activity; children are placed by left/top/width/height.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	private static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}
	/** For a panel element of a layout XML file. */
	public BALayout(Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
	}
	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}
	public static float getDeviceScale() {
		return deviceScale;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			c.measure(spec(lp.width, widthMeasureSpec), spec(lp.height, heightMeasureSpec));
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}
	private static int spec(int size, int parentSpec) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentSpec),
				size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			int left = 0, top = 0;
			if (c.getLayoutParams() instanceof LayoutParams) {
				left = ((LayoutParams) c.getLayoutParams()).left;
				top = ((LayoutParams) c.getLayoutParams()).top;
			}
			c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
		}
	}
	/** Layout XML children are placed by android:layout_x / android:layout_y. */
	@Override
	public ViewGroup.LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
		android.content.res.TypedArray a = getContext().obtainStyledAttributes(attrs,
				new int[] {android.R.attr.layout_x, android.R.attr.layout_y});
		ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(getContext(), attrs);
		LayoutParams lp = new LayoutParams(a.getDimensionPixelOffset(0, 0), a.getDimensionPixelOffset(1, 0), p.width, p.height);
		a.recycle();
		return lp;
	}
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}
	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
