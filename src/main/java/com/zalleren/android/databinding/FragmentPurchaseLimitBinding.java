/*
 * Inflates or wraps the purchase limit layout and exposes its action button, the button container
 * and a list as fields. bind resolves the three children in order and throws with the resource
 * name of the first one missing. The root must be a RelativeLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Binds the purchase limit layout. Child ids come from com.miniinthebox.android.R while the layout
 * id comes from com.zalleren.android.R, so both resource sets must agree on these views.
 */
public final class FragmentPurchaseLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPurchaseLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R belongs to another package. parent
    // gives the root its layout params and is added to only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_purchase_limit,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseLimitBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id set to the missing view. Reaching the constructor call
    // means all three were found. For example, a missing ll_btn stops the search before
    // recycler_view is looked up.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPurchaseLimitBinding((RelativeLayout) rootView, btnAction, llBtn,
          recyclerView);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
