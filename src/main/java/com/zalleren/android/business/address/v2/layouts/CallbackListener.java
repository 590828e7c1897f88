/*
 * Adapts a Kotlin Function1 callback to two callback interfaces at once, an activity-result
 * callback and a task success listener, with id picking the handler. The same id means different
 * things in each method: onActivityResult tells ids 0 to 4 apart, while onSuccess only separates 0
 * from every other id. Results are passed on as received, without checks.
 */
package com.zalleren.android.business.address.v2.layouts;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.paymentsheet.CollectBankAccountForPaymentSheetLauncher;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

import kotlin.jvm.functions.Function1;

// Shared result/success callback; the id selects which handler receives the result.
public final class CallbackListener implements OnSuccessListener, ActivityResultCallback {
   public final int id;
   public final Function1 callback;

   public CallbackListener(Function1 callback, int id) {
      this.id = id;
      this.callback = callback;
   }

   @Override
   public void onActivityResult(Object result) {
      // Ids 0, 1, 3 and any id above 3 cast the result to CollectBankAccountResult and id 2 casts
      // it to ChallengeResult, so a result of another type throws ClassCastException here.
      switch(this.id) {
      case 0:
         CollectBankAccountLauncher.Companion.a(this.callback, (CollectBankAccountResult)result);
         break;
      case 1:
         CollectBankAccountLauncher.Companion.b(this.callback, (CollectBankAccountResult)result);
         break;
      case 2:
         Stripe3ds2TransactionActivity.f(this.callback, (ChallengeResult)result);
         break;
      case 3:
         ((CollectBankAccountForPaymentSheetLauncher.Companion)null).b(this.callback, (CollectBankAccountResult)result);
         break;
      default:
         ((CollectBankAccountForPaymentSheetLauncher.Companion)null).a(this.callback, (CollectBankAccountResult)result);
      }

   }

   @Override
   public void onSuccess(Object result) {
      // Any id other than 0 goes to the text-watcher fetch handler, so an instance built with ids
      // 1 to 4 also lands there when used as a success listener.
      switch(this.id) {
      case 0:
         AddAddressLayout.onPlaceFetchSucceeded(this.callback, result);
         break;
      default:
         AddAddressLayout$mTextWatcher$1.onFetchSuccess(this.callback, result);
      }

   }
}
