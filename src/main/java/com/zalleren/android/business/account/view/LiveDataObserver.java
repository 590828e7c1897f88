/*
 * A LiveData Observer that passes each emitted value, together with a Function1 given at
 * construction, to one of thirty static handlers in checkout, flash sale, home, listing, order,
 * payment, product and review screens. The type set at construction picks the handler. Values 0 to
 * 28 each have their own case, and any other value falls to ReviewResultActivity. Each
 * registration therefore needs its own type number, and a new case must use a number that is still
 * free.
 */
package com.zalleren.android.business.account.view;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.checkout.CheckoutActivity;
import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog;
import com.zalleren.android.business.flash.alias.FlashSaleActivity;
import com.zalleren.android.business.flash.alias.category.FlashSaleFragment;
import com.zalleren.android.business.home.HomeFragment;
import com.zalleren.android.business.home.agglist.AggListActivity;
import com.zalleren.android.business.listing.main.ProductListActivityV2;
import com.zalleren.android.business.order.ui.AddedSuccessfuActivity;
import com.zalleren.android.business.pay.widget.PaymentLayout;
import com.zalleren.android.business.product.cards.ProductPhotosCard;
import com.zalleren.android.business.product.dialog.ShippingRuleWithVipDialog;
import com.zalleren.android.business.product.quick.QuickAddCartDialogFragment;
import com.zalleren.android.business.review.picture.PictureReviewActivity;
import com.zalleren.android.business.review.v2.ReviewResultActivity;

import kotlin.jvm.functions.Function1;

// Routes the observed value to the handler selected by type.
public final class LiveDataObserver implements Observer {
    public final int type;
    /**
     * Handed unchanged to the selected handler; this class never calls it itself.
     */
    public final Function1 function;

    public LiveDataObserver(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The cases are grouped by the screen that owns the handler: 0 is the account fragment in
        // this package and 1 to 3 belong to checkout.
        switch (type) {
            case 0:
                MyLitbNewFragmentFeatureBV2.invokeFunction1(this.function, value);
                return;
            case 1:
                CheckoutActivity.onFirstObserverChanged(this.function, value);
                return;
            case 2:
                CheckoutActivity.onSecondObserverChanged(this.function, value);
                return;
            case 3:
                CheckoutProductItemsDialog.onObserverChanged(this.function, value);
                return;
            // Types 4 and 5 go to the flash sale activity, and 6 to 9 go to its fragment.
            case 4:
                FlashSaleActivity.onFirstObserverChanged(this.function, value);
                return;
            case 5:
                FlashSaleActivity.onSecondObserverChanged(this.function, value);
                return;
            case 6:
                FlashSaleFragment.onFirstObserverChanged(this.function, value);
                return;
            case 7:
                FlashSaleFragment.onSecondObserverChanged(this.function, value);
                return;
            case 8:
                FlashSaleFragment.onThirdObserverChanged(this.function, value);
                return;
            case 9:
                FlashSaleFragment.onFourthObserverChanged(this.function, value);
                return;
            // Type 10 is the home fragment and 11 the aggregated list; 12 to 18 are seven handlers
            // of the product list screen.
            case 10:
                HomeFragment.onObserverChanged(this.function, value);
                return;
            case 11:
                AggListActivity.onObserverChanged(this.function, value);
                return;
            case 12:
                ProductListActivityV2.onFirstObserverChanged(this.function, value);
                return;
            case 13:
                ProductListActivityV2.onSecondObserverChanged(this.function, value);
                return;
            case 14:
                ProductListActivityV2.onThirdObserverChanged(this.function, value);
                return;
            case 15:
                ProductListActivityV2.onFourthObserverChanged(this.function, value);
                return;
            case 16:
                ProductListActivityV2.onFifthObserverChanged(this.function, value);
                return;
            case 17:
                ProductListActivityV2.onSixthObserverChanged(this.function, value);
                return;
            case 18:
                ProductListActivityV2.onSeventhObserverChanged(this.function, value);
                return;
            // Types 19 and 20 go to the order added-success screen, 21 to the payment layout and
            // 22 to the product photos card.
            case 19:
                AddedSuccessfuActivity.onFirstObserverChanged(this.function, value);
                return;
            case 20:
                AddedSuccessfuActivity.onSecondObserverChanged(this.function, value);
                return;
            case 21:
                PaymentLayout.onObserverChanged(this.function, value);
                return;
            case 22:
                ProductPhotosCard.onObserverChanged(this.function, value);
                return;
            // Types 23 to 25 go to the shipping rule dialog, 26 and 27 to the quick add-to-cart
            // dialog and 28 to picture reviews.
            case 23:
                ShippingRuleWithVipDialog.onFirstObserverChanged(this.function, value);
                return;
            case 24:
                ShippingRuleWithVipDialog.onSecondObserverChanged(this.function, value);
                return;
            case 25:
                ShippingRuleWithVipDialog.onThirdObserverChanged(this.function, value);
                return;
            case 26:
                QuickAddCartDialogFragment.onFirstObserverChanged(this.function, value);
                return;
            case 27:
                QuickAddCartDialogFragment.onSecondObserverChanged(this.function, value);
                return;
            case 28:
                PictureReviewActivity.onObserverChanged(this.function, value);
                return;
            // Any type not matched above, including negative values or numbers above 28, goes to
            // the review result handler.
            default:
                ReviewResultActivity.onObserverChanged(this.function, value);
                return;
        }
    }
}
