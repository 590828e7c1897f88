/*
 * Binds one node row of a progress list. The row holds a button-like text view, a nested
 * ConstraintLayout for content, an icon, a title, a subtitle, a view-ticket text and a vertical
 * line, all kept in public final fields. The inflate methods inflate the row detached, attach it
 * to the parent if asked, and pass it to bind. bind resolves the seven children in a fixed order
 * and constructs the binding only when all of them are found. The first missing id ends the search
 * and is reported in the exception.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class ItemTicketProgressNodeBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnSubmit;

    @NonNull
    public final ConstraintLayout clNodeContent;

    @NonNull
    public final ImageView ivNode;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewTicket;

    @NonNull
    public final View verticalLine;

    private ItemTicketProgressNodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnSubmit, @NonNull ConstraintLayout clNodeContent,
            @NonNull ImageView ivNode, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvViewTicket, @NonNull View verticalLine) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clNodeContent = clNodeContent;
        this.ivNode = ivNode;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvViewTicket = tvViewTicket;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketProgressNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketProgressNodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching happens in the next step. As a result,
        // passing a parent with attachToParent false returns an unattached row.
        View root = inflater.inflate(com.zalleren.android.R.layout.item_ticket_progress_node, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketProgressNodeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The ids here come from three different R classes. Each lookup must use the id that
            // the layout actually assigns, or findChildViewById returns null and bind throws.
            id = R.id.btnSubmit;
            AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = com.zalleren.android.R.id.clNodeContent;
            // clNodeContent is a ConstraintLayout nested inside the root and is a different object
            // from rootView.
            ConstraintLayout clNodeContent = ViewBindings.findChildViewById(rootView, id);
            if (clNodeContent == null) {
                break missingId;
            }

            id = com.zalleren.android.R.id.ivNode;
            ImageView ivNode = ViewBindings.findChildViewById(rootView, id);
            if (ivNode == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.zalleren.android.R.id.tvViewTicket;
            TextView tvViewTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTicket == null) {
                break missingId;
            }

            // This lookup runs last. For example, if tvViewTicket and vertical_line are both
            // missing, the loop stops at tvViewTicket, so only that id appears in the message.
            id = com.zalleren.android.R.id.vertical_line;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemTicketProgressNodeBinding((ConstraintLayout) rootView, btnSubmit,
                    clNodeContent, ivNode, tvSubTitle, tvTitle, tvViewTicket, verticalLine);
        }
        // getResourceName turns the failing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
