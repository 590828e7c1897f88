/*
 * Single click listener shared by widgets in this package and by several library views. The
 * integer kind chosen at construction selects a static handler. The stored target and argument are
 * cast to that handler's parameter types and passed on with the clicked view. Because the fields
 * are typed as Object, a target or argument of the wrong class for its kind still compiles, but it
 * throws ClassCastException only when the view is clicked.
 */
package com.zalleren.android.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatia.protoapi.order.ReviewTag;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.AddPaymentMethodListAdapter;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.stripe.android.view.ShippingMethodAdapter;
import com.ixtano.app.widget.rv.AbstractRvAdapter;
import com.ixtano.app.widget.rv.ItemViewHolder;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, argument, kind, which differs from the field order. The caller
     * must pair each kind with the matching classes of objects cast in onClick.
     */
    public DispatchClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeliveryReviewLayout.onReviewTagClick((DeliveryReviewLayout) this.target, (ReviewTag) this.argument, view);
                return;
            case 1:
                PhotoGridLayout.PhotoGridAdapter.onPhotoItemClick((PhotoGridLayout.PhotoGridAdapter) this.target, (PhotoGridItem) this.argument, view);
                return;
            case 2:
                ProductReviewLayout.onReviewTagClick((ProductReviewLayout) this.target, (ReviewTag) this.argument, view);
                return;
            case 3:
                PermissionBuilder.onRationaleFragmentNegativeClick((RationaleDialogFragment) this.target, (ChainTask) this.argument, view);
                return;
            case 4:
                PermissionBuilder.onRationaleDialogNegativeClick((RationaleDialog) this.target, (ChainTask) this.argument, view);
                return;
            case 5:
                // Here the target is the button and the argument the activity.
                ChallengeActivity.i((ThreeDS2Button) this.target, (ChallengeActivity) this.argument, view);
                return;
            case 6:
                AddPaymentMethodListAdapter.a((AddPaymentMethodListAdapter) this.target, (RecyclerView.ViewHolder) this.argument, view);
                return;
            case 7:
                PaymentMethodsAdapter.e((PaymentMethodsAdapter) this.target, (RecyclerView.ViewHolder) this.argument, view);
                return;
            case 8:
                ShippingMethodAdapter.a((ShippingMethodAdapter) this.target, (ShippingMethodAdapter.ShippingMethodViewHolder) this.argument, view);
                return;
            default:
                // Any kind outside 0 to 8, negatives included, is routed here, so the target must
                // then be an AbstractRvAdapter and the argument an ItemViewHolder.
                AbstractRvAdapter.dispatchItemClick((AbstractRvAdapter) this.target, (ItemViewHolder) this.argument, view);
                return;
        }
    }
}
