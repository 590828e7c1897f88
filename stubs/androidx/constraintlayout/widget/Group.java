// Stand-in for androidx.constraintlayout.widget.Group (AndroidX ConstraintLayout, not served here): shows or hides
// the sibling views it refers to together with itself.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getParent() instanceof ConstraintLayout) updatePreLayout((ConstraintLayout) getParent());
    }

    @Override
    void updatePreLayout(ConstraintLayout container) {
        // Copies only visibility to the referenced views; the library's Group also adds its own
        // elevation to theirs.
        for (int id : mIds) {
            View view = container.findViewById(id);
            if (view != null && view.getVisibility() != getVisibility()) view.setVisibility(getVisibility());
        }
    }
}
