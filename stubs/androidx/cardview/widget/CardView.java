// Stand-in for androidx.cardview.widget.CardView (AndroidX CardView, not served here): a FrameLayout drawn as a card,
// a rounded rectangle of the card background colour with an elevation shadow, that clips its children to the corners.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBackground.setColor(Color.WHITE);
        mBackground.setCornerRadius(2 * density);
        setBackground(mBackground);
        setElevation(2 * density);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getRadius());
            }
        });
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    /** Room kept between the card's edges and its children. */
    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public float getRadius() {
        return mBackground.getCornerRadius();
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
        invalidateOutline();
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
