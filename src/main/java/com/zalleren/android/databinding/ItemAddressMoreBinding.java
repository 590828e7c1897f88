/*
 * Binds the item_address_more layout. Its RelativeLayout root also appears as relativeLayout1, and
 * one text view, tvMore, is looked up below it. bind throws a NullPointerException naming tv_more
 * when that child is absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemAddressMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView tvMore;

  private ItemAddressMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_address_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_more is searched for.
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

      id = R.id.tv_more;
      // The found view must be a TextView or a subclass; otherwise this assignment throws
      // ClassCastException.
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemAddressMoreBinding((RelativeLayout) rootView, relativeLayout1, tvMore);
    }
    // With one lookup, id can only be tv_more when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
