/*
 * Inflates or wraps the country selection layout and exposes seven child views, among them a
 * sticky-header list, a text input and a progress bar. Both inflate overloads end in bind. bind
 * finds the children by id in a fixed order and throws for the first one missing, naming it by
 * resource name. The root must be a ConstraintLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.MyLetterLinearView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

public final class FragmentSelectCountryBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so this field is only set when the layout's
   * root has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StickyListHeadersListView countrylistView;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final MyLetterLinearView letterLl;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar processingView;

  @NonNull
  public final AppCompatTextView tvToast;

  private FragmentSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull StickyListHeadersListView countrylistView, @NonNull EditText editTextInput,
      @NonNull ImageView ivClear, @NonNull MyLetterLinearView letterLl,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar processingView,
      @NonNull AppCompatTextView tvToast) {
    this.rootView = rootView;
    this.countrylistView = countrylistView;
    this.editTextInput = editTextInput;
    this.ivClear = ivClear;
    this.letterLl = letterLl;
    this.llSearch = llSearch;
    this.processingView = processingView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params. The root is added only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: lookups run in the order of the fields, and the first null breaks out with id
    // still set, so later views are not searched. For example, a missing ivClear ends the search
    // before letter_ll is checked.
    missingId: {
      id = R.id.countrylistView;
      StickyListHeadersListView countrylistView = ViewBindings.findChildViewById(rootView, id);
      if (countrylistView == null) {
        break missingId;
      }

      // Id names are used exactly as declared in the layout, mixing underscores and camel case,
      // while the field takes the camel-case form editTextInput.
      id = R.id.editText_input;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.letter_ll;
      MyLetterLinearView letterLl = ViewBindings.findChildViewById(rootView, id);
      if (letterLl == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProgressBar processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.tvToast;
      AppCompatTextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // All seven views were found at this point. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here instead of the missing-view
      // error.
      return new FragmentSelectCountryBinding((ConstraintLayout) rootView, countrylistView,
          editTextInput, ivClear, letterLl, llSearch, processingView, tvToast);
    }
    // Builds the message from the full resource name of the failed id rather than its number, so
    // the error shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
