/*
 * Binds one title-and-value row. The row holds an expandable LinearLayout, a title container, a
 * custom horizontal-line text view, a title text and a check box kept in tvValue. The inflate
 * methods create the row, attach it if asked, and pass it to bind. bind resolves the five children
 * by id in a fixed order. It builds the binding only when each lookup returns a view, and
 * otherwise it throws with the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.miniinthebox.android.R;

public final class ItemTitleValueLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llExpand;

    @NonNull
    public final LinearLayout rlTitle;

    /**
     * The layout must declare this element as a HorizontalLineTextView. A view of another type at
     * this id would fail the generic cast in bind with ClassCastException instead of returning
     * null.
     */
    @NonNull
    public final HorizontalLineTextView tvOriginalValue;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The field is typed as AppCompatCheckBox, so callers use check-box state on it rather than
     * plain text view methods.
     */
    @NonNull
    public final AppCompatCheckBox tvValue;

    private ItemTitleValueLineBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llExpand, @NonNull LinearLayout rlTitle,
            @NonNull HorizontalLineTextView tvOriginalValue, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatCheckBox tvValue) {
        this.rootView = rootView;
        this.llExpand = llExpand;
        this.rlTitle = rlTitle;
        this.tvOriginalValue = tvOriginalValue;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleValueLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleValueLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Whether the row is added to the parent is
        // decided in the next step.
        View root = inflater.inflate(com.zalleren.android.R.layout.item_title_value_line, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleValueLineBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // llExpand is looked up first. If llExpand and rlTitle are both missing, the message
            // therefore names llExpand.
            id = R.id.llExpand;
            LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tvOriginalValue;
            HorizontalLineTextView tvOriginalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalValue == null) {
                break missingId;
            }

            // This id comes from a different R class than the other lookups. The layout must
            // assign exactly this id for the title to be found.
            id = com.velsatia.uimodel.R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            AppCompatCheckBox tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The row's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemTitleValueLineBinding((LinearLayout) rootView, llExpand, rlTitle,
                    tvOriginalValue, tvTitle, tvValue);
        }
        // id holds the value of the lookup that broke out, and getResourceName turns it into the
        // readable name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
