/*
 * Binds the empty-product header layout: a ConstraintLayout root with a continue button, a line
 * view, a status bar view and a text view. inflate builds the layout and passes its root to bind.
 * bind looks up each of the four children by ID and stops at the first one missing, so a returned
 * binding always has all four fields set.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.StatusBarView;
import com.zalleren.android.R;

public final class ItemProductEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final View lineEmpty;

  @NonNull
  public final StatusBarView statusBarViewEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ItemProductEmptyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull View lineEmpty,
      @NonNull StatusBarView statusBarViewEmpty, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.lineEmpty = lineEmpty;
    this.statusBarViewEmpty = statusBarViewEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the header itself, so bind can
    // cast it to ConstraintLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductEmptyHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break leaves id at the failing ID, so only the first
    // missing view is reported even if later ones are also absent.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.lineEmpty;
      View lineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lineEmpty == null) {
        break missingId;
      }

      // StatusBarView is from com.telnedor.litbcore.widget, so that type must match what the layout
      // declares at this ID.
      id = R.id.statusBarViewEmpty;
      StatusBarView statusBarViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (statusBarViewEmpty == null) {
        break missingId;
      }

      // Unlike the other three IDs, this one comes from the fully qualified R class rather than
      // the imported one, so the layout's tvEmpty ID must equal that value.
      id = com.miniinthebox.android.R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemProductEmptyHeaderBinding((ConstraintLayout) rootView, btnContinue, lineEmpty,
          statusBarViewEmpty, tvEmpty);
    }
    // getResourceName gives a name of the form package:type/entry, which is appended to the
    // message; for example, a missing lineEmpty is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
