/*
 * Wraps one inflated header layout that holds two text views, and gives typed access to them
 * through public final fields. The inflate methods create the view tree and then call bind. bind
 * looks up each required child by id and returns the holder only when every lookup succeeds. If a
 * lookup fails, it throws and names the id of the first view it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemSkuTipsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvLabelMessage;

    @NonNull
    public final AppCompatTextView tvSkuLabel;

    private ItemSkuTipsHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvLabelMessage, @NonNull AppCompatTextView tvSkuLabel) {
        this.rootView = rootView;
        this.tvLabelMessage = tvLabelMessage;
        this.tvSkuLabel = tvSkuLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkuTipsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkuTipsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so it can build layout params; adding the view to the
        // parent happens in the check below.
        View root = inflater.inflate(com.zalleren.android.R.layout.item_sku_tips_header, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSkuTipsHeaderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // tvLabelMessage is looked up before tvSkuLabel. If both views are missing, the error
            // therefore names tvLabelMessage's id.
            id = R.id.tvLabelMessage;
            AppCompatTextView tvLabelMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelMessage == null) {
                break missingId;
            }

            id = R.id.tvSkuLabel;
            AppCompatTextView tvSkuLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuLabel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSkuTipsHeaderBinding((LinearLayout) rootView, tvLabelMessage,
                    tvSkuLabel);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
