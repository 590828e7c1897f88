/*
 * Inflates the number_add_detail layout, or wraps an existing copy, and exposes its add and reduce
 * buttons and the qty edit text as typed fields. Both inflate overloads end in bind, which checks
 * the three children in order. bind throws, naming the first absent id, instead of returning a
 * partial holder. llRoot is not looked up: it is the root view cast to LinearLayout, so it and
 * getRoot() are the same object.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

public final class NumberAddDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnReduce;

  /**
   * llRoot and rootView refer to one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EditText qty;

  private NumberAddDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatButton btnReduce, @NonNull LinearLayout llRoot, @NonNull EditText qty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.llRoot = llRoot;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberAddDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberAddDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned. Attaching follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.number_add_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberAddDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the missing child. For example,
    // with qty absent, btnAdd and btnReduce pass and the message names qty. The root layout is
    // taken from rootView directly, because findChildViewById searches only below rootView.
    missingId: {
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      AppCompatButton btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      // The root layout is the root view itself.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llRoot, so both casts need it to be a
      // LinearLayout.
      return new NumberAddDetailBinding((LinearLayout) rootView, btnAdd, btnReduce, llRoot, qty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
