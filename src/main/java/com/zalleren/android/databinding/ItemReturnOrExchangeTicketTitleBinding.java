/*
 * Binds the ticket-title item layout, two text views under a ConstraintLayout root. inflate builds
 * the view tree and hands it to bind, which finds tvCheckTicket and then tvTitle and wraps them
 * with the root in a new binding. If either is absent, it throws a NullPointerException carrying
 * that ID's resource name, and tvCheckTicket is checked first.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemReturnOrExchangeTicketTitleBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvCheckTicket;

@NonNull
public final TextView tvTitle;

private ItemReturnOrExchangeTicketTitleBinding(
@NonNull ConstraintLayout rootView,
@NonNull TextView tvCheckTicket,
@NonNull TextView tvTitle
) {
this.rootView = rootView;
this.tvCheckTicket = tvCheckTicket;
this.tvTitle = tvTitle;
}

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnOrExchangeTicketTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnOrExchangeTicketTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the root take parent's layout params. Attaching
        // is done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_return_or_exchange_ticket_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

    @NonNull
    public static ItemReturnOrExchangeTicketTitleBinding bind(@NonNull View rootView) {
        int id;
// Each failed lookup breaks out here, skipping the constructor so that id still names the missing
// view when the exception is built.
missingId:
        {
        id = R.id.tvCheckTicket;
        TextView tvCheckTicket = ViewBindings.findChildViewById(rootView, id);
        if (tvCheckTicket == null) {
            break missingId;
        }

        // tvTitle resolves through com.velsatia.uimodel.R, so the layout must use that ID for this
        // lookup to succeed.
        id = com.velsatia.uimodel.R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new ItemReturnOrExchangeTicketTitleBinding((ConstraintLayout) rootView,
            tvCheckTicket, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
