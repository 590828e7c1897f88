/*
 * Wraps one inflated item layout that holds an image view and a text view, and exposes both as
 * typed fields. The two inflate methods create the views and pass them to bind. bind finds each
 * child by id and builds the holder, and it throws if a view is missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReportSomething;

    @NonNull
    public final TextView tvReportSomething;

    private ItemTermsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReportSomething,
            @NonNull TextView tvReportSomething) {
        this.rootView = rootView;
        this.ivReportSomething = ivReportSomething;
        this.tvReportSomething = tvReportSomething;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the attach step below decides whether it is added. The
        // parent is still given so its layout params apply.
        View root = inflater.inflate(R.layout.item_terms, parent, false);
        // A true attachToParent with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTermsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The image view is checked first. If only the text view is missing, id already holds
            // the text view's id when the block is left, so the message names the text view.
            id = R.id.ivReportSomething;
            ImageView ivReportSomething = ViewBindings.findChildViewById(rootView, id);
            if (ivReportSomething == null) {
                break missingId;
            }

            id = R.id.tvReportSomething;
            TextView tvReportSomething = ViewBindings.findChildViewById(rootView, id);
            if (tvReportSomething == null) {
                break missingId;
            }

            // The root of the layout must be a LinearLayout for this cast to succeed.
            return new ItemTermsBinding((LinearLayout) rootView, ivReportSomething, tvReportSomething);
        }
        // The exception message is built from the resource name of whichever id was set just
        // before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
