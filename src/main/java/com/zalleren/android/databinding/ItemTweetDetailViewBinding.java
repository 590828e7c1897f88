/*
 * Wraps the item_tweet_detail_view layout so its views can be used through typed fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up six required child
 * views by id and stores them, with the ConstraintLayout root, in final fields. Callers can either
 * inflate a new tree or pass an existing root to bind. Either way, every field is non-null once a
 * binding is returned, because bind throws rather than build a partial binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemTweetDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final LinearLayout llProductRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTweetDesc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View underLine;

  /**
   * Private, so the only instances are those bind builds after it has found every view.
   */
  private ItemTweetDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOfficial, @NonNull LinearLayout llProductRoot, @NonNull TextView tvDate,
      @NonNull TextView tvTweetDesc, @NonNull TextView tvUserName, @NonNull View underLine) {
    this.rootView = rootView;
    this.ivOfficial = ivOfficial;
    this.llProductRoot = llProductRoot;
    this.tvDate = tvDate;
    this.tvTweetDesc = tvTweetDesc;
    this.tvUserName = tvUserName;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTweetDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTweetDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // The addView below does the attaching, which means a true flag with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.item_tweet_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTweetDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first view not
    // found. For example, if tvDate is absent, the search stops there and tvTweetDesc onward are
    // never looked up.
    missingId: {
      id = R.id.ivOfficial;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.llProductRoot;
      LinearLayout llProductRoot = ViewBindings.findChildViewById(rootView, id);
      if (llProductRoot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTweetDesc;
      TextView tvTweetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTweetDesc == null) {
        break missingId;
      }

      // This ID is read from the com.miniinthebox.android R class while the other IDs here come
      // from com.zalleren.android, so both must resolve to the same view in this layout.
      id = com.miniinthebox.android.R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTweetDetailViewBinding((ConstraintLayout) rootView, ivOfficial, llProductRoot,
          tvDate, tvTweetDesc, tvUserName, underLine);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
