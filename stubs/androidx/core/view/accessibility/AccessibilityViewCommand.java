// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (AndroidX Core, not served here): an accessibility action's handler.
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    /** The arguments an accessibility action carries. */
    abstract class CommandArguments {
        Bundle bundle;

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
