/*
 * A Play services OnCompleteListener that holds two untyped objects and a type fixed at
 * construction. When the task completes, it casts both objects and passes them, with the task, to
 * one static handler: the reCAPTCHA helper, the Google Pay method layout, Stripe's Google Pay
 * repository or Stripe's Google Pay activity. Whoever builds it must pair target and argument with
 * the classes its type's branch casts to. Otherwise onComplete throws ClassCastException.
 */
package com.zalleren.android.application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONObject;

// Routes the task result to the handler selected by type.
public final class PaymentTaskCompleteListener implements OnCompleteListener {
    /**
     * Types 0, 1 and 2 have their own branches; any other value uses the last branch, the Stripe
     * activity.
     */
    public final int type;
    /**
     * Cast to Function1 for types 0 and 1, to DefaultGooglePayRepository for 2 and to
     * StripeGooglePayActivity for any other type.
     */
    public final Object target;
    /**
     * Cast to Function0 for type 0, Function1 for 1, MutableStateFlow for 2 and JSONObject for any
     * other type.
     */
    public final Object argument;

    public PaymentTaskCompleteListener(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onComplete(Task task) {
        switch (type) {
            case 0:
                RecaptchaHelper.onTasksClientResult((Function1) this.target, (Function0) this.argument, task);
                return;
            case 1:
                GooglePayMethodLayout.onGooglePayTaskComplete((Function1) this.target, (Function1) this.argument, task);
                return;
            case 2:
                DefaultGooglePayRepository.a((DefaultGooglePayRepository) this.target, (MutableStateFlow) this.argument, task);
                return;
            default:
                StripeGooglePayActivity.e((StripeGooglePayActivity) this.target, (JSONObject) this.argument, task);
                return;
        }
    }
}
