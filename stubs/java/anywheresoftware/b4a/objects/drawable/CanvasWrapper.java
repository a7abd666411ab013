// Stand-in for B4A's Canvas type: draws on a bitmap that becomes the background of a view; BitmapWrapper is B4A's Bitmap type.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public Canvas canvas;
	public BitmapWrapper bitmap;

	public void Initialize(View target) {
		bitmap = new BitmapWrapper();
		// A view whose width or height is still 0 gets a 1 x 1 bitmap here, whereas B4A fails with
		// an error that width and height must be greater than 0.
		bitmap.InitializeMutable(Math.max(1, target.getWidth()), Math.max(1, target.getHeight()));
		canvas = new Canvas(bitmap.getObject());
		target.setBackground(new BitmapDrawable(target.getResources(), bitmap.getObject()));
	}
	public void Initialize2(Bitmap bmp) {
		bitmap = new BitmapWrapper();
		bitmap.setObject(bmp);
		canvas = new Canvas(bmp);
	}
	public void DrawColor(int color) {
		canvas.drawColor(color);
	}
	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.OpenInput(dir, fileName)) {
				setObject(decoded(BitmapFactory.decodeStream(in), fileName));
			}
		}
		/** Decodes the image sub-sampled so that it is not much larger than maxWidth x maxHeight. */
		public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			try (InputStream in = File.OpenInput(dir, fileName)) {
				BitmapFactory.decodeStream(in, null, o);
			}
			int sample = 1;
			while (maxWidth > 0 && maxHeight > 0 && o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
			try (InputStream in = File.OpenInput(dir, fileName)) {
				setObject(decoded(BitmapFactory.decodeStream(in, null, o), fileName));
			}
		}
		static Bitmap decoded(Bitmap b, String fileName) throws IOException {
			if (b == null)
				throw new IOException("Error loading bitmap: " + fileName);
			return b;
		}
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}
		public int getWidth() {
			return getObject().getWidth();
		}
		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
