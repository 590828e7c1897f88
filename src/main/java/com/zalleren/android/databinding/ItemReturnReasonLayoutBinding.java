/*
 * Binds the return-reason item layout, which holds an image view, a reason text view and an
 * underline view under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which checks ivSelectSubReason, tvReason and underLine in that order. It stops at the first
 * absent one with a NullPointerException naming its ID, and only when all three are found does it
 * call the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemReturnReasonLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivSelectSubReason;

@NonNull
public final TextView tvReason;

@NonNull
public final View underLine;

private ItemReturnReasonLayoutBinding(
@NonNull ConstraintLayout rootView,
@NonNull ImageView ivSelectSubReason,
@NonNull TextView tvReason,
@NonNull View underLine
) {
this.rootView = rootView;
this.ivSelectSubReason = ivSelectSubReason;
this.tvReason = tvReason;
this.underLine = underLine;
}

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created unattached but with parent's layout params. It is added to parent
        // below only on request, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_return_reason_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

    @NonNull
    public static ItemReturnReasonLayoutBinding bind(@NonNull View rootView) {
        int id;
// The labeled block gives every failed lookup one shared exit: the break skips the return and
// leaves id on the view that was not found.
missingId:
        {
        id = R.id.ivSelectSubReason;
        ImageView ivSelectSubReason = ViewBindings.findChildViewById(rootView, id);
        if (ivSelectSubReason == null) {
            break missingId;
        }

        id = R.id.tvReason;
        TextView tvReason = ViewBindings.findChildViewById(rootView, id);
        if (tvReason == null) {
            break missingId;
        }

        id = R.id.underLine;
        View underLine = ViewBindings.findChildViewById(rootView, id);
        if (underLine == null) {
            break missingId;
        }

        // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
        return new ItemReturnReasonLayoutBinding((ConstraintLayout) rootView,
            ivSelectSubReason, tvReason, underLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
