/*
 * Binds the return progress list item: a RecyclerView, a title text view and an underline view
 * under a ConstraintLayout root that getRoot exposes. inflate builds the tree and bind fetches the
 * three children in field order. bind throws a NullPointerException naming the first one it cannot
 * find, so a binding is never built with a missing view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemReturnProgressListBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView rvReturnNodes;

@NonNull
public final TextView tvReturnTitle;

@NonNull
public final View underLine;

private ItemReturnProgressListBinding(
@NonNull ConstraintLayout rootView,
@NonNull RecyclerView rvReturnNodes,
@NonNull TextView tvReturnTitle,
@NonNull View underLine
) {
this.rootView = rootView;
this.rvReturnNodes = rvReturnNodes;
this.tvReturnTitle = tvReturnTitle;
this.underLine = underLine;
}

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnProgressListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the add below stays under the caller's control; with
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_return_progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

    @NonNull
    public static ItemReturnProgressListBinding bind(@NonNull View rootView) {
        int id;
// Breaking out of this block jumps to the throw with id set to the ID just looked up, for example
// the underline's ID if only underLine is missing.
missingId:
        {
        id = R.id.rvReturnNodes;
        RecyclerView rvReturnNodes = ViewBindings.findChildViewById(rootView, id);
        if (rvReturnNodes == null) {
            break missingId;
        }

        id = R.id.tvReturnTitle;
        TextView tvReturnTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvReturnTitle == null) {
            break missingId;
        }

        id = R.id.underLine;
        View underLine = ViewBindings.findChildViewById(rootView, id);
        if (underLine == null) {
            break missingId;
        }

        // The inflated root must be a ConstraintLayout or this cast throws ClassCastException.
        return new ItemReturnProgressListBinding((ConstraintLayout) rootView, rvReturnNodes,
            tvReturnTitle, underLine);
        }
        // getResourceName renders the numeric ID in package:type/name form, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
