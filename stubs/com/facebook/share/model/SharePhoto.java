// Stand-in for the Facebook SDK's com.facebook.share.model.SharePhoto: a picture to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

/**
 * Holds only a bitmap; the SDK also takes a caption.
 */
public final class SharePhoto {
    private final Bitmap bitmap;

    private SharePhoto(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(bitmap);
        }
    }
}
