/*
 * Binds dialog_return_exchange_reason, whose RoundLayout root holds two images, two RecyclerViews
 * and a title text view. inflate creates the tree and delegates to bind, which looks up each
 * required child in order. The root is stored twice: the private root field, returned by getRoot,
 * and the public rootView field hold the same object. A missing child throws a
 * NullPointerException named after its id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundLayout;
import com.velsatia.uimodel.R;

public final class DialogReturnExchangeReasonBinding implements ViewBinding {
  /**
   * The same instance as the public rootView field; this one backs getRoot.
   */
  @NonNull
  private final RoundLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id; bind fills it with the root itself.
   */
  @NonNull
  public final RoundLayout rootView;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final RecyclerView rvSubReason;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * bind passes the same object as root and rootView.
   */
  private DialogReturnExchangeReasonBinding(@NonNull RoundLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull RoundLayout rootView, @NonNull RecyclerView rvReason,
      @NonNull RecyclerView rvSubReason, @NonNull TextView tvReasonTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.rvReason = rvReason;
    this.rvSubReason = rvSubReason;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public RoundLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReturnExchangeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnExchangeReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is qualified because the imported R belongs to another package. attachToRoot
    // is false so the call returns the layout root.
    View root = inflater.inflate(com.zalleren.android.R.layout.dialog_return_exchange_reason,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnExchangeReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on its first null, leaving id set to the view that was missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the rootView field.
      RoundLayout rootView_ = (RoundLayout) rootView;

      // The root has already been cast to RoundLayout by now, so a wrong root type fails before
      // the remaining lookups run.
      id = com.zalleren.android.R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.rvSubReason;
      RecyclerView rvSubReason = ViewBindings.findChildViewById(rootView, id);
      if (rvSubReason == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvReasonTitle;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // The second cast of the same root supplies the root parameter, while rootView_ fills the
      // public rootView field.
      return new DialogReturnExchangeReasonBinding((RoundLayout) rootView, ivBack, ivClose,
          rootView_, rvReason, rvSubReason, tvReasonTitle);
    }
    // Reached only through a break; the resource name of the last id assigned goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
