/*
 * Binds the title item layout, a FrameLayout root with one text view. bind looks up tvTitle and
 * either wraps it with the root or throws a NullPointerException holding the ID's resource name;
 * inflate feeds it a freshly inflated tree. The layout resource is read from a fully qualified R
 * class, while the ID comes from the imported one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class ItemReturnOrExchangeTitleBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView tvTitle;

private ItemReturnOrExchangeTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
this.rootView = rootView;
this.tvTitle = tvTitle;
}

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnOrExchangeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnOrExchangeTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view joins parent below when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(com.zalleren.android.R.layout.item_return_or_exchange_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

    @NonNull
    public static ItemReturnOrExchangeTitleBinding bind(@NonNull View rootView) {
        int id;
missingId:
        {
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // A root that is not a FrameLayout throws ClassCastException at this cast.
        return new ItemReturnOrExchangeTitleBinding((FrameLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
