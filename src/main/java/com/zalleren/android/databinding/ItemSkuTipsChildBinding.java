/*
 * Wraps one inflated item layout that holds a divider view and a text view, and gives typed access
 * to both. Either inflate method builds the view tree and passes it to bind. Code can also call
 * bind directly on a view that already exists. bind finds each child by id and fails with an
 * exception if any child is missing.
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

public final class ItemSkuTipsChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView tvSkuOne;

    private ItemSkuTipsChildBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull AppCompatTextView tvSkuOne) {
        this.rootView = rootView;
        this.line=line;
        this.tvSkuOne = tvSkuOne;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkuTipsChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkuTipsChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent's layout params
        // without adding the view, so both paths return the same detached root unless the check
        // below attaches it.
        View root = inflater.inflate(com.zalleren.android.R.layout.item_sku_tips_child, parent, false);
        // A true attachToParent needs a non-null parent, because parent is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSkuTipsChildBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The divider is checked first, so if both views are missing, the error names the
            // divider's id.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line==null) {
                break missingId;
            }

            id = com.zalleren.android.R.id.tvSkuOne;
            AppCompatTextView tvSkuOne = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuOne == null) {
                break missingId;
            }

            // The root of the layout must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ItemSkuTipsChildBinding((LinearLayout) rootView,line, tvSkuOne);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
