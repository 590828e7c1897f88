// Stand-in for PermissionX's com.permissionx.guolindev.dialog.RationaleDialogFragment: the dialog
// fragment form of RationaleDialog.
package com.permissionx.guolindev.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public abstract class RationaleDialogFragment extends DialogFragment {
    public abstract View getPositiveButton();

    public abstract View getNegativeButton();

    public abstract List<String> getPermissionsToRequest();
}
