// Stand-in for ImageViewZoom's it.sephiroth.android.library.imagezoom.ImageViewTouch: a zoomable
// ImageView; the PhotoView stand-in does the zooming.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import photoview.PhotoView;

public class ImageViewTouch extends PhotoView {
    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
