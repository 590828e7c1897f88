/*
 * Gives typed access to the views of the more_answer_item layout, whose root is a LinearLayout.
 * inflate builds the layout, optionally adds it to a parent, and then passes the root to bind,
 * which can also be called directly on an existing root. bind resolves seven required children in
 * a fixed order and constructs the binding only when all of them are present. If any is missing,
 * it throws a NullPointerException with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class MoreAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCustomNameTv;

  @NonNull
  public final ImageView answerFromLitbIm;

  @NonNull
  public final TextView answerItemDate;

  @NonNull
  public final TextView qaAnswerBy;

  @NonNull
  public final LinearLayout qaItemAnswerLayout;

  @NonNull
  public final TextView qaItemAnswerTxt;

  @NonNull
  public final View splitLine;

  private MoreAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerCustomNameTv, @NonNull ImageView answerFromLitbIm,
      @NonNull TextView answerItemDate, @NonNull TextView qaAnswerBy,
      @NonNull LinearLayout qaItemAnswerLayout, @NonNull TextView qaItemAnswerTxt,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.answerCustomNameTv = answerCustomNameTv;
    this.answerFromLitbIm = answerFromLitbIm;
    this.answerItemDate = answerItemDate;
    this.qaAnswerBy = qaAnswerBy;
    this.qaItemAnswerLayout = qaItemAnswerLayout;
    this.qaItemAnswerTxt = qaItemAnswerTxt;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself. Attaching is
    // done afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.more_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAnswerItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if
    // answer_item_date and split_line were both absent, the message would name only
    // answer_item_date.
    missingId: {
      id = R.id.answer_custom_name_tv;
      TextView answerCustomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCustomNameTv == null) {
        break missingId;
      }

      id = R.id.answer_from_litb_im;
      ImageView answerFromLitbIm = ViewBindings.findChildViewById(rootView, id);
      if (answerFromLitbIm == null) {
        break missingId;
      }

      id = R.id.answer_item_date;
      TextView answerItemDate = ViewBindings.findChildViewById(rootView, id);
      if (answerItemDate == null) {
        break missingId;
      }

      id = R.id.qa_answer_by;
      TextView qaAnswerBy = ViewBindings.findChildViewById(rootView, id);
      if (qaAnswerBy == null) {
        break missingId;
      }

      id = R.id.qa_item_answer_layout;
      LinearLayout qaItemAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaItemAnswerLayout == null) {
        break missingId;
      }

      id = R.id.qa_item_answer_txt;
      TextView qaItemAnswerTxt = ViewBindings.findChildViewById(rootView, id);
      if (qaItemAnswerTxt == null) {
        break missingId;
      }

      // split_line is bound as a plain View, so a view of any type that carries this id satisfies
      // the lookup.
      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for a root of another type,
      // even when all seven children were found.
      return new MoreAnswerItemBinding((LinearLayout) rootView, answerCustomNameTv,
          answerFromLitbIm, answerItemDate, qaAnswerBy, qaItemAnswerLayout, qaItemAnswerTxt,
          splitLine);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
