/*
 * Binds ios_listview_header, a LinearLayout root whose seven children (an arrow image, a progress
 * bar, hint and time text views and the layouts grouping them) are each looked up by bind and kept
 * in public final fields. inflate builds the tree and delegates to bind, and the private
 * constructor is reachable only from bind, so every field of a returned binding is non-null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class IosListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iosListviewHeaderArrow;

  @NonNull
  public final RelativeLayout iosListviewHeaderContent;

  @NonNull
  public final TextView iosListviewHeaderHintTextview;

  @NonNull
  public final ProgressBar iosListviewHeaderProgressbar;

  @NonNull
  public final LinearLayout iosListviewHeaderText;

  @NonNull
  public final TextView iosListviewHeaderTime;

  @NonNull
  public final LinearLayout iosListviewHeaderTimeview;

  private IosListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iosListviewHeaderArrow,
      @NonNull RelativeLayout iosListviewHeaderContent,
      @NonNull TextView iosListviewHeaderHintTextview,
      @NonNull ProgressBar iosListviewHeaderProgressbar,
      @NonNull LinearLayout iosListviewHeaderText, @NonNull TextView iosListviewHeaderTime,
      @NonNull LinearLayout iosListviewHeaderTimeview) {
    this.rootView = rootView;
    this.iosListviewHeaderArrow = iosListviewHeaderArrow;
    this.iosListviewHeaderContent = iosListviewHeaderContent;
    this.iosListviewHeaderHintTextview = iosListviewHeaderHintTextview;
    this.iosListviewHeaderProgressbar = iosListviewHeaderProgressbar;
    this.iosListviewHeaderText = iosListviewHeaderText;
    this.iosListviewHeaderTime = iosListviewHeaderTime;
    this.iosListviewHeaderTimeview = iosListviewHeaderTimeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the view is added separately
    // so that root, not parent, is what bind receives. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ios_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosListviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The seven lookups run in a fixed order and the first null breaks out of the block; a layout
    // missing both the time text and its container would report ios_listview_header_time, which is
    // checked first.
    missingId: {
      id = R.id.ios_listview_header_arrow;
      ImageView iosListviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.ios_listview_header_content;
      RelativeLayout iosListviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.ios_listview_header_hint_textview;
      TextView iosListviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.ios_listview_header_progressbar;
      ProgressBar iosListviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.ios_listview_header_text;
      // Typed as a LinearLayout even though named text, so the layout must declare this id on a
      // LinearLayout or the assignment throws ClassCastException.
      LinearLayout iosListviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewHeaderText == null) {
        break missingId;
      }

      id = R.id.ios_listview_header_time;
      TextView iosListviewHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewHeaderTime == null) {
        break missingId;
      }

      id = R.id.ios_listview_header_timeview;
      LinearLayout iosListviewHeaderTimeview = ViewBindings.findChildViewById(rootView, id);
      if (iosListviewHeaderTimeview == null) {
        break missingId;
      }

      // Only reached when all seven lookups are non-null; the cast of rootView requires the
      // inflated root to be a LinearLayout.
      return new IosListviewHeaderBinding((LinearLayout) rootView, iosListviewHeaderArrow,
          iosListviewHeaderContent, iosListviewHeaderHintTextview, iosListviewHeaderProgressbar,
          iosListviewHeaderText, iosListviewHeaderTime, iosListviewHeaderTimeview);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
