// Stand-in for PermissionX's com.permissionx.guolindev.PermissionX: starts a permission request
// for an activity.
package com.permissionx.guolindev;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.Arrays;
import java.util.List;

/**
 * Each init and permissions call makes a new object; varargs go through the list form.
 */
public final class PermissionX {
    private PermissionX() {
    }

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static final class PermissionMediator {
        private final FragmentActivity activity;

        PermissionMediator(FragmentActivity activity) {
            this.activity = activity;
        }

        public PermissionBuilder permissions(String... permissions) {
            return permissions(Arrays.asList(permissions));
        }

        public PermissionBuilder permissions(List<String> permissions) {
            return new PermissionBuilder(activity, permissions);
        }
    }
}
