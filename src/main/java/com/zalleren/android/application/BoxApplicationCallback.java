/*
 * A Kotlin Function1 that passes its single argument to one of three static BoxApplication
 * handlers, chosen by the type set at construction, and returns that handler's result. Types 0 and
 * 1 cast the argument to EzDialog; any other type casts it to Boolean. An argument of the wrong
 * class throws ClassCastException.
 */
package com.zalleren.android.application;

import com.telnedor.litbcore.widget.ezdialog.EzDialog;

import kotlin.jvm.functions.Function1;

// Routes the callback to the BoxApplication handler selected by type.
public final class BoxApplicationCallback implements Function1 {
    public final int type;
    public final BoxApplication application;

    public BoxApplicationCallback(BoxApplication application, int type) {
        this.type = type;
        this.application = application;
    }

    @Override
    public final Object invoke(Object argument) {
        // Any value other than 0 or 1, for example 2 or -1, goes to the force-update handler.
        switch (type) {
            case 0:
                return BoxApplication.onFirstDialogCallback(this.application, (EzDialog) argument);
            case 1:
                return BoxApplication.onSecondDialogCallback(this.application, (EzDialog) argument);
            default:
                return BoxApplication.onForceUpdateResult(this.application, (Boolean) argument);
        }
    }
}
