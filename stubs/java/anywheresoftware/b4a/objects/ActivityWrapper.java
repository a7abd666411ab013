// Stand-in for B4A's Activity type: wraps an activity module's BALayout; LoadLayout inflates res/layout/<name>.xml and binds its views by their android:tag (designer name).
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}
	public void reinitializeForShell(final BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		final String touch = eventName.toLowerCase(BA.cul) + "_touch";
		ba.vg.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				if (!ba.subExists(touch))
					return false;
				ba.raiseEvent(ActivityWrapper.this, touch, e.getAction(), e.getX(), e.getY());
				return true;
			}
		});
	}
	public void Finish() {
		ba.activity.finish();
	}
	public IntentWrapper GetStartingIntent() {
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(ba.activity.getIntent());
		return iw;
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
	public void LoadLayout(String layout, BA ba) throws Exception {
		String name = layout.toLowerCase(BA.cul);
		// This stub inflates a res/layout XML by its lower-cased name; B4A's LoadLayout reads a
		// designer .bal file from the app's assets.
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		bind(getObject(), views);
		Class<?> script;
		try {
			script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		BALayout root = getObject();
		int width = root.getWidth() > 0 ? root.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		int height = root.getHeight() > 0 ? root.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height,
				ba.context.getResources().getDisplayMetrics().density);
	}
	/** Binds each view tagged with a designer name to the module's field "_" + name and its click to "<name>_click". */
	@SuppressWarnings("unchecked")
	private void bind(ViewGroup group, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v.getTag() instanceof String && ((String) v.getTag()).length() > 0) {
				final String name = ((String) v.getTag()).toLowerCase(BA.cul);
				v.setTag("");
				ViewWrapper<View> plain = new ViewWrapper<View>();
				plain.setObject(v);
				views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(plain));
				Object wrapper = plain;
				Object module = ba.activity;
				try {
					Field f = module.getClass().getDeclaredField("_" + name);
					f.setAccessible(true);
					wrapper = f.get(module);
					if (!(wrapper instanceof ObjectWrapper)) {
						wrapper = f.getType().getDeclaredConstructor().newInstance();
						f.set(module, wrapper);
					}
					((ObjectWrapper<View>) wrapper).setObject(v);
				} catch (NoSuchFieldException e) {
					wrapper = plain;
				}
				if (ba.subExists(name + "_click")) {
					final Object sender = wrapper;
					v.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							ba.raiseEvent(sender, name + "_click");
						}
					});
				}
			}
			if (v instanceof ViewGroup)
				bind((ViewGroup) v, views);
		}
	}
}
