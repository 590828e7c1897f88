/*
 * Binds the action bar layout. inflate loads it and calls bind, which takes the root
 * RelativeLayout itself as actionBar and then finds four child views in the order leftbutton,
 * right_tv, rightbutton and title. If any child is missing, bind throws with that id's resource
 * name, and no binding is built.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class BaseActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as the private root field.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView leftbutton;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatImageView rightbutton;

  @NonNull
  public final AppCompatTextView title;

  private BaseActionBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull AppCompatImageView leftbutton, @NonNull AppCompatTextView rightTv,
      @NonNull AppCompatImageView rightbutton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.leftbutton = leftbutton;
    this.rightTv = rightTv;
    this.rightbutton = rightbutton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R, but the view ids come from the imported
    // com.miniinthebox.android.R. Lookups match by int value only.
    View root = inflater.inflate(com.zalleren.android.R.layout.base_action_bar, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      RelativeLayout actionBar = (RelativeLayout) rootView;

      id = R.id.leftbutton;
      AppCompatImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rightbutton;
      AppCompatImageView rightbutton = ViewBindings.findChildViewById(rootView, id);
      if (rightbutton == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups; only its int value matters
      // to the search.
      id = com.facebook.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseActionBarBinding((RelativeLayout) rootView, actionBar, leftbutton, rightTv,
          rightbutton, title);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
