/*
 * Binds the signintitle layout, whose RelativeLayout root holds a back image, a buycar text and a
 * title text. inflate creates the layout and passes it to bind, which finds the three children by
 * id and stops with a NullPointerException naming the first id that is missing. The root also
 * serves as the titlerl field, so titlerl never needs a lookup and can never be reported missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class SignintitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buycar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlerl;

  private SignintitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView buycar, @NonNull TextView title, @NonNull RelativeLayout titlerl) {
    this.rootView = rootView;
    this.back = back;
    this.buycar = buycar;
    this.title = title;
    this.titlerl = titlerl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignintitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignintitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's RelativeLayout root, which
    // bind then casts, rather than the parent.
    View root = inflater.inflate(R.layout.signintitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignintitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buycar;
      TextView buycar = ViewBindings.findChildViewById(rootView, id);
      if (buycar == null) {
        break missingId;
      }

      // This id is named through a fully qualified R class from another package, so it must
      // resolve to a view inside this layout for the lookup to succeed.
      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root layout itself is the titlerl view.
      RelativeLayout titlerl = (RelativeLayout) rootView;

      // titlerl and the stored root are the same object, so getRoot() and titlerl can be used
      // interchangeably; a root that is not a RelativeLayout throws ClassCastException at the cast
      // just above.
      return new SignintitleBinding((RelativeLayout) rootView, back, buycar, title, titlerl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
