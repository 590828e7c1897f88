// Stand-in for Glide's com.bumptech.glide.request.target.CustomViewTarget: a target tied to a view, so that a
// new load into the same view cancels the one before it; it asks for the view's laid-out size (else the original).
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class CustomViewTarget<T extends View, Z> implements Target<Z> {
    protected final T view;

    public CustomViewTarget(T view) {
        this.view = view;
    }

    public final T getView() {
        return view;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        onResourceLoading(placeholder);
    }

    protected void onResourceLoading(Drawable placeholder) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onResourceCleared(placeholder);
    }

    protected abstract void onResourceCleared(Drawable placeholder);

    @Override
    public final int[] getSize() {
        return new int[]{view.getWidth() > 0 ? view.getWidth() : SIZE_ORIGINAL, view.getHeight() > 0 ? view.getHeight() : SIZE_ORIGINAL};
    }
}
