// Stand-in for PermissionX's com.permissionx.guolindev.dialog.RationaleDialog: a dialog explaining
// why permissions are needed, with a button to go on and one to give up.
package com.permissionx.guolindev.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class RationaleDialog extends Dialog {
    public RationaleDialog(Context context) {
        super(context);
    }

    public abstract View getPositiveButton();

    public abstract View getNegativeButton();

    public abstract List<String> getPermissionsToRequest();
}
