/*
 * Delivers an activity result to one of seven static result handlers on a PermissionX
 * InvisibleFragment, chosen by an integer set in the constructor, so one callback class can be
 * registered for each kind of permission request. The raw result object is cast to the type that
 * handler expects before it is passed on, together with the fragment.
 */
package app.permission.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final int selector;
    public final InvisibleFragment fragment;

    public PermissionResultCallback(InvisibleFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        InvisibleFragment invisibleFragment = this.fragment;
        // Selector 0 expects a Map, 1 a Boolean, and 2 through 5 an ActivityResult; any other
        // value, including 6, goes to the forward-to-settings handler. A result whose type does
        // not match its case throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                InvisibleFragment.onRequestNormalPermissionsResult(invisibleFragment, (Map) result);
                return;
            case 1:
                InvisibleFragment.onRequestBackgroundLocationPermissionResult(invisibleFragment, (Boolean) result);
                return;
            case 2:
                InvisibleFragment.onRequestSystemAlertWindowPermissionResult(invisibleFragment, (ActivityResult) result);
                return;
            case 3:
                InvisibleFragment.onRequestWriteSettingsPermissionResult(invisibleFragment, (ActivityResult) result);
                return;
            case 4:
                InvisibleFragment.onRequestManageExternalStoragePermissionResult(invisibleFragment, (ActivityResult) result);
                return;
            case 5:
                InvisibleFragment.onRequestInstallPackagesPermissionResult(invisibleFragment, (ActivityResult) result);
                return;
            default:
                InvisibleFragment.onForwardToSettingsResult(invisibleFragment, (ActivityResult) result);
                return;
        }
    }
}
