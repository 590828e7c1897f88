/*
 * Holds typed references to the views of the widget_community_detail_video_player layout, whose
 * root is a ConstraintLayout. The inflate overloads create the layout and pass its root to bind.
 * bind looks up eleven required descendants in order. It builds the binding through the private
 * constructor when all are present and otherwise throws with the resource name of the first one
 * missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.ObservableHorizonScrollView;

/**
 * Every field is final and assigned once from bind, since nothing else can reach the private
 * constructor.
 */
public final class WidgetCommunityDetailVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llProductRoot;

  /**
   * This exact class is required, so the layout must declare this id as an
   * ObservableHorizonScrollView or a subclass.
   */
  @NonNull
  public final ObservableHorizonScrollView productScrollView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewAllProducts;

  /**
   * Argument order mirrors the lookups in bind. ivCover and ivStart share a type, as do tvUserName
   * and tvViewAllProducts, so swapping either pair would compile but bind the wrong views.
   */
  private WidgetCommunityDetailVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout clProductInfo, @NonNull ImageView ivCover,
      @NonNull ImageView ivStart, @NonNull LinearLayout llProductRoot,
      @NonNull ObservableHorizonScrollView productScrollView, @NonNull SeekBar progress,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView tvUserName, @NonNull TextView tvViewAllProducts) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clProductInfo = clProductInfo;
    this.ivCover = ivCover;
    this.ivStart = ivStart;
    this.llProductRoot = llProductRoot;
    this.productScrollView = productScrollView;
    this.progress = progress;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.tvUserName = tvUserName;
    this.tvViewAllProducts = tvViewAllProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which for the inflate overloads is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static WidgetCommunityDetailVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommunityDetailVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false so the inflater returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.widget_community_detail_video_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommunityDetailVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomView;
      // A view found under this id is cast to the declared type at assignment, so a match of the
      // wrong class throws a ClassCastException rather than breaking out.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clProductInfo;
      ConstraintLayout clProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProductInfo == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.llProductRoot;
      LinearLayout llProductRoot = ViewBindings.findChildViewById(rootView, id);
      if (llProductRoot == null) {
        break missingId;
      }

      id = R.id.productScrollView;
      ObservableHorizonScrollView productScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvViewAllProducts;
      TextView tvViewAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllProducts == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast of rootView to ConstraintLayout
      // fails if the root is of another class.
      return new WidgetCommunityDetailVideoPlayerBinding((ConstraintLayout) rootView, bottomView,
          clProductInfo, ivCover, ivStart, llProductRoot, productScrollView, progress,
          surfaceContainer, thumb, tvUserName, tvViewAllProducts);
    }
    // This is entered only through a break, so id names the first failed lookup. For example, if
    // ivStart is missing, bottomView, clProductInfo and ivCover are found, id becomes the ivStart
    // id, and the remaining seven lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
