// Stand-in for Glide's com.bumptech.glide.request.target.Target: receives a load's placeholder,
// result or error drawable, and says at which size it wants the image.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    /** Width and height wanted, SIZE_ORIGINAL for the image's own size. */
    int[] getSize();
}
