// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.drawable.CanvasWrapper):
// only its nested BitmapWrapper (an android.graphics.Bitmap) is used by the app.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * There are no drawing members here, unlike B4A's Canvas, which has Initialize, DrawBitmap,
 * DrawLine and more.
 */
public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the image file (File.getDirAssets() = the assets). */
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            setObject(anywheresoftware.b4a.keywords.Common.LoadBitmap(dir, fileName).getObject());
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
