/*
 * Binds one timeline entry. The entry holds a nested RecyclerView for child events, a node image,
 * a top line, a title and a vertical line under a ConstraintLayout root. inflate creates the row
 * and hands it to bind. bind resolves the five children by id in a fixed order. If every lookup
 * succeeds, the binding is built, and otherwise bind throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemTimelinsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the RecyclerView instance is found and exposed here. This binding sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView childEventRv;

    @NonNull
    public final ImageView nodeIv;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View verticalLine;

    private ItemTimelinsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView childEventRv, @NonNull ImageView nodeIv, @NonNull View topLine,
            @NonNull TextView tvTitle, @NonNull View verticalLine) {
        this.rootView = rootView;
        this.childEventRv = childEventRv;
        this.nodeIv = nodeIv;
        this.topLine = topLine;
        this.tvTitle = tvTitle;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimelinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimelinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout params, and attaching is left to the
        // following check.
        View root = inflater.inflate(R.layout.item_timelins, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimelinsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order sets which id is reported. If childEventRv and nodeIv are both
            // absent, the message names childEventRv.
            id = R.id.childEventRv;
            RecyclerView childEventRv = ViewBindings.findChildViewById(rootView, id);
            if (childEventRv == null) {
                break missingId;
            }

            id = R.id.nodeIv;
            ImageView nodeIv = ViewBindings.findChildViewById(rootView, id);
            if (nodeIv == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // This id comes from a different R class than the surrounding lookups. The layout must
            // carry exactly this id, or bind fails at this step.
            id = com.miniinthebox.android.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vertical_line;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            // The entry's root must be a ConstraintLayout for this cast to succeed.
            return new ItemTimelinsBinding((ConstraintLayout) rootView, childEventRv, nodeIv,
                    topLine, tvTitle, verticalLine);
        }
        // id still holds the value of the lookup that failed, so the exception names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
