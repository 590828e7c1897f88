/*
 * Gives typed access to a "bought together" item, made up of a card, an image and two text views,
 * inside a ConstraintLayout root. The two inflate overloads create the layout and pass it to bind,
 * so every path to an instance goes through bind. bind checks cdTogether, ivTogether, tvPlusLabel
 * and tvTogetherPrice in that order, and throws a NullPointerException with the resource name of
 * the first one it cannot find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemByTogetherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdTogether;

  @NonNull
  public final AppCompatImageView ivTogether;

  @NonNull
  public final AppCompatTextView tvPlusLabel;

  @NonNull
  public final AppCompatTextView tvTogetherPrice;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private ItemByTogetherBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdTogether,
      @NonNull AppCompatImageView ivTogether, @NonNull AppCompatTextView tvPlusLabel,
      @NonNull AppCompatTextView tvTogetherPrice) {
    this.rootView = rootView;
    this.cdTogether = cdTogether;
    this.ivTogether = ivTogether;
    this.tvPlusLabel = tvPlusLabel;
    this.tvTogetherPrice = tvTogetherPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemByTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no parent, such as a view created before it is placed
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemByTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root that bind expects;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.item_by_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemByTogetherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is searched for among the root's descendants, so a nested card with this id also
      // counts.
      id = R.id.cdTogether;
      CardView cdTogether = ViewBindings.findChildViewById(rootView, id);
      if (cdTogether == null) {
        break missingId;
      }

      id = R.id.ivTogether;
      AppCompatImageView ivTogether = ViewBindings.findChildViewById(rootView, id);
      if (ivTogether == null) {
        break missingId;
      }

      id = R.id.tvPlusLabel;
      AppCompatTextView tvPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusLabel == null) {
        break missingId;
      }

      id = R.id.tvTogetherPrice;
      AppCompatTextView tvTogetherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherPrice == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; bind does not check
      // this before casting.
      return new ItemByTogetherBinding((ConstraintLayout) rootView, cdTogether, ivTogether,
          tvPlusLabel, tvTogetherPrice);
    }
    // Only reached through a break, so id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
