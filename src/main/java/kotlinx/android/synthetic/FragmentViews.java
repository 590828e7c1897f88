// What the Kotlin Android Extensions plugin's Fragment accessors did: look a view up in the fragment's view, or give null when the
// fragment has none (before onCreateView, after onDestroyView). Java, so that the accessors keep a platform type as the plugin's had.
package kotlinx.android.synthetic;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class FragmentViews {
    private FragmentViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }
}
