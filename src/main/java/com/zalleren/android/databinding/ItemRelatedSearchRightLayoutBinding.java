/*
 * Binds the item_related_search_right_layout layout. Its ConstraintLayout root is exposed both
 * through getRoot() and as the public rootView field, along with the keyword TextView inside it.
 * inflate builds the tree, and bind resolves the one child before constructing the holder.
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

public final class ItemRelatedSearchRightLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot(); it is a separate field from the public rootView, although bind passes the
   * same object for both.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Public handle to the root, identical to what getRoot() returns when the binding is built
   * through bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKeyWord;

  private ItemRelatedSearchRightLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvKeyWord) {
    this.root = root;
    this.rootView = rootView;
    this.tvKeyWord = tvKeyWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRelatedSearchRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedSearchRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_search_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedSearchRightLayoutBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even if tvKeyWord exists.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.tvKeyWord;
      // The lookup uses the uncast View parameter; only the typed copy is stored.
      TextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWord == null) {
        break missingId;
      }

      return new ItemRelatedSearchRightLayoutBinding((ConstraintLayout) rootView, rootView2,
          tvKeyWord);
    }
    // Reached only when tvKeyWord is missing, since it is the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
