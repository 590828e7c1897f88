/*
 * Binds the review result item layout: a LinearLayout root holding three buttons, a bottom
 * LinearLayout, a status image and two labels. Both inflate overloads end in bind, which looks up
 * the seven children in field order and throws a NullPointerException naming the first one
 * missing. A binding therefore exists only when the layout has all of them. Callers then reach
 * each child through a public final field and the root through getRoot.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * item_review_result.xml
 */
public final class ItemReviewResultBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatButton btnLeft;

@NonNull
public final AppCompatButton btnRight;

@NonNull
public final AppCompatButton btnSingle;

@NonNull
public final LinearLayout llBottom;

@NonNull
public final AppCompatImageView reviewStatus;

@NonNull
public final AppCompatTextView tvLabel;

@NonNull
public final AppCompatTextView tvSubLabel;

private ItemReviewResultBinding(
@NonNull LinearLayout rootView,
@NonNull AppCompatButton btnLeft,
@NonNull AppCompatButton btnRight,
@NonNull AppCompatButton btnSingle,
@NonNull LinearLayout llBottom,
@NonNull AppCompatImageView reviewStatus,
@NonNull AppCompatTextView tvLabel,
@NonNull AppCompatTextView tvSubLabel
) {
this.rootView = rootView;
this.btnLeft = btnLeft;
this.btnRight = btnRight;
this.btnSingle = btnSingle;
this.llBottom = llBottom;
this.reviewStatus = reviewStatus;
this.tvLabel = tvLabel;
this.tvSubLabel = tvSubLabel;
}

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code item_review_result.xml} into a new {@code ItemReviewResultBinding}.
     */
    @NonNull
    public static ItemReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no parent layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code item_review_result.xml} into a new {@code ItemReviewResultBinding},
     * optionally adding the inflated view to {@code parent}.
     */
    @NonNull
    public static ItemReviewResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below rather than by the inflater, so the inflater only
        // borrows parent's layout params; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_review_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

    /**
     * Binds the child views of an inflated {@code item_review_result.xml} rooted at {@code rootView}.
     */
    @NonNull
    public static ItemReviewResultBinding bind(@NonNull View rootView) {
        int id;
// Every failed lookup breaks out of this block, skipping the return. id is assigned before each
// lookup, so it always holds the ID that failed, for example btnRight's ID when btnLeft is found
// but btnRight is not.
missingId:
        {
        id = R.id.btnLeft;
        AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
        if (btnLeft == null) {
            break missingId;
        }

        id = R.id.btnRight;
        AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
        if (btnRight == null) {
            break missingId;
        }

        id = R.id.btnSingle;
        AppCompatButton btnSingle = ViewBindings.findChildViewById(rootView, id);
        if (btnSingle == null) {
            break missingId;
        }

        id = R.id.llBottom;
        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
        if (llBottom == null) {
            break missingId;
        }

        id = R.id.reviewStatus;
        AppCompatImageView reviewStatus = ViewBindings.findChildViewById(rootView, id);
        if (reviewStatus == null) {
            break missingId;
        }

        // tvLabel resolves through com.velsatia.uimodel.R while the others use this app's R; the
        // layout must use matching IDs.
        id = com.velsatia.uimodel.R.id.tvLabel;
        AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvLabel == null) {
            break missingId;
        }

        id = R.id.tvSubLabel;
        AppCompatTextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSubLabel == null) {
            break missingId;
        }

        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new ItemReviewResultBinding((LinearLayout) rootView, btnLeft, btnRight, btnSingle,
            llBottom, reviewStatus, tvLabel, tvSubLabel);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
