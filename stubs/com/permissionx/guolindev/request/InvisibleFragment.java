// Stand-in for PermissionX's com.permissionx.guolindev.request.InvisibleFragment: a fragment with
// no view that launches the framework's permission requests and the settings page, and hands
// their results (through PermissionResultCallback) back to the request.
package com.permissionx.guolindev.request;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.permission.callback.PermissionResultCallback;

import java.util.List;
import java.util.Map;

public class InvisibleFragment extends Fragment {
    private final ActivityResultLauncher<String[]> requestNormalPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));
    private final ActivityResultLauncher<Intent> forwardToSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 6));
    private PermissionBuilder builder;

    void requestNow(PermissionBuilder builder, List<String> permissions) {
        this.builder = builder;
        requestNormalPermissionLauncher.launch(permissions.toArray(new String[0]));
    }

    void forwardToSettings(PermissionBuilder builder) {
        this.builder = builder;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        forwardToSettingsLauncher.launch(intent);
    }

    /** Every result ends the request with the permissions granted by then. */
    private void onResult() {
        if (builder != null) {
            PermissionBuilder finished = builder;
            builder = null;
            finished.finish();
        }
    }

    /** The normal permissions' result. */
    public static void onRequestNormalPermissionsResult(InvisibleFragment fragment, Map result) {
        fragment.onResult();
    }

    /** The background location permission's result. */
    public static void onRequestBackgroundLocationPermissionResult(InvisibleFragment fragment, Boolean granted) {
        fragment.onResult();
    }

    /** Back from the system alert window settings. */
    public static void onRequestSystemAlertWindowPermissionResult(InvisibleFragment fragment, ActivityResult result) {
        fragment.onResult();
    }

    /** Back from the write settings page. */
    public static void onRequestWriteSettingsPermissionResult(InvisibleFragment fragment, ActivityResult result) {
        fragment.onResult();
    }

    /** Back from the all-files access page. */
    public static void onRequestManageExternalStoragePermissionResult(InvisibleFragment fragment, ActivityResult result) {
        fragment.onResult();
    }

    /** Back from the unknown sources page. */
    public static void onRequestInstallPackagesPermissionResult(InvisibleFragment fragment, ActivityResult result) {
        fragment.onResult();
    }

    /** Back from the app's settings page. */
    public static void onForwardToSettingsResult(InvisibleFragment fragment, ActivityResult result) {
        fragment.onResult();
    }
}
