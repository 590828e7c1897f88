/*
 * Holds one session tab: a LinearLayout root with two texts, with the root also exposed as
 * llSession. Callers reach bind either directly with an existing view or through the inflate
 * overloads. The overloads inflate the session layout without attaching it and add it to the
 * parent only on request.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemFlashDealSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not found by id. bind assigns the root itself, so llSession and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final AppCompatTextView tvSession;

  @NonNull
  public final AppCompatTextView tvSessionDesc;

  private ItemFlashDealSessionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSession, @NonNull AppCompatTextView tvSession,
      @NonNull AppCompatTextView tvSessionDesc) {
    this.rootView = rootView;
    this.llSession = llSession;
    this.tvSession = tvSession;
    this.tvSessionDesc = tvSessionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashDealSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashDealSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The attach flag is honoured by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_flash_deal_session,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashDealSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child lookup runs.
      LinearLayout llSession = (LinearLayout) rootView;

      id = R.id.tvSession;
      AppCompatTextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      // This line is reached only if tvSession was found. The id set here is the one the message
      // reports if the description text is absent.
      id = R.id.tvSessionDesc;
      AppCompatTextView tvSessionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDesc == null) {
        break missingId;
      }

      return new ItemFlashDealSessionBinding((LinearLayout) rootView, llSession, tvSession,
          tvSessionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
