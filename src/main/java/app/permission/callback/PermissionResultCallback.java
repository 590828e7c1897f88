package app.permission.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

/**
 * One callback class serves several activity-result launchers; the selector fixes which static
 * handler receives the result.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final int selector;
    public final InvisibleFragment fragment;

    public PermissionResultCallback(InvisibleFragment invisibleFragment, int i) {
        this.selector = i;
        this.fragment = invisibleFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.selector;
        InvisibleFragment invisibleFragment = this.fragment;
        // The cast must match the launcher's result type: 0 expects a Map, 1 a Boolean, all others
        // an ActivityResult. A mismatch throws ClassCastException.
        switch (i) {
            case 0:
                InvisibleFragment.onRequestNormalPermissionsResult(invisibleFragment, (Map) obj);
                return;
            case 1:
                InvisibleFragment.onRequestBackgroundLocationPermissionResult(invisibleFragment, (Boolean) obj);
                return;
            case 2:
                InvisibleFragment.onRequestSystemAlertWindowPermissionResult(invisibleFragment, (ActivityResult) obj);
                return;
            case 3:
                InvisibleFragment.onRequestWriteSettingsPermissionResult(invisibleFragment, (ActivityResult) obj);
                return;
            case 4:
                InvisibleFragment.onRequestManageExternalStoragePermissionResult(invisibleFragment, (ActivityResult) obj);
                return;
            case 5:
                InvisibleFragment.onRequestInstallPackagesPermissionResult(invisibleFragment, (ActivityResult) obj);
                return;
            // Every selector outside 0 to 5 falls through to this handler.
            default:
                InvisibleFragment.onForwardToSettingsResult(invisibleFragment, (ActivityResult) obj);
                return;
        }
    }
}
