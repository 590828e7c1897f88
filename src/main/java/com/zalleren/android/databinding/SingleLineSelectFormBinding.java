/*
 * Gives typed access to the views of the single_line_select_form layout: a RelativeLayout root
 * plus three children held in final fields. Both inflate overloads end in bind, which looks the
 * children up by id in a fixed order and either builds the instance or throws naming the first id
 * it could not find; nothing changes after construction.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class SingleLineSelectFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView necessaryTv;

  @NonNull
  public final TextView selectDisplayTv;

  private SingleLineSelectFormBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView necessaryTv,
      @NonNull TextView selectDisplayTv) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.necessaryTv = necessaryTv;
    this.selectDisplayTv = selectDisplayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineSelectFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply LayoutParams but still
    // returns this layout's own root, which bind needs; attachToParent true requires a non-null
    // parent, as addView is called on it.
    View root = inflater.inflate(R.layout.single_line_select_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineSelectFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.necessary_tv;
      TextView necessaryTv = ViewBindings.findChildViewById(rootView, id);
      if (necessaryTv == null) {
        break missingId;
      }

      id = R.id.select_display_tv;
      TextView selectDisplayTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDisplayTv == null) {
        break missingId;
      }

      return new SingleLineSelectFormBinding((RelativeLayout) rootView, bottomDivider, necessaryTv,
          selectDisplayTv);
    }
    // Only a break reaches here, so id is the first lookup that returned null; if only
    // necessary_tv is absent, the message ends with its resource name, id/necessary_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
