// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.Recaptcha (Google's bot check,
// not rebuilt): the service cannot be reached, so no client is made and no token issued.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "reCAPTCHA is not reachable")));
    }
}
