/*
 * Inflates the ez_listitem_multichoice layout, or wraps a copy that is already inflated, and
 * exposes its checkbox and title text as typed fields. Both inflate overloads end in bind, which
 * finds each required child by id and builds an immutable holder. If a child is missing, no holder
 * is built and the exception names that id.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

public final class EzListitemMultichoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox mdControl;

  @NonNull
  public final AppCompatTextView mdTitle;

  private EzListitemMultichoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox mdControl, @NonNull AppCompatTextView mdTitle) {
    this.rootView = rootView;
    this.mdControl = mdControl;
    this.mdTitle = mdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzListitemMultichoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzListitemMultichoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent.
    // parent, when given, only supplies layout parameters, and attaching happens in the next step.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ez_listitem_multichoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzListitemMultichoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first child not
    // found. For example, a layout without md_title exits at the second check, and the message
    // names md_title.
    missingId: {
      id = R.id.md_control;
      AppCompatCheckBox mdControl = ViewBindings.findChildViewById(rootView, id);
      if (mdControl == null) {
        break missingId;
      }

      id = R.id.md_title;
      AppCompatTextView mdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new EzListitemMultichoiceBinding((LinearLayout) rootView, mdControl, mdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
