// Stand-in for glide-transformations' jp.wasabeef.glide.transformations.CropTransformation: crops
// to a given size (0 takes the target's), keeping the top, middle or bottom.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class CropTransformation implements Transformation<Bitmap> {
    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    private final int width;
    private final int height;
    private final CropType cropType;

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    public Bitmap transform(Bitmap resource, int outWidth, int outHeight) {
        // A size of 0 takes the target's here; glide-transformations takes the source bitmap's.
        int w = width == 0 ? outWidth : width;
        int h = height == 0 ? outHeight : height;
        return CenterCrop.crop(resource, w, h, cropType == CropType.TOP ? 0f : cropType == CropType.BOTTOM ? 1f : 0.5f);
    }
}
