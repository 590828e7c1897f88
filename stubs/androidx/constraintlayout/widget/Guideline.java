// Stand-in for androidx.constraintlayout.widget.Guideline (AndroidX ConstraintLayout, not served here): an
// invisible line of a ConstraintLayout, at guideBegin / guideEnd / guidePercent of its LayoutParams, that siblings
// can be tied to.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context) {
        this(context, null);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
