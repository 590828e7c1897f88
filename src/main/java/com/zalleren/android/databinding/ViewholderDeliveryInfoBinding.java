/*
 * Gives typed access to seven child views of the viewholder_delivery_info layout under a
 * LinearLayout root: one AppCompatImageView and six AppCompatTextViews. inflate creates the view
 * tree detached, adds it to the parent if asked, then calls bind. bind checks the children one id
 * at a time and returns a binding only when all seven are present; otherwise it throws with the
 * resource name of the first absent one. The constructor is private and the fields final, so a
 * binding always refers to a full set of views found in one tree.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ViewholderDeliveryInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrompt;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvModifyAddress;

  @NonNull
  public final AppCompatTextView tvModifyPrompt;

  @NonNull
  public final AppCompatTextView tvModifyStatus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewholderDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPrompt, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvModifyAddress, @NonNull AppCompatTextView tvModifyPrompt,
      @NonNull AppCompatTextView tvModifyStatus, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPrompt = ivPrompt;
    this.tvAddress = tvAddress;
    this.tvModifyAddress = tvModifyAddress;
    this.tvModifyPrompt = tvModifyPrompt;
    this.tvModifyStatus = tvModifyStatus;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-generated layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against the parent with attachToRoot false gives the root layout params that suit
    // that parent, while the addView below does the adding.
    View root = inflater.inflate(R.layout.viewholder_delivery_info, parent, false);
    // attachToRoot true needs a non-null parent, because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeliveryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id still naming that view, so only the first missing id
    // is reported; if both tv_modify_prompt and tv_title were absent, the message would name
    // tv_modify_prompt.
    missingId: {
      id = R.id.iv_prompt;
      // findChildViewById searches the views under rootView and gives null when none has the id.
      AppCompatImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_modify_address;
      AppCompatTextView tvModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyAddress == null) {
        break missingId;
      }

      id = R.id.tv_modify_prompt;
      AppCompatTextView tvModifyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPrompt == null) {
        break missingId;
      }

      id = R.id.tv_modify_status;
      AppCompatTextView tvModifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyStatus == null) {
        break missingId;
      }

      // These last two ids come from com.miniinthebox.android.R, while the layout and the other
      // ids come from com.zalleren.android.R.
      id = com.miniinthebox.android.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewholderDeliveryInfoBinding((LinearLayout) rootView, ivPrompt, tvAddress,
          tvModifyAddress, tvModifyPrompt, tvModifyStatus, tvName, tvTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than building a partial binding keeps each public field non-null, as
    // annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
