// Stand-in for Glide's com.bumptech.glide.request.target.SimpleTarget: a CustomTarget whose
// clearing needs no handling.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class SimpleTarget<T> extends CustomTarget<T> {
    public SimpleTarget() {
    }

    public SimpleTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
