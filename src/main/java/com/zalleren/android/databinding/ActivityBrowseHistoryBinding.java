/*
 * Wraps the inflated browse-history layout, whose root is a LinearLayout, in an object with typed
 * fields for its delete bar, its select-all checkbox, its list container and a nested title
 * binding. Both inflate methods end in bind, and bind can also be called on a view that already
 * exists; it finds each required child by ID and either builds the binding or throws, naming the
 * first ID it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ActivityBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteBtn;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final RelativeLayout deleteView;

  @NonNull
  public final FrameLayout listViewContainer;

  @NonNull
  public final CheckBox selectAllBtn;

  /**
   * Built by TitleEditLayoutBinding.bind over the view with ID titleView, so the title layout's
   * own children are resolved when this binding is created.
   */
  @NonNull
  public final TitleEditLayoutBinding titleView;

  private ActivityBrowseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteBtn, @NonNull TextView deleteTxt,
      @NonNull RelativeLayout deleteView, @NonNull FrameLayout listViewContainer,
      @NonNull CheckBox selectAllBtn, @NonNull TitleEditLayoutBinding titleView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.deleteTxt = deleteTxt;
    this.deleteView = deleteView;
    this.listViewContainer = listViewContainer;
    this.selectAllBtn = selectAllBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; when attachToParent is true the
    // root is added by hand below, and the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseHistoryBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so after a break it names the missing child; for example,
    // if deleteTxt and selectAllBtn are both absent, the message names deleteTxt because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      RelativeLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteTxt;
      TextView deleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.deleteView;
      RelativeLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.listViewContainer;
      FrameLayout listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      CheckBox selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleEditLayoutBinding binding_titleView = TitleEditLayoutBinding.bind(titleView);

      // The cast requires rootView to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityBrowseHistoryBinding((LinearLayout) rootView, deleteBtn, deleteTxt,
          deleteView, listViewContainer, selectAllBtn, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
