// Stand-in for Glide's com.bumptech.glide.load.Transformation: changes a decoded resource for the
// size it is shown at (outWidth/outHeight are Target.SIZE_ORIGINAL when the size is unknown).
package com.bumptech.glide.load;

public interface Transformation<T> {
    T transform(T resource, int outWidth, int outHeight);
}
