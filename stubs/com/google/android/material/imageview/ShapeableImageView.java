// Stand-in for com.google.android.material.imageview.ShapeableImageView (Material Components, not served here): an
// image view clipped to the rounded rectangle of its ShapeAppearanceModel.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeableImageView extends AppCompatImageView {
    private ShapeAppearanceModel mShapeAppearanceModel = new ShapeAppearanceModel();

    public ShapeableImageView(Context context) {
        this(context, null);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // All four corners get the single radius from getCornerSize(); the library's view
                // also supports per-corner shapes, cut corners and strokes, which this outline
                // cannot draw.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mShapeAppearanceModel.getCornerSize());
            }
        });
        setClipToOutline(true);
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return mShapeAppearanceModel;
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        mShapeAppearanceModel = shapeAppearanceModel;
        invalidateOutline();
    }
}
