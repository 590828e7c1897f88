/*
 * Gives typed access to the four required children of the multi_row_input_form layout, whose root
 * is a RelativeLayout. inflate builds the layout, optionally attaches it, and passes the root to
 * bind. bind resolves the divider, the two text views and the edit field in order. It throws on
 * the first one that is missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class MultiRowInputFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView necessaryTv;

  private MultiRowInputFormBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView errorTv, @NonNull EditText inputEt, @NonNull TextView necessaryTv) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.errorTv = errorTv;
    this.inputEt = inputEt;
    this.necessaryTv = necessaryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiRowInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiRowInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned itself rather than parent because attachToRoot is false. A true
    // attachToParent relies on parent being non-null for the addView call.
    View root = inflater.inflate(R.layout.multi_row_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiRowInputFormBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // The generic lookup infers EditText from this assignment. If a view with this id exists but
      // is not an EditText, a ClassCastException is raised here rather than the missing-view
      // error.
      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.necessary_tv;
      TextView necessaryTv = ViewBindings.findChildViewById(rootView, id);
      if (necessaryTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all four children have been
      // resolved.
      return new MultiRowInputFormBinding((RelativeLayout) rootView, bottomDivider, errorTv,
          inputEt, necessaryTv);
    }
    // id names the lookup that returned null, and getResourceName expands it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
