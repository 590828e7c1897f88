/*
 * Binds a labelled text-entry row. The row holds an autocomplete edit text, a delete icon, an
 * inner LinearLayout container, an input tip, a phone-code text, a title and a divider line.
 * inflate creates the row and passes it to bind. bind finds the children by id in a fixed order
 * and fills the public final fields. linearLayout1 is not looked up at all: it is the root view
 * itself. The first child that cannot be found stops binding and is named in the thrown exception.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.zalleren.android.R;

public final class ItemTitleEdittextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialAutoCompleteTextView editText;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Refers to the same object as rootView. Changes made through either field affect the same
     * view.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout rlEmail;

    @NonNull
    public final TextView tvInputTip;

    @NonNull
    public final TextView tvPhoneCode1;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    private ItemTitleEdittextBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialAutoCompleteTextView editText, @NonNull ImageView ivDelete,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout rlEmail,
            @NonNull TextView tvInputTip, @NonNull TextView tvPhoneCode1,
            @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.editText = editText;
        this.ivDelete = ivDelete;
        this.linearLayout1 = linearLayout1;
        this.rlEmail = rlEmail;
        this.tvInputTip = tvInputTip;
        this.tvPhoneCode1 = tvPhoneCode1;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and with the parent's layout params, and attaching is
        // handled just below.
        View root = inflater.inflate(R.layout.item_title_edittext, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleEdittextBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The edit text is checked first, so a layout with no editText fails at this step
            // before any other view is examined.
            id = R.id.editText;
            MaterialAutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // The root is cast here instead of being searched for, so this step never breaks out,
            // and id is not changed. A root that is not a LinearLayout throws ClassCastException
            // here, before the remaining lookups run.
            LinearLayout linearLayout1 = (LinearLayout) rootView;

            id = R.id.rlEmail;
            LinearLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
            if (rlEmail == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.tvInputTip;
            TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
            if (tvInputTip == null) {
                break missingId;
            }

            id = R.id.tvPhoneCode1;
            TextView tvPhoneCode1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneCode1 == null) {
                break missingId;
            }

            // The title's id comes from yet another R class. The layout must assign exactly this
            // id, or binding stops here.
            id = com.velsatia.uimodel.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // By this point the same cast has already succeeded, so it cannot fail here.
            return new ItemTitleEdittextBinding((LinearLayout) rootView, editText, ivDelete,
                    linearLayout1, rlEmail, tvInputTip, tvPhoneCode1, tvTitle, viewLine);
        }
        // The exception names the id that was set just before the failed lookup. For example, if
        // only viewLine is missing, the message names viewLine's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
