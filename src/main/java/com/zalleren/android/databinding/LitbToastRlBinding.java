/*
 * Binds the toast layout, a LinearLayout root holding one required TextView, messagetv. inflate
 * creates the tree and passes it to bind, which either finds messagetv or throws an exception
 * naming its ID, so a returned binding always has both views set.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LitbToastRlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messagetv;

  private LitbToastRlBinding(@NonNull LinearLayout rootView, @NonNull TextView messagetv) {
    this.rootView = rootView;
    this.messagetv = messagetv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitbToastRlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitbToastRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does it below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.litb_toast_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitbToastRlBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    missingId: {
      id = R.id.messagetv;
      TextView messagetv = ViewBindings.findChildViewById(rootView, id);
      if (messagetv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LitbToastRlBinding((LinearLayout) rootView, messagetv);
    }
    // With a single lookup, id can only be R.id.messagetv when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
