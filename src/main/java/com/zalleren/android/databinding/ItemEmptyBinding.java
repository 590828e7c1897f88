/*
 * Wraps the item_empty layout, a RelativeLayout root holding an image and a text view, in a holder
 * with typed fields. inflate creates the view tree and hands it to bind. bind looks up the two
 * children by id and throws with the resource name of whichever is absent.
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

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoMessage;

  /**
   * Same object as the root view: bind assigns it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout noResult;

  @NonNull
  public final TextView tvNoMessage;

  private ItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoMessage,
      @NonNull RelativeLayout noResult, @NonNull TextView tvNoMessage) {
    this.rootView = rootView;
    this.ivNoMessage = ivNoMessage;
    this.noResult = noResult;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.iv_no_message;
      ImageView ivNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMessage == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot fail on a missing id; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout noResult = (RelativeLayout) rootView;

      id = R.id.tv_no_message;
      TextView tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      return new ItemEmptyBinding((RelativeLayout) rootView, ivNoMessage, noResult, tvNoMessage);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null. For
    // example, it holds tv_no_message if the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
