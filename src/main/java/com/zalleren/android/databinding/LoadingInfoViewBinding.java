/*
 * Binds a layout with a LinearLayout root and seven required descendants: a MaterialButton plus
 * image, text and container views named for a loading state and an error state. inflate builds the
 * tree and passes it to bind, which resolves each child by ID in field order. bind stops at the
 * first missing child and throws an exception naming it; otherwise it builds the instance through
 * the private constructor. The lookups draw on three R classes, so each view must carry the ID
 * from the class used for it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miniinthebox.android.R;

/**
 * Binds loading_info_view; its R import is com.miniinthebox.android, so most IDs and the layout
 * are named through com.zalleren.android.R explicitly.
 */
public final class LoadingInfoViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final LinearLayout loadingView;

  private LoadingInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull ImageView errorImg, @NonNull TextView errorMsg,
      @NonNull LinearLayout errorView, @NonNull ImageView loadingImg, @NonNull TextView loadingMsg,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.errorImg = errorImg;
    this.errorMsg = errorMsg;
    this.errorView = errorView;
    this.loadingImg = loadingImg;
    this.loadingMsg = loadingMsg;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from com.zalleren.android.R, not the imported R.
    View root = inflater.inflate(com.zalleren.android.R.layout.loading_info_view, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, because the inflater call above never attaches the root
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingInfoViewBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    missingId: {
      // This ID resolves through the imported R, the only lookup in this binding that does. The
      // others name their R class in full.
      id = R.id.btnTryAgain;
      // The lookup's generic result is cast to MaterialButton on assignment. A different view type
      // at this ID throws ClassCastException instead of breaking to the missing-ID path.
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.errorImg;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.loadingImg;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.loadingMsg;
      TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      // This ID comes from com.velsatia.uimodel.R, a third resource class.
      id = com.velsatia.uimodel.R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast requires the view passed to bind to be a
      // LinearLayout.
      return new LoadingInfoViewBinding((LinearLayout) rootView, btnTryAgain, errorImg, errorMsg,
          errorView, loadingImg, loadingMsg, loadingView);
    }
    // id names the first absent child in lookup order. For example, if btnTryAgain and errorImg
    // were found but errorMsg was not, id is errorMsg and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
