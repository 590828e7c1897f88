/*
 * Turns the item_product_topic_layout layout, a ConstraintLayout root with one required text view,
 * into an object. The layout id btn_topic is exposed as the field btnTopic. inflate creates the
 * views and passes the root to bind, which throws if the child is absent and otherwise wraps the
 * root and the child.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTopic;

  private ItemProductTopicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnTopic) {
    this.rootView = rootView;
    this.btnTopic = btnTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of parent depends on the false flag here. Attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTopicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, btn_topic is the only id that can reach the error below.
    missingId: {
      id = R.id.btn_topic;
      AppCompatTextView btnTopic = ViewBindings.findChildViewById(rootView, id);
      if (btnTopic == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ItemProductTopicLayoutBinding((ConstraintLayout) rootView, btnTopic);
    }
    // The message carries the full resource name, for example ending in id/btn_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
