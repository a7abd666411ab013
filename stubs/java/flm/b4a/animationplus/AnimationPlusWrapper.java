// Stand-in for the AnimationPlus library: a rotation about a view's centre on android.view.animation.RotateAnimation.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
	private Animation animation;

	/**
	 * eventName is ignored, so no events are raised, unlike AnimationPlus, which raises them under
	 * it.
	 */
	public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
		animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}
	public void setDuration(long milliseconds) {
		animation.setDuration(milliseconds);
	}
	/** -1 repeats for ever. */
	public void setRepeatCount(int count) {
		animation.setRepeatCount(count);
	}
	public void setPersistAfter(boolean value) {
		animation.setFillAfter(value);
	}
	public void Start(View view) {
		view.startAnimation(animation);
	}
	public static void Stop(View view) {
		view.clearAnimation();
	}
}
