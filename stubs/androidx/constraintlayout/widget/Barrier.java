// Stand-in for androidx.constraintlayout.widget.Barrier (AndroidX ConstraintLayout, not served here): a helper that
// takes no room; the files only look it up.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Barrier extends ConstraintHelper {
    public Barrier(Context context) {
        super(context);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
