/*
 * Ties the activity_cookie_manage layout to typed references for its root and nine child views.
 * inflate builds the view tree and hands it to bind. bind looks each child up by id and wraps the
 * three included item layouts in their own ItemCookieManageBinding. A binding is built only when
 * every view is found; otherwise bind throws NullPointerException naming the first missing id. All
 * fields are final, so one binding refers to one inflated tree for its whole life.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundLayout;
import com.zalleren.android.R;

public final class ActivityCookieManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemCookieManageBinding analyticalView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundLayout rl;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ItemCookieManageBinding strictlyView;

  @NonNull
  public final ItemCookieManageBinding technicalView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that instances come only from bind, after every lookup has produced a non-null
   * view.
   */
  private ActivityCookieManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCookieManageBinding analyticalView, @NonNull ImageView ivClose,
      @NonNull RoundLayout rl, @NonNull AppCompatButton saveBtn, @NonNull ScrollView scrollview,
      @NonNull ItemCookieManageBinding strictlyView, @NonNull ItemCookieManageBinding technicalView,
      @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.analyticalView = analyticalView;
    this.ivClose = ivClose;
    this.rl = rl;
    this.saveBtn = saveBtn;
    this.scrollview = scrollview;
    this.strictlyView = strictlyView;
    this.technicalView = technicalView;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookieManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookieManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing false makes inflate return the
    // layout's own root instead of parent, and that root is what bind needs. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cookie_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookieManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this labeled block. Any break leaves it and falls
    // through to the error code below, with id still holding the id that failed.
    missingId: {
      id = R.id.analyticalView;
      View analyticalView = ViewBindings.findChildViewById(rootView, id);
      if (analyticalView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      ItemCookieManageBinding binding_analyticalView = ItemCookieManageBinding.bind(analyticalView);

      id = com.miniinthebox.android.R.id.iv_close;
      // findChildViewById is generic, so this assignment casts to ImageView; a view of another
      // type with this id throws ClassCastException instead of reaching the error path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl;
      RoundLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.strictlyView;
      View strictlyView = ViewBindings.findChildViewById(rootView, id);
      if (strictlyView == null) {
        break missingId;
      }
      ItemCookieManageBinding binding_strictlyView = ItemCookieManageBinding.bind(strictlyView);

      id = R.id.technicalView;
      View technicalView = ViewBindings.findChildViewById(rootView, id);
      if (technicalView == null) {
        break missingId;
      }
      ItemCookieManageBinding binding_technicalView = ItemCookieManageBinding.bind(technicalView);

      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityCookieManageBinding((ConstraintLayout) rootView, binding_analyticalView,
          ivClose, rl, saveBtn, scrollview, binding_strictlyView, binding_technicalView, title,
          tvContent);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
