/*
 * Binds the cookie-manage item layout: a ConstraintLayout root holding a Barrier, two nested
 * ConstraintLayouts, an ImageView, a Switch and three TextViews. inflate produces the root and
 * passes it to bind. bind resolves all eight children by id in a fixed order before the
 * constructor stores them, so every public field is non-null. Four ids are read from another
 * package's R class and four from this module's, and a missing child of either kind stops binding
 * with a NullPointerException naming it.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCookieManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, yet bind looks it up like any other child, so it
   * must be present in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView iv1;

  /**
   * Typed as android.widget.Switch, so the view carrying this id must be a Switch or a subclass.
   * Any other type fails with ClassCastException where bind assigns the lookup result.
   */
  @NonNull
  public final Switch switchCompat;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemCookieManageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cl1, @NonNull ImageView iv1,
      @NonNull Switch switchCompat, @NonNull TextView tv2, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cl = cl;
    this.cl1 = cl1;
    this.iv1 = iv1;
    this.switchCompat = switchCompat;
    this.tv2 = tv2;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookieManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookieManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. Attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cookie_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookieManageBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // cl1, iv1, tv_desc and tv_title are resolved through another package's R class, so the
      // layout must give those views exactly those ids.
      id = com.miniinthebox.android.R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      Switch switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The field tvTitle is filled from the tv_title id, so renaming that id in the layout breaks
      // this lookup, not the field name.
      id = com.miniinthebox.android.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemCookieManageBinding((ConstraintLayout) rootView, barrier, cl, cl1, iv1,
          switchCompat, tv2, tvDesc, tvTitle);
    }
    // For example, if tv2 is absent, the message ends in id/tv2. The lookup order decides which
    // name appears when several children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
