/*
 * Holds typed references to the three required child views of the reply_comment_item layout so
 * callers avoid repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves the children in a fixed order and stops at the first one it cannot find,
 * throwing an error that names that view's resource. The references are set once in the private
 * constructor and never change, so a returned binding holds every view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CommentReplyApproveLayoutView;

public final class ReplyCommentItemBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentReplyApproveLayoutView cravlReplyCommentApproveview;

  @NonNull
  public final TextView replyCommentTv;

  @NonNull
  public final View viewReplyCommentItemUnapproveCover;

  private ReplyCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentReplyApproveLayoutView cravlReplyCommentApproveview,
      @NonNull TextView replyCommentTv, @NonNull View viewReplyCommentItemUnapproveCover) {
    this.rootView = rootView;
    this.cravlReplyCommentApproveview = cravlReplyCommentApproveview;
    this.replyCommentTv = replyCommentTv;
    this.viewReplyCommentItemUnapproveCover = viewReplyCommentItemUnapproveCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the inflater can build layout params from the parent
    // while the add happens in the next step; if attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.reply_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id, so
    // the message below names exactly that view.
    missingId: {
      id = R.id.cravl_reply_comment_approveview;
      CommentReplyApproveLayoutView cravlReplyCommentApproveview = ViewBindings.findChildViewById(rootView, id);
      if (cravlReplyCommentApproveview == null) {
        break missingId;
      }

      id = R.id.reply_comment_tv;
      TextView replyCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentTv == null) {
        break missingId;
      }

      id = R.id.view_reply_comment_item_unapprove_cover;
      View viewReplyCommentItemUnapproveCover = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyCommentItemUnapproveCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ReplyCommentItemBinding((RelativeLayout) rootView, cravlReplyCommentApproveview,
          replyCommentTv, viewReplyCommentItemUnapproveCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
