// Stand-in for androidx.viewbinding.ViewBindings (AndroidX View Binding, not served here): finds a binding's child view by id.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {}

    /** Depth-first search of rootView's children (not rootView itself) for the view with this id. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            T found = child.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
