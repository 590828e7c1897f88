/*
 * Gives typed access to the sku_qt_select_layout layout: a LinearLayout root holding two
 * ImageViews, an EditText and two TextViews in final fields. Either inflate overload inflates the
 * layout, optionally adds it to parent, and hands the root to bind, which looks up qtadd, qtdec,
 * skuedit, title_star and title_txt in that order and throws naming the first one it cannot find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class SkuQtSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qtadd;

  @NonNull
  public final ImageView qtdec;

  @NonNull
  public final EditText skuedit;

  @NonNull
  public final TextView titleStar;

  @NonNull
  public final TextView titleTxt;

  private SkuQtSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView qtadd,
      @NonNull ImageView qtdec, @NonNull EditText skuedit, @NonNull TextView titleStar,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.qtadd = qtadd;
    this.qtdec = qtdec;
    this.skuedit = skuedit;
    this.titleStar = titleStar;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, so after inflate with attachToParent true it is the added
    // child, not parent.
    return rootView;
  }

  @NonNull
  public static SkuQtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuQtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, comes back for bind;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.sku_qt_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuQtSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order matters only for the error: if qtdec and skuedit are both absent, the message names
    // qtdec.
    missingId: {
      id = R.id.qtadd;
      ImageView qtadd = ViewBindings.findChildViewById(rootView, id);
      if (qtadd == null) {
        break missingId;
      }

      id = R.id.qtdec;
      ImageView qtdec = ViewBindings.findChildViewById(rootView, id);
      if (qtdec == null) {
        break missingId;
      }

      id = R.id.skuedit;
      EditText skuedit = ViewBindings.findChildViewById(rootView, id);
      if (skuedit == null) {
        break missingId;
      }

      id = R.id.title_star;
      TextView titleStar = ViewBindings.findChildViewById(rootView, id);
      if (titleStar == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new SkuQtSelectLayoutBinding((LinearLayout) rootView, qtadd, qtdec, skuedit,
          titleStar, titleTxt);
    }
    // id holds the last value assigned before the break, which is the absent view's id, so its
    // resource name is what the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
