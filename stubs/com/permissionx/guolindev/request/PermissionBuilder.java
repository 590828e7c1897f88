// Stand-in for PermissionX's com.permissionx.guolindev.request.PermissionBuilder: asks the
// framework which permissions are granted, requests the others through InvisibleFragment, and
// reports the granted and denied ones to the RequestCallback. The static methods are the rationale
// dialogs' button actions.
package com.permissionx.guolindev.request;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionBuilder {
    private static final String FRAGMENT_TAG = "InvisibleFragment";

    final FragmentActivity activity;
    final List<String> permissions;
    private RequestCallback callback;

    public PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = new ArrayList<>(permissions);
    }

    public void request(RequestCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            finish();
        } else {
            fragment().requestNow(this, missing);
        }
    }

    private InvisibleFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        InvisibleFragment fragment = (InvisibleFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** The task of this request: asking again goes back to the framework; finishing reports. */
    ChainTask chainTask() {
        return new ChainTask() {
            @Override
            public void requestAgain(List<String> again) {
                fragment().requestNow(PermissionBuilder.this, again);
            }

            @Override
            public void finish() {
                PermissionBuilder.this.finish();
            }
        };
    }

    /** Opens the app's settings page; the result is checked when the user comes back. */
    void forwardToSettings(List<String> forward) {
        fragment().forwardToSettings(this);
    }

    /** Reports which permissions are granted now. */
    void finish() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
    }

    /** A rationale fragment's go-on button: ask again, or send the user to the settings page. */
    public static void onRationaleFragmentPositiveClick(RationaleDialogFragment dialog, boolean showReason, ChainTask chainTask, List permissions,
                         PermissionBuilder builder, View view) {
        dialog.dismiss();
        if (showReason) {
            chainTask.requestAgain(permissions);
        } else {
            builder.forwardToSettings(permissions);
        }
    }

    /** A rationale dialog's go-on button. */
    public static void onRationaleDialogPositiveClick(RationaleDialog dialog, boolean showReason, ChainTask chainTask, List permissions,
                         PermissionBuilder builder, View view) {
        dialog.dismiss();
        if (showReason) {
            chainTask.requestAgain(permissions);
        } else {
            builder.forwardToSettings(permissions);
        }
    }

    /** A rationale fragment's give-up button: the request ends with what is granted. */
    public static void onRationaleFragmentNegativeClick(RationaleDialogFragment dialog, ChainTask chainTask, View view) {
        dialog.dismiss();
        chainTask.finish();
    }

    /** A rationale dialog's give-up button. */
    public static void onRationaleDialogNegativeClick(RationaleDialog dialog, ChainTask chainTask, View view) {
        dialog.dismiss();
        chainTask.finish();
    }
}
