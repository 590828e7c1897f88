/*
 * Holds typed references to the views of the group_buy_reason_dialog layout: a ScrollView root
 * containing three buttons, two text views, two linear layouts and three plain View children.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass an already-inflated view straight to bind. bind looks each child up by id in a
 * fixed order and throws on the first one that is absent, so a binding that gets constructed never
 * holds a null field. All fields are final and set once by the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class GroupBuyReasonDialogBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; it stays private so callers reach it only through
   * getRoot, which returns it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final View dialogTitleSplitLine;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout message1;

  @NonNull
  public final Button neutralBtn;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View singleLine;

  @NonNull
  public final TextView title;

  private GroupBuyReasonDialogBinding(@NonNull ScrollView rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull View dialogTitleSplitLine,
      @NonNull LinearLayout layout, @NonNull TextView message, @NonNull LinearLayout message1,
      @NonNull Button neutralBtn, @NonNull View secondLine, @NonNull View singleLine,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogTitleSplitLine = dialogTitleSplitLine;
    this.layout = layout;
    this.message = message;
    this.message1 = message1;
    this.neutralBtn = neutralBtn;
    this.secondLine = secondLine;
    this.singleLine = singleLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root get no parent LayoutParams,
    // and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach and adds the root by hand afterwards; inflate then returns
    // the layout root rather than the parent, which bind needs because its cast and its child
    // lookups start from that root.
    View root = inflater.inflate(R.layout.group_buy_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyReasonDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break; only a
    // pass where every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title_split_line;
      View dialogTitleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleSplitLine == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message1;
      LinearLayout message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.neutral_btn;
      Button neutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (neutralBtn == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.single_line;
      View singleLine = ViewBindings.findChildViewById(rootView, id);
      if (singleLine == null) {
        break missingId;
      }

      // This id is read from a different package's R class than the others in this method, so the
      // lookup succeeds only if that id value matches the id the inflated layout set on its title
      // view.
      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here, after
      // all ten child lookups have passed.
      return new GroupBuyReasonDialogBinding((ScrollView) rootView, cancelBtn, confirmBtn,
          dialogTitleSplitLine, layout, message, message1, neutralBtn, secondLine, singleLine,
          title);
    }
    // id still holds the value assigned just before the break, so the message names the first
    // missing view: if cancel_btn is present but confirm_btn is absent, the message ends with
    // confirm_btn's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
