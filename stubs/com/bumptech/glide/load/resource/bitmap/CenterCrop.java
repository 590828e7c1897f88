// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.CenterCrop: scales the bitmap to
// cover the requested size and crops the middle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Transformation;

public class CenterCrop implements Transformation<Bitmap> {
    @Override
    public Bitmap transform(Bitmap resource, int outWidth, int outHeight) {
        return crop(resource, outWidth, outHeight, 0.5f);
    }

    /** Scales source to cover width x height and keeps the part at yAlign (0 top, 0.5 middle, 1 bottom). */
    public static Bitmap crop(Bitmap source, int width, int height, float yAlign) {
        if (width <= 0 || height <= 0 || (source.getWidth() == width && source.getHeight() == height)) {
            return source;
        }
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) * 0.5f, (height - source.getHeight() * scale) * yAlign);
        Bitmap result = Bitmap.createBitmap(width, height, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
