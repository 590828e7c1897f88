/*
 * Binds the child views of the return-or-exchange product item layout so callers can reach them as
 * typed public fields. inflate creates the view tree and passes it to bind, which looks up eight
 * children by ID and only then calls the private constructor, so every returned binding has all
 * fields set. If any child is absent, bind throws a NullPointerException that names the first
 * missing ID. IDs are read from both the imported R class and a fully qualified R class, so each
 * ID must exist in the class it is read from.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.miniinthebox.android.R;

public final class ItemReturnOrExchangeProductBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ShapeableImageView ivProduct;

@NonNull
public final LinearLayout llActions;

@NonNull
public final View mask;

@NonNull
public final TextView tvDesc;

@NonNull
public final TextView tvExchange;

@NonNull
public final TextView tvPrice;

@NonNull
public final TextView tvReturn;

@NonNull
public final TextView tvSkuDesc;

private ItemReturnOrExchangeProductBinding(
@NonNull ConstraintLayout rootView,
@NonNull ShapeableImageView ivProduct,
@NonNull LinearLayout llActions,
@NonNull View mask,
@NonNull TextView tvDesc,
@NonNull TextView tvExchange,
@NonNull TextView tvPrice,
@NonNull TextView tvReturn,
@NonNull TextView tvSkuDesc
) {
this.rootView = rootView;
this.ivProduct = ivProduct;
this.llActions = llActions;
this.mask = mask;
this.tvDesc = tvDesc;
this.tvExchange = tvExchange;
this.tvPrice = tvPrice;
this.tvReturn = tvReturn;
this.tvSkuDesc = tvSkuDesc;
}

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnOrExchangeProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnOrExchangeProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToParent fixed at false, so the inflater still takes
        // layout params from parent without adding the view. The add happens below only when
        // asked, and then a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(com.zalleren.android.R.layout.item_return_or_exchange_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

    @NonNull
    public static ItemReturnOrExchangeProductBinding bind(@NonNull View rootView) {
        int id;
// A break from this labeled block skips the constructor call and lands on the throw below, with id
// still holding the failed lookup. Lookups run in field order, so if llActions and mask are both
// missing, the message names llActions.
missingId:
        {
        id = R.id.ivProduct;
        ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
        if (ivProduct == null) {
            break missingId;
        }

        id = com.zalleren.android.R.id.llActions;
        LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
        if (llActions == null) {
            break missingId;
        }

        id = R.id.mask;
        View mask = ViewBindings.findChildViewById(rootView, id);
        if (mask == null) {
            break missingId;
        }

        id = R.id.tvDesc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            break missingId;
        }

        id = com.zalleren.android.R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange == null) {
            break missingId;
        }

        id = R.id.tvPrice;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            break missingId;
        }

        id = com.zalleren.android.R.id.tvReturn;
        TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
        if (tvReturn == null) {
            break missingId;
        }

        id = com.zalleren.android.R.id.tvSkuDesc;
        TextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvSkuDesc == null) {
            break missingId;
        }

        // The root must be a ConstraintLayout; any other root type throws ClassCastException here
        // even after every child was found.
        return new ItemReturnOrExchangeProductBinding((ConstraintLayout) rootView, ivProduct,
            llActions, mask, tvDesc, tvExchange, tvPrice, tvReturn, tvSkuDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
