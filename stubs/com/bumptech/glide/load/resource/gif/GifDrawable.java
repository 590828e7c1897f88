// Stand-in for Glide's com.bumptech.glide.load.resource.gif.GifDrawable: wraps the animated
// drawable that the framework's ImageDecoder makes from GIF data; start() plays it.
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class GifDrawable extends DrawableWrapper implements Animatable {
    public GifDrawable(Drawable animated) {
        super(animated);
    }

    @Override
    public void start() {
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }

    @Override
    public void stop() {
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).stop();
    }

    @Override
    public boolean isRunning() {
        return getDrawable() instanceof Animatable && ((Animatable) getDrawable()).isRunning();
    }
}
