/*
 * Gives typed access to the sku_custom_select_layout layout: a LinearLayout root with an EditText
 * and two TextViews in final fields. The inflate overloads and bind follow one path: inflate the
 * layout without attaching, optionally add it to parent, then resolve skuedit, title and
 * title_star in that order, building the instance only when all three are found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class SkuCustomSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText skuedit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleStar;

  private SkuCustomSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText skuedit,
      @NonNull TextView title, @NonNull TextView titleStar) {
    this.rootView = rootView;
    this.skuedit = skuedit;
    this.title = title;
    this.titleStar = titleStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuCustomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left unattached; the
    // caller must add it to a view hierarchy to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuCustomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sku_custom_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuCustomSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.skuedit;
      EditText skuedit = ViewBindings.findChildViewById(rootView, id);
      if (skuedit == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_star;
      TextView titleStar = ViewBindings.findChildViewById(rootView, id);
      if (titleStar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; passing bind a view of another type throws
      // ClassCastException after the three lookups succeed.
      return new SkuCustomSelectLayoutBinding((LinearLayout) rootView, skuedit, title, titleStar);
    }
    // Reached only via break; if title is absent, its name is reported even when title_star is
    // absent too, because title is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
