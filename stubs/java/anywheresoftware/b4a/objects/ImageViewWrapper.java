// Stand-in for B4A's ImageView type: wraps an ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new ImageView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}
	public Bitmap getBitmap() {
		Drawable d = getObject().getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}
	public void setBitmap(Bitmap bitmap) {
		getObject().setScaleType(ImageView.ScaleType.FIT_XY);
		getObject().setImageBitmap(bitmap);
	}
}
