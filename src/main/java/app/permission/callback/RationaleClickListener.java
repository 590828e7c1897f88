/*
 * Handles a click on the positive button of a permission rationale prompt. It passes the captured
 * target, rationale flag, chain task, permission list and builder, plus the clicked view, to a
 * static PermissionBuilder handler. An integer fixed at construction chooses between the handler
 * for the fragment-based prompt and the one for the plain dialog.
 */
package app.permission.callback;

import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public final class RationaleClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Held as Object because it is either a RationaleDialogFragment or a RationaleDialog; onClick
     * casts it according to selector, so the two must be set to match.
     */
    public final Object target;
    public final boolean showRationale;
    public final ChainTask chainTask;
    public final List permissions;
    public final PermissionBuilder builder;

    public RationaleClickListener(
            Object target,
            boolean showRationale,
            ChainTask chainTask,
            List permissions,
            PermissionBuilder builder,
            int selector) {
        this.selector = selector;
        this.target = target;
        this.showRationale = showRationale;
        this.chainTask = chainTask;
        this.permissions = permissions;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 casts target to RationaleDialogFragment; every other value casts it to
        // RationaleDialog, and a target of the other kind throws ClassCastException.
        switch (this.selector) {
            case 0:
                PermissionBuilder.onRationaleFragmentPositiveClick(
                        (RationaleDialogFragment) this.target,
                        this.showRationale,
                        this.chainTask,
                        this.permissions,
                        this.builder,
                        view);
                return;
            default:
                PermissionBuilder.onRationaleDialogPositiveClick(
                        (RationaleDialog) this.target,
                        this.showRationale,
                        this.chainTask,
                        this.permissions,
                        this.builder,
                        view);
                return;
        }
    }
}
