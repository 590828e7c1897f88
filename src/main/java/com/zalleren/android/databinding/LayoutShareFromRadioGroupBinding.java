/*
 * Binds the layout_share_from_radio_group layout, a LinearLayout root that holds three
 * ShareFormRadioItem views, and exposes each one as a public final field. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view to bind directly. bind requires all three items; the first one missing stops the
 * lookup and produces an exception.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.ShareFormRadioItem;

public final class LayoutShareFromRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShareFormRadioItem sfriShareFormDistribute;

  @NonNull
  public final ShareFormRadioItem sfriShareFormLink;

  @NonNull
  public final ShareFormRadioItem sfriShareFormPic;

  private LayoutShareFromRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ShareFormRadioItem sfriShareFormDistribute,
      @NonNull ShareFormRadioItem sfriShareFormLink, @NonNull ShareFormRadioItem sfriShareFormPic) {
    this.rootView = rootView;
    this.sfriShareFormDistribute = sfriShareFormDistribute;
    this.sfriShareFormLink = sfriShareFormLink;
    this.sfriShareFormPic = sfriShareFormPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFromRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFromRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the returned view is this layout's root. A null parent
    // with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_share_from_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFromRadioGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order distribute, link, pic, and id tracks the current one. If both link
    // and pic are absent, the message names only sfri_share_form_link.
    missingId: {
      id = R.id.sfri_share_form_distribute;
      ShareFormRadioItem sfriShareFormDistribute = ViewBindings.findChildViewById(rootView, id);
      if (sfriShareFormDistribute == null) {
        break missingId;
      }

      id = R.id.sfri_share_form_link;
      ShareFormRadioItem sfriShareFormLink = ViewBindings.findChildViewById(rootView, id);
      if (sfriShareFormLink == null) {
        break missingId;
      }

      id = R.id.sfri_share_form_pic;
      ShareFormRadioItem sfriShareFormPic = ViewBindings.findChildViewById(rootView, id);
      if (sfriShareFormPic == null) {
        break missingId;
      }

      return new LayoutShareFromRadioGroupBinding((LinearLayout) rootView, sfriShareFormDistribute,
          sfriShareFormLink, sfriShareFormPic);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
