// Stand-in for PermissionX's com.permissionx.guolindev.request.ChainTask: a request in progress,
// which may ask again for some permissions or end with the result.
package com.permissionx.guolindev.request;

import java.util.List;

public interface ChainTask {
    void requestAgain(List<String> permissions);

    void finish();
}
