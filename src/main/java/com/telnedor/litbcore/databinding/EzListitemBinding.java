/*
 * Binds the ez_listitem layout: a LinearLayout root holding one required text view with ID
 * md_title. inflate builds the layout, and bind looks the text view up, throwing with the ID's
 * resource name when it is absent.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

public final class EzListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView mdTitle;

  private EzListitemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView mdTitle) {
    this.rootView = rootView;
    this.mdTitle = mdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzListitemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means md_title was not found, so the message names
    // md_title.
    missingId: {
      id = R.id.md_title;
      AppCompatTextView mdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EzListitemBinding((LinearLayout) rootView, mdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EzListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ez_listitem, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
