/*
 * Holds typed references into the layout_share_form_radio_item layout: a LinearLayout root
 * containing a check box, a FrameLayout content slot and a title TextView. The inflate overloads
 * build the tree and pass its top view to bind. bind resolves the three children in a fixed order
 * and either returns a holder with final fields or throws, naming the first ID it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutShareFormRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbShareFormRatioItemSelector;

  @NonNull
  public final FrameLayout flShareFormRadioItemContent;

  @NonNull
  public final TextView tvShareFormRadioItemTitle;

  private LayoutShareFormRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbShareFormRatioItemSelector,
      @NonNull FrameLayout flShareFormRadioItemContent,
      @NonNull TextView tvShareFormRadioItemTitle) {
    this.rootView = rootView;
    this.cbShareFormRatioItemSelector = cbShareFormRatioItemSelector;
    this.flShareFormRadioItemContent = flShareFormRadioItemContent;
    this.tvShareFormRadioItemTitle = tvShareFormRadioItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFormRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFormRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts to
    // LinearLayout. The optional parent only shapes the layout params, and the addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.layout_share_form_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFormRadioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. Because id is
    // reassigned before each lookup, a missing title view, for example, yields a message built
    // from the tv_share_form_radio_item_title resource name.
    missingId: {
      id = R.id.cb_share_form_ratio_item_selector;
      AppCompatCheckBox cbShareFormRatioItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (cbShareFormRatioItemSelector == null) {
        break missingId;
      }

      id = R.id.fl_share_form_radio_item_content;
      FrameLayout flShareFormRadioItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flShareFormRadioItemContent == null) {
        break missingId;
      }

      id = R.id.tv_share_form_radio_item_title;
      TextView tvShareFormRadioItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFormRadioItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view of another type is passed in as rootView.
      return new LayoutShareFormRadioItemBinding((LinearLayout) rootView,
          cbShareFormRatioItemSelector, flShareFormRadioItemContent, tvShareFormRadioItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
