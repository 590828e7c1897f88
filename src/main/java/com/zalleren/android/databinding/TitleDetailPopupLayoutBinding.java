/*
 * Binds the title_detail_popup_layout popup: a RelativeLayout root containing two TextViews, an OK
 * group (a RelativeLayout with an ImageView and a TextView) and two containers. Each inflate
 * overload loads the root and calls bind. bind resolves all seven children by id in a fixed order
 * before building the holder. No public field aliases the root; every one comes from a child
 * lookup. The first missing child stops binding with an exception naming that id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class TitleDetailPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView dismissOk;

  @NonNull
  public final ImageView okIv;

  @NonNull
  public final RelativeLayout okLayout;

  @NonNull
  public final LinearLayout popUpContentContainer;

  @NonNull
  public final RelativeLayout popUpSpaceContainer;

  @NonNull
  public final TextView titleTv;

  private TitleDetailPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailTv, @NonNull TextView dismissOk, @NonNull ImageView okIv,
      @NonNull RelativeLayout okLayout, @NonNull LinearLayout popUpContentContainer,
      @NonNull RelativeLayout popUpSpaceContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.detailTv = detailTv;
    this.dismissOk = dismissOk;
    this.okIv = okIv;
    this.okLayout = okLayout;
    this.popUpContentContainer = popUpContentContainer;
    this.popUpSpaceContainer = popUpSpaceContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDetailPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDetailPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the popup root with parent-derived
    // layout params. Attachment happens only when requested below.
    View root = inflater.inflate(R.layout.title_detail_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDetailPopupLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go detail_tv, dismiss_ok, okIv, ok_layout, pop_up_content_container,
    // pop_up_space_container, then title_tv. If detail_tv and dismiss_ok exist but okIv does not,
    // id is R.id.okIv at the break, and its name is reported.
    missingId: {
      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.dismiss_ok;
      TextView dismissOk = ViewBindings.findChildViewById(rootView, id);
      if (dismissOk == null) {
        break missingId;
      }

      id = R.id.okIv;
      ImageView okIv = ViewBindings.findChildViewById(rootView, id);
      if (okIv == null) {
        break missingId;
      }

      id = R.id.ok_layout;
      RelativeLayout okLayout = ViewBindings.findChildViewById(rootView, id);
      if (okLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_content_container;
      LinearLayout popUpContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popUpContentContainer == null) {
        break missingId;
      }

      id = R.id.pop_up_space_container;
      RelativeLayout popUpSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (popUpSpaceContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All seven lookups succeeded here, so every field passed is non-null. The cast requires the
      // root to be a RelativeLayout.
      return new TitleDetailPopupLayoutBinding((RelativeLayout) rootView, detailTv, dismissOk,
          okIv, okLayout, popUpContentContainer, popUpSpaceContainer, titleTv);
    }
    // Reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
