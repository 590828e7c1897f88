/*
 * Builds a typed handle on an inflated countdown clock digit layout whose root is a FrameLayout.
 * Both inflate overloads pass the new root to bind, which looks up nine descendant views in a
 * fixed order: four FrameLayouts, four AlignedTextViews and one plain View. The first lookup that
 * returns null ends the search, and bind throws a NullPointerException naming that view's
 * resource, so a binding object exists only when every view was found. The references are final
 * and set once, so callers read the public fields and getRoot after construction.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.fliptimerview.AlignedTextView;

public final class ViewCountdownClockDigitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout backLower;

    @NonNull
    public final AlignedTextView backLowerText;

    @NonNull
    public final FrameLayout backUpper;

    @NonNull
    public final AlignedTextView backUpperText;

    @NonNull
    public final View digitDivider;

    @NonNull
    public final FrameLayout frontLower;

    @NonNull
    public final AlignedTextView frontLowerText;

    @NonNull
    public final FrameLayout frontUpper;

    @NonNull
    public final AlignedTextView frontUpperText;

    /**
     * Private, so bind is the only way to get an instance, and every view it passes in has already
     * been null-checked.
     */
    private ViewCountdownClockDigitBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout backLower, @NonNull AlignedTextView backLowerText,
            @NonNull FrameLayout backUpper, @NonNull AlignedTextView backUpperText,
            @NonNull View digitDivider, @NonNull FrameLayout frontLower,
            @NonNull AlignedTextView frontLowerText, @NonNull FrameLayout frontUpper,
            @NonNull AlignedTextView frontUpperText) {
        this.rootView = rootView;
        this.backLower = backLower;
        this.backLowerText = backLowerText;
        this.backUpper = backUpper;
        this.backUpperText = backUpperText;
        this.digitDivider = digitDivider;
        this.frontLower = frontLower;
        this.frontLowerText = frontLowerText;
        this.frontUpper = frontUpper;
        this.frontUpperText = frontUpperText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_ attributes from the XML get no LayoutParams; callers
     * that need them pass a parent to the three-argument overload.
     */
    @NonNull
    public static ViewCountdownClockDigitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCountdownClockDigitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams for the
        // root, and root stays the layout's own root rather than the parent that inflate returns
        // when it attaches.
        View root = inflater.inflate(R.layout.view_countdown_clock_digit, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCountdownClockDigitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first
        // missing view; e.g. if backLower and backUpper resolve but backUpperText does not, id is
        // the backUpperText id and the message names that resource.
        missingId: {
            id = R.id.backLower;
            // findChildViewById searches the root's descendants and its generic result is cast to
            // the declared type, so a view with a matching id but another class raises
            // ClassCastException.
            FrameLayout backLower = ViewBindings.findChildViewById(rootView, id);
            if (backLower == null) {
                break missingId;
            }

            // Several ids here come from com.miniinthebox.android.R while others come from
            // com.zalleren.android.R; each lookup only succeeds if that resource id matches
            // the id actually assigned in the inflated layout.
            id = com.miniinthebox.android.R.id.backLowerText;
            AlignedTextView backLowerText = ViewBindings.findChildViewById(rootView, id);
            if (backLowerText == null) {
                break missingId;
            }

            id = R.id.backUpper;
            FrameLayout backUpper = ViewBindings.findChildViewById(rootView, id);
            if (backUpper == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.backUpperText;
            AlignedTextView backUpperText = ViewBindings.findChildViewById(rootView, id);
            if (backUpperText == null) {
                break missingId;
            }

            id = R.id.digitDivider;
            View digitDivider = ViewBindings.findChildViewById(rootView, id);
            if (digitDivider == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.frontLower;
            FrameLayout frontLower = ViewBindings.findChildViewById(rootView, id);
            if (frontLower == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.frontLowerText;
            AlignedTextView frontLowerText = ViewBindings.findChildViewById(rootView, id);
            if (frontLowerText == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.frontUpper;
            FrameLayout frontUpper = ViewBindings.findChildViewById(rootView, id);
            if (frontUpper == null) {
                break missingId;
            }

            id = com.miniinthebox.android.R.id.frontUpperText;
            AlignedTextView frontUpperText = ViewBindings.findChildViewById(rootView, id);
            if (frontUpperText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all nine lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new ViewCountdownClockDigitBinding((FrameLayout) rootView, backLower,
                    backLowerText, backUpper, backUpperText, digitDivider, frontLower,
                    frontLowerText, frontUpper, frontUpperText);
        }
        // If id is not a known resource, getResourceName throws Resources.NotFoundException before
        // the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
