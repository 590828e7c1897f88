/*
 * Serves as one click listener class for many unrelated screens and widgets. Each instance pairs
 * an opaque target object with an int type. On a click, the type chooses the handler and also the
 * class the target is cast to. Most branches pass the target and the clicked view to a static
 * method on the target's class. A few call an instance method on the target directly. Nothing
 * checks that target and type match until a click arrives.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.pay.PayResultInfoModel;
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter;
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity;
import com.zalleren.android.business.pay.widget.AbsCreditCardLayout;
import com.zalleren.android.business.pay.widget.GeneralMethodLayout;
import com.zalleren.android.business.pay.widget.PayInstalmentCardLayout;
import com.zalleren.android.business.pay.widget.PayValidatePhoneMethodLayout;
import com.zalleren.android.business.pay.widget.PaymentFormLayout;
import com.zalleren.android.business.pay.widget.PaymentLayout;
import com.zalleren.android.business.pay.widget.PaymentMethodLayout;
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout;
import com.zalleren.android.business.product.cards.ProductPhotosCard;
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout;
import com.zalleren.android.business.productitem.ProductItemView;
import com.zalleren.android.business.productitem.ProductListGridItemWithColor;
import com.zalleren.android.business.review.market.MarketReviewDialog;
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.uat.MsiteFeatureABChooseActivity;
import com.zalleren.android.ui.activity.AccountSecurityActivity;
import com.zalleren.android.ui.activity.NotificationActivity;
import com.zalleren.android.ui.activity.RewardsWebViewActivity;
import com.zalleren.android.ui.activity.SplashActivity;
import com.zalleren.android.ui.activity.SplashSkipHandler;
import com.zalleren.android.ui.view.TitleView;
import com.zalleren.android.ui.view.coupon.HomeCouponView;
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView;
import com.zalleren.android.ui.widget.BoughtMemberDialog;
import com.zalleren.android.ui.widget.PhotoGridLayout;
import com.zalleren.android.ui.widget.SenseHorizonMoveLinearLayout;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to and how target is cast
    public final int type;
    /**
     * Held as Object, so a target that does not fit its type only fails as a ClassCastException
     * when the view is clicked, not at construction.
     */
    public final Object target;

    /**
     * Takes the target first and the type second, unlike some sibling listeners that put the type
     * last.
     */
    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 28 each have a case. Any other value, 29 or a negative number, falls to the
        // default branch and is treated as a photo grid adapter click.
        switch (this.type) {
            case 0:
                ListTicketsViewHolder.onTicketsClick((ListTicketsViewHolder) this.target, view);
                return;
            case 1:
                // Here the target is a PayResultInfoModel data object, not a view or screen, and
                // PaymentResultAdapter receives it.
                PaymentResultAdapter.openTicketUrl((PayResultInfoModel) this.target, view);
                return;
            case 2:
                CkoIframeDialogActivity.onDialogViewClick((CkoIframeDialogActivity) this.target, view);
                return;
            case 3:
                AbsCreditCardLayout.onCardViewClick((AbsCreditCardLayout) this.target, view);
                return;
            case 4:
                GeneralMethodLayout.onMethodViewClick((GeneralMethodLayout) this.target, view);
                return;
            case 5:
                PayInstalmentCardLayout.onInstalmentViewClick((PayInstalmentCardLayout) this.target, view);
                return;
            case 6:
                PayValidatePhoneMethodLayout.onValidatePhoneClick((PayValidatePhoneMethodLayout) this.target, view);
                return;
            case 7:
                PaymentFormLayout.onFormViewClick((PaymentFormLayout) this.target, view);
                return;
            case 8:
                PaymentLayout.showAllChildrenAndHideView((PaymentLayout) this.target, view);
                return;
            case 9:
                PaymentMethodLayout.onStripeTipsClick((PaymentMethodLayout) this.target, view);
                return;
            case 10:
                AbsPayMethodLayout.onPayMethodClick((AbsPayMethodLayout) this.target, view);
                return;
            case 11:
                ProductPhotosCard.dispatchCollapseClick((ProductPhotosCard) this.target, view);
                return;
            case 12:
                ((ProductTiledSkuLayout.SkuImageAdapter) this.target).onFoldClick(view);
                return;
            case 13:
                ((ProductTiledSkuLayout.SkuInfoAdapter) this.target).onFoldClick(view);
                return;
            case 14:
                ProductItemView.dispatchFavoriteCheckClick((ProductItemView) this.target, view);
                return;
            case 15:
                // The target is cast to SenseHorizonMoveLinearLayout, not to
                // ProductListGridItemWithColor, whose static method receives it.
                ProductListGridItemWithColor.hideSwipeHint((SenseHorizonMoveLinearLayout) this.target, view);
                return;
            case 16:
                MarketReviewDialog.onLaterClick((MarketReviewDialog) this.target, view);
                return;
            case 17:
                ReviewPicturePreviewActivity.onPreviewViewClick((ReviewPicturePreviewActivity) this.target, view);
                return;
            case 18:
                LitbWebViewActivity.handleBackClickBridge((LitbWebViewActivity) this.target, view);
                return;
            case 19:
                // Any View.OnClickListener can serve as the target here. It is handed to
                // ViewExtensionsKt.invokeValidatedClick together with the view rather than being
                // called directly.
                ViewExtensionsKt.invokeValidatedClick((View.OnClickListener) this.target, view);
                return;
            case 20:
                MsiteFeatureABChooseActivity.onAddKeyClicked((MsiteFeatureABChooseActivity) this.target, view);
                return;
            case 21:
                ((AccountSecurityActivity) this.target).onClick(view);
                return;
            case 22:
                NotificationActivity.onNotificationViewClick((NotificationActivity) this.target, view);
                return;
            case 23:
                RewardsWebViewActivity.onRewardsViewClick((RewardsWebViewActivity) this.target, view);
                return;
            case 24:
                // The target must be a SplashActivity, while the handler lives in
                // SplashSkipHandler.
                SplashSkipHandler.skipToHome((SplashActivity) this.target, view);
                return;
            case 25:
                TitleView.onTitleViewClick((TitleView) this.target, view);
                return;
            case 26:
                HomeCouponView.onClaimAllClick((HomeCouponView) this.target, view);
                return;
            case 27:
                DetailCouponView.onCouponButtonClick((DetailCouponView) this.target, view);
                return;
            case 28:
                BoughtMemberDialog.onOkClick((BoughtMemberDialog) this.target, view);
                return;
            default:
                PhotoGridLayout.PhotoGridAdapter.onPhotoItemClick((PhotoGridLayout.PhotoGridAdapter) this.target, view);
                return;
        }
    }
}
