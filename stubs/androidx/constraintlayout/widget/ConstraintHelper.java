// Stand-in for androidx.constraintlayout.widget.ConstraintHelper (AndroidX ConstraintLayout, not served here): a
// child of a ConstraintLayout that takes no room and refers to siblings by their ids.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[0];

    public ConstraintHelper(Context context) {
        this(context, null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String ids = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "constraint_referenced_ids");
        if (ids != null) {
            // Names of sibling ids, resolved against the app's package.
            String[] names = ids.split(",");
            int[] resolved = new int[names.length];
            int n = 0;
            for (String name : names) {
                int id = context.getResources().getIdentifier(name.trim(), "id", context.getPackageName());
                if (id != 0) resolved[n++] = id;
            }
            mIds = java.util.Arrays.copyOf(resolved, n);
        }
    }

    public int[] getReferencedIds() {
        return mIds.clone();
    }

    public void setReferencedIds(int[] ids) {
        mIds = ids.clone();
        requestLayout();
    }

    /** Called by the ConstraintLayout before it measures its children. */
    void updatePreLayout(ConstraintLayout container) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
