// Stand-in for B4A's Animation type: wraps an android.view.animation.Animation; raises "<event>_animationend".
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	private void init(final BA ba, String eventName, Animation a) {
		final String end = eventName.toLowerCase(BA.cul) + "_animationend";
		a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				ba.raiseEvent(AnimationWrapper.this, end);
			}
		});
		setObject(a);
	}
	/** Scales around the view's centre. */
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
	}
	public long getDuration() {
		return getObject().getDuration();
	}
	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}
	public void setRepeatCount(int count) {
		getObject().setRepeatCount(count);
	}
	public void Start(View view) {
		view.startAnimation(getObject());
	}
	public void Stop(View view) {
		view.clearAnimation();
	}
}
