// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (Material Components, not served here): the
// corner size of a shaped view; all four corners are rounded alike.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    private final float mCornerSize;

    public ShapeAppearanceModel() {
        this(0f);
    }

    private ShapeAppearanceModel(float cornerSize) {
        mCornerSize = cornerSize;
    }

    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        return new ShapeAppearanceModel(cornerSize);
    }

    public float getCornerSize() {
        return mCornerSize;
    }
}
