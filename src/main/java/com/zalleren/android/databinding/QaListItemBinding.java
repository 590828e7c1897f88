/*
 * Holds typed references to the fixed set of fourteen child views of the qa_list_item layout, so
 * callers reach them without repeated lookups. Both inflate overloads create the layout and hand
 * its root to bind, and bind can also be called directly on a view that is already inflated. bind
 * resolves the children by ID in a fixed order and stops at the first one that is absent, throwing
 * with that ID's resource name. Otherwise it passes all fourteen children, with the root, to the
 * private constructor. An instance keeps no other state, and its final fields never change after
 * construction.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class QaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCountTv;

  @NonNull
  public final RelativeLayout answerGateRl;

  /**
   * Typed as ImageView whatever its suffix suggests. bind assigns the lookup result to this type,
   * so a different widget class under answer_gate_tv raises ClassCastException.
   */
  @NonNull
  public final ImageView answerGateTv;

  @NonNull
  public final LinearLayout answerViewAllLayout;

  @NonNull
  public final ImageView moreAnswerArrow;

  @NonNull
  public final LinearLayout moreAnswerLayout;

  @NonNull
  public final TextView qaItemBy;

  @NonNull
  public final TextView qaItemDate;

  @NonNull
  public final LinearLayout qaItemQuestionLayout;

  @NonNull
  public final TextView qaItemQuestionTitle;

  @NonNull
  public final TextView qaItemQuestionTxt;

  @NonNull
  public final TextView qaItemTitle;

  @NonNull
  public final RelativeLayout viewAllLayout;

  @NonNull
  public final TextView viewallTv;

  /**
   * This constructor is private, so bind is the only path that creates instances. It stores each
   * argument unchecked and relies on bind having already rejected every null lookup.
   */
  private QaListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answerCountTv,
      @NonNull RelativeLayout answerGateRl, @NonNull ImageView answerGateTv,
      @NonNull LinearLayout answerViewAllLayout, @NonNull ImageView moreAnswerArrow,
      @NonNull LinearLayout moreAnswerLayout, @NonNull TextView qaItemBy,
      @NonNull TextView qaItemDate, @NonNull LinearLayout qaItemQuestionLayout,
      @NonNull TextView qaItemQuestionTitle, @NonNull TextView qaItemQuestionTxt,
      @NonNull TextView qaItemTitle, @NonNull RelativeLayout viewAllLayout,
      @NonNull TextView viewallTv) {
    this.rootView = rootView;
    this.answerCountTv = answerCountTv;
    this.answerGateRl = answerGateRl;
    this.answerGateTv = answerGateTv;
    this.answerViewAllLayout = answerViewAllLayout;
    this.moreAnswerArrow = moreAnswerArrow;
    this.moreAnswerLayout = moreAnswerLayout;
    this.qaItemBy = qaItemBy;
    this.qaItemDate = qaItemDate;
    this.qaItemQuestionLayout = qaItemQuestionLayout;
    this.qaItemQuestionTitle = qaItemQuestionTitle;
    this.qaItemQuestionTxt = qaItemQuestionTxt;
    this.qaItemTitle = qaItemTitle;
    this.viewAllLayout = viewAllLayout;
    this.viewallTv = viewallTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static QaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout gets no parent, so it receives no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which is the view bind needs. parent is still passed so that its layout params
    // apply.
    View root = inflater.inflate(R.layout.qa_list_item, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. A true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block, skipping the return and landing on the throw,
    // while id still holds the ID just tried. For example, if answer_count_tv is found but
    // answer_gate_rl is not, id equals R.id.answer_gate_rl when the break runs.
    missingId: {
      id = R.id.answer_count_tv;
      TextView answerCountTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCountTv == null) {
        break missingId;
      }

      id = R.id.answer_gate_rl;
      RelativeLayout answerGateRl = ViewBindings.findChildViewById(rootView, id);
      if (answerGateRl == null) {
        break missingId;
      }

      id = R.id.answer_gate_tv;
      ImageView answerGateTv = ViewBindings.findChildViewById(rootView, id);
      if (answerGateTv == null) {
        break missingId;
      }

      id = R.id.answer_view_all_layout;
      LinearLayout answerViewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerViewAllLayout == null) {
        break missingId;
      }

      id = R.id.more_answer_arrow;
      ImageView moreAnswerArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreAnswerArrow == null) {
        break missingId;
      }

      id = R.id.more_answer_layout;
      LinearLayout moreAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAnswerLayout == null) {
        break missingId;
      }

      id = R.id.qa_item_by;
      TextView qaItemBy = ViewBindings.findChildViewById(rootView, id);
      if (qaItemBy == null) {
        break missingId;
      }

      id = R.id.qa_item_date;
      TextView qaItemDate = ViewBindings.findChildViewById(rootView, id);
      if (qaItemDate == null) {
        break missingId;
      }

      id = R.id.qa_item_question_layout;
      LinearLayout qaItemQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaItemQuestionLayout == null) {
        break missingId;
      }

      id = R.id.qa_item_question_title;
      TextView qaItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaItemQuestionTitle == null) {
        break missingId;
      }

      id = R.id.qa_item_question_txt;
      TextView qaItemQuestionTxt = ViewBindings.findChildViewById(rootView, id);
      if (qaItemQuestionTxt == null) {
        break missingId;
      }

      id = R.id.qa_item_title;
      TextView qaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaItemTitle == null) {
        break missingId;
      }

      id = R.id.view_all_layout;
      RelativeLayout viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.viewall_tv;
      TextView viewallTv = ViewBindings.findChildViewById(rootView, id);
      if (viewallTv == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned non-null.
      return new QaListItemBinding((LinearLayout) rootView, answerCountTv, answerGateRl,
          answerGateTv, answerViewAllLayout, moreAnswerArrow, moreAnswerLayout, qaItemBy, qaItemDate,
          qaItemQuestionLayout, qaItemQuestionTitle, qaItemQuestionTxt, qaItemTitle, viewAllLayout,
          viewallTv);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like id/answer_gate_rl and identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
