// Stand-in for ShimmerLayout's io.supercharge.shimmerlayout.ShimmerLayout: a FrameLayout that,
// while animating, sweeps a slanted band of the shimmer colour across its children.
package io.supercharge.shimmerlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shimmerColor = Color.argb(128, 255, 255, 255);
    private int shimmerAngle = 20;
    private int duration = 1500;
    private ValueAnimator animator;
    private float progress;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        // XML attributes such as shimmer_color, shimmer_angle and shimmer_auto_start are ignored
        // in this stub.
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setShimmerColor(int color) {
        shimmerColor = color;
        invalidate();
    }

    public void setShimmerAngle(int angle) {
        if (angle < -45 || angle > 45) {
            throw new IllegalArgumentException("shimmerAngle value must be between -45 and 45");
        }
        shimmerAngle = angle;
        invalidate();
    }

    public void setShimmerAnimationDuration(int durationMillis) {
        duration = durationMillis;
        if (animator != null) {
            stopShimmerAnimation();
            startShimmerAnimation();
        }
    }

    public void startShimmerAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        float x = -band + progress * (getWidth() + band);
        float dx = (float) Math.tan(Math.toRadians(shimmerAngle)) * getHeight();
        int clear = shimmerColor & 0x00FFFFFF;
        paint.setShader(new LinearGradient(x, 0, x + band, dx, new int[]{clear, shimmerColor, clear}, null, Shader.TileMode.CLAMP));
        // Paints the band over the whole view, background and gaps included; ShimmerLayout applies
        // it only where children drew pixels.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
