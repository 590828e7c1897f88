/*
 * Inflates the ez_listitem_singlechoice layout, or wraps a copy that is already inflated, and
 * exposes its radio button and title text as typed fields. Each inflate path ends in bind, which
 * checks the children in a fixed order and returns a holder only when both are present. Otherwise
 * it throws, naming the first absent id.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

public final class EzListitemSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton mdControl;

  @NonNull
  public final AppCompatTextView mdTitle;

  private EzListitemSinglechoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton mdControl, @NonNull AppCompatTextView mdTitle) {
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
  public static EzListitemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to anything, and the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzListitemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attachToRoot is false. Adding to parent happens
    // only below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ez_listitem_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzListitemSinglechoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break carries out the resource id that failed. For
    // example, if md_control is absent, the method exits at the first check and md_title is never
    // looked up.
    missingId: {
      id = R.id.md_control;
      AppCompatRadioButton mdControl = ViewBindings.findChildViewById(rootView, id);
      if (mdControl == null) {
        break missingId;
      }

      id = R.id.md_title;
      AppCompatTextView mdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EzListitemSinglechoiceBinding((LinearLayout) rootView, mdControl, mdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
