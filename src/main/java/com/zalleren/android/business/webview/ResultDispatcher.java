/*
 * Adapts one androidx Observer to many listeners: each instance holds a target object and a case
 * index, and every onChanged call casts the target and the incoming value to the types that case
 * expects, then passes both to a static method on the matching class. Both fields are final, so an
 * instance keeps one handler for its whole life. The casts run only when a value arrives, so a
 * wrong target or value type shows up as a ClassCastException at that point, not at construction.
 */
package com.zalleren.android.business.webview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.model.BankStatuses;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.BaseAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.paymentdatacollection.ComposeFormDataCollectionFragment;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.AddPaymentMethodActivityStarter;
import com.stripe.android.view.AddPaymentMethodFpxView;
import com.stripe.android.view.PaymentAuthWebViewActivity;
import com.stripe.android.view.PaymentFlowActivity;
import com.stripe.android.view.PaymentMethodsActivity;

import kotlin.Result;

/**
 * Shared observer that forwards a changed value to one of several handlers,
 * selected by the index given at construction.
 */
public final class ResultDispatcher implements Observer {
    /**
     * Cases 0 through 11 are listed explicitly; any other value, such as -1 or 12, falls through
     * to the default case.
     */
    public final int caseIndex;
    public final Object target;

    /**
     * The target must match the type that the chosen case casts it to; for example, case 8 needs
     * an ImageView target and Bitmap values.
     */
    public ResultDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Each case returns at once, so exactly one handler runs per change; a null value passes
        // every cast and reaches the handler as null.
        switch (this.caseIndex) {
            case 0:
                // Case 0 is the only one that routes into an app activity, and it treats the value
                // as a String.
                LitbWebViewActivity.loadProductCoverBridge((LitbWebViewActivity) this.target, (String) value);
                return;
            case 1:
                GooglePayLauncherActivity.e((GooglePayLauncherActivity) this.target, (GooglePayLauncher.Result) value);
                return;
            case 2:
                GooglePayPaymentMethodLauncherActivity.e((GooglePayPaymentMethodLauncherActivity) this.target, (GooglePayPaymentMethodLauncher.Result) value);
                return;
            case 3:
                StripeGooglePayActivity.f((StripeGooglePayActivity) this.target, (GooglePayLauncherResult) value);
                return;
            case 4:
                PaymentLauncherConfirmationActivity.e((PaymentLauncherConfirmationActivity) this.target, (PaymentResult) value);
                return;
            case 5:
                BaseAddPaymentMethodFragment.a((BaseAddPaymentMethodFragment) this.target, (Boolean) value);
                return;
            case 6:
                PaymentSheetAddPaymentMethodFragment.b((PaymentSheetAddPaymentMethodFragment) this.target, (Boolean) value);
                return;
            case 7:
                ComposeFormDataCollectionFragment.a((ComposeFormDataCollectionFragment) this.target, (Boolean) value);
                return;
            case 8:
                // The target here is an ImageView, not an instance of the class whose static
                // method is called.
                ChallengeFragment.e((ImageView) this.target, (Bitmap) value);
                return;
            case 9:
                AddPaymentMethodFpxView.a((AddPaymentMethodFpxView) this.target, (BankStatuses) value);
                return;
            case 10:
                PaymentAuthWebViewActivity.e((PaymentAuthWebViewActivity) this.target, (Boolean) value);
                return;
            case 11:
                // The value is a kotlin.Result, not a library result type.
                PaymentFlowActivity.f((PaymentFlowActivity) this.target, (Result) value);
                return;
            // Every unlisted index lands here, with the target treated as an
            // ActivityResultLauncher and the value as launcher arguments.
            default:
                PaymentMethodsActivity.e((ActivityResultLauncher) this.target, (AddPaymentMethodActivityStarter.Args) value);
                return;
        }
    }
}
