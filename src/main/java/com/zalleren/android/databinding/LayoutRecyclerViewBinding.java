/*
 * Holds the views of a ConstraintLayout screen piece: a clear-text ImageView, an EditText, a
 * LinearLayout and a RecyclerView. The inflate overloads load the layout and pass its root to
 * bind. bind finds the four children in a fixed order and builds the binding when all are present.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is non-null, since bind builds an instance only after finding each view.
   */
  @NonNull
  public final ImageView btnClearText;

  /**
   * The EditText's ID is spelled editText_input in resources; the field name drops the underscore,
   * so search by the resource name when editing the layout.
   */
  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearText, @NonNull EditText editTextInput,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.editTextInput = editTextInput;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_clear_text;
      ImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      // Lookups run in field order. If btn_clear_text exists but editText_input does not, the
      // break happens here and the error names editText_input.
      id = R.id.editText_input;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The RecyclerView ID belongs to another package's R class, not the project's, so the layout
      // must declare it with that ID.
      id = com.velsatia.uimodel.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when bind is handed a root of
      // another type.
      return new LayoutRecyclerViewBinding((ConstraintLayout) rootView, btnClearText, editTextInput,
          llSearch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
