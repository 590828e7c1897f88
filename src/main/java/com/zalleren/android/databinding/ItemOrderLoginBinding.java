/*
 * Binds the item_order_login layout, whose ConstraintLayout root is also exposed as clContainer,
 * to eight fields besides the root. inflate creates the tree and hands it to bind; bind resolves
 * cl1 and cl2, takes the root as clContainer, then resolves five more children, throwing on the
 * first one not found. The exception names the id held at that moment, which depends on the order
 * of the checks.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Holds the views of item_order_login under a ConstraintLayout root; ids mix
 * com.miniinthebox.android.R and com.zalleren.android.R.
 */
public final class ItemOrderLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSigning;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llIcon, @NonNull TextView tvQuestion,
      @NonNull TextView tvSigning, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.clContainer = clContainer;
    this.ivArrow = ivArrow;
    this.llIcon = llIcon;
    this.tvQuestion = tvQuestion;
    this.tvSigning = tvSigning;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.zalleren.android.R although the imported R is
    // com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_order_login, parent,
        false);
    // Attaching happens only here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the id just looked up; if cl1 and cl2 exist but iv_arrow does not,
    // the message names iv_arrow and nothing after it is checked.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      // This cast sits after the cl1 and cl2 lookups, so a missing cl1 or cl2 is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // From here through tv_signing the ids come from com.zalleren.android.R; cl1, cl2 and
      // tv_title use the imported R.
      id = com.zalleren.android.R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_signing;
      TextView tvSigning = ViewBindings.findChildViewById(rootView, id);
      if (tvSigning == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when all six earlier lookups succeeded.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clContainer.
      return new ItemOrderLoginBinding((ConstraintLayout) rootView, cl1, cl2, clContainer, ivArrow,
          llIcon, tvQuestion, tvSigning, tvTitle);
    }
    // The message carries the resolved resource name of whichever id failed, from either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
