// Stand-in for PhotoView's photoview.PhotoViewAttacher: the tap callbacks of a PhotoView.
package photoview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y are fractions (0 to 1) of the shown image's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private PhotoViewAttacher() {
    }
}
