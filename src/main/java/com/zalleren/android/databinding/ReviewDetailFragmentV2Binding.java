/*
 * Binds the review_detail_fragment_v2 layout to thirteen typed child views plus its RelativeLayout
 * root, among them the reply input, the like and reply rows and a LoadingInfoView. The inflate
 * overloads create the tree and delegate to bind. bind looks each id up beneath the root in
 * declaration order and builds the binding only when all thirteen are found. On the first missing
 * id it throws a NullPointerException that carries the resource name of that id. Once built, the
 * binding holds no mutable state, so callers can read the fields freely from the thread that owns
 * the views.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LoadingInfoView;

public final class ReviewDetailFragmentV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText communityDetailReplyEdit;

  @NonNull
  public final RelativeLayout communityDetailReplyLayout;

  @NonNull
  public final TextView communityDetailReplySend;

  /**
   * Bound through R.id.fragmentContainer, a different id from the R.id.fragment_container that
   * ReviewDetailActivityV2Binding uses for its field of the same name, so the two layouts are not
   * interchangeable here.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView likeIconV2;

  @NonNull
  public final RelativeLayout likeRlV2;

  /**
   * findChildViewById is generic and returns whatever view carries the id; if that view is not a
   * LoadingInfoView, the assignment in bind throws ClassCastException rather than reporting a
   * missing view.
   */
  @NonNull
  public final LoadingInfoView loadingInfoView;

  @NonNull
  public final ImageView replyIconV2;

  @NonNull
  public final RelativeLayout replyRlV2;

  @NonNull
  public final View rootBottomView;

  @NonNull
  public final TextView tvItemOverview;

  @NonNull
  public final TextView userReviewLikeTvV2;

  @NonNull
  public final TextView userReviewReplyTvV2;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private ReviewDetailFragmentV2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText communityDetailReplyEdit,
      @NonNull RelativeLayout communityDetailReplyLayout,
      @NonNull TextView communityDetailReplySend, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView likeIconV2, @NonNull RelativeLayout likeRlV2,
      @NonNull LoadingInfoView loadingInfoView, @NonNull ImageView replyIconV2,
      @NonNull RelativeLayout replyRlV2, @NonNull View rootBottomView,
      @NonNull TextView tvItemOverview, @NonNull TextView userReviewLikeTvV2,
      @NonNull TextView userReviewReplyTvV2) {
    this.rootView = rootView;
    this.communityDetailReplyEdit = communityDetailReplyEdit;
    this.communityDetailReplyLayout = communityDetailReplyLayout;
    this.communityDetailReplySend = communityDetailReplySend;
    this.fragmentContainer = fragmentContainer;
    this.likeIconV2 = likeIconV2;
    this.likeRlV2 = likeRlV2;
    this.loadingInfoView = loadingInfoView;
    this.replyIconV2 = replyIconV2;
    this.replyRlV2 = replyRlV2;
    this.rootBottomView = rootBottomView;
    this.tvItemOverview = tvItemOverview;
    this.userReviewLikeTvV2 = userReviewLikeTvV2;
    this.userReviewReplyTvV2 = userReviewReplyTvV2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDetailFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply;
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.review_detail_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDetailFragmentV2Binding bind(@NonNull View rootView) {
    // id is shared across all thirteen lookups; it always holds the id of the lookup that ran
    // last, which is the one that failed whenever control leaves the block by break.
    int id;
    missingId: {
      id = R.id.community_detail_reply_edit;
      EditText communityDetailReplyEdit = ViewBindings.findChildViewById(rootView, id);
      if (communityDetailReplyEdit == null) {
        break missingId;
      }

      id = R.id.community_detail_reply_layout;
      RelativeLayout communityDetailReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityDetailReplyLayout == null) {
        break missingId;
      }

      id = R.id.community_detail_reply_send;
      TextView communityDetailReplySend = ViewBindings.findChildViewById(rootView, id);
      if (communityDetailReplySend == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.like_icon_v2;
      ImageView likeIconV2 = ViewBindings.findChildViewById(rootView, id);
      if (likeIconV2 == null) {
        break missingId;
      }

      id = R.id.like_rl_v2;
      RelativeLayout likeRlV2 = ViewBindings.findChildViewById(rootView, id);
      if (likeRlV2 == null) {
        break missingId;
      }

      id = R.id.loadingInfoView;
      // The field and the id are both named loadingInfoView in camel case, unlike most ids in this
      // layout.
      LoadingInfoView loadingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfoView == null) {
        break missingId;
      }

      id = R.id.reply_icon_v2;
      ImageView replyIconV2 = ViewBindings.findChildViewById(rootView, id);
      if (replyIconV2 == null) {
        break missingId;
      }

      id = R.id.reply_rl_v2;
      RelativeLayout replyRlV2 = ViewBindings.findChildViewById(rootView, id);
      if (replyRlV2 == null) {
        break missingId;
      }

      id = R.id.root_bottom_view;
      View rootBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rootBottomView == null) {
        break missingId;
      }

      id = R.id.tv_item_overview;
      TextView tvItemOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOverview == null) {
        break missingId;
      }

      id = R.id.user_review_like_tv_v2;
      TextView userReviewLikeTvV2 = ViewBindings.findChildViewById(rootView, id);
      if (userReviewLikeTvV2 == null) {
        break missingId;
      }

      id = R.id.user_review_reply_tv_v2;
      TextView userReviewReplyTvV2 = ViewBindings.findChildViewById(rootView, id);
      if (userReviewReplyTvV2 == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new ReviewDetailFragmentV2Binding((RelativeLayout) rootView, communityDetailReplyEdit,
          communityDetailReplyLayout, communityDetailReplySend, fragmentContainer, likeIconV2,
          likeRlV2, loadingInfoView, replyIconV2, replyRlV2, rootBottomView, tvItemOverview,
          userReviewLikeTvV2, userReviewReplyTvV2);
    }
    // The local variable reuses the label's name; Java keeps labels and variables in separate
    // namespaces, so this compiles and refers to the String.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
