/*
 * Gives typed access to the views of dialog_member_bought, whose root is a ConstraintLayout
 * holding a button, three images and two text views. inflate produces the view tree and passes its
 * root to bind. bind checks each id in turn and builds the binding only when all six are found;
 * otherwise it throws a NullPointerException naming the first missing id. Field names are
 * camel-case forms of snake_case ids such as btn_ok, so searching the layout for a field name will
 * not find its id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class DialogMemberBoughtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView memberDialogBottom;

  @NonNull
  public final ImageView memberDialogIcon;

  @NonNull
  public final ImageView memberDialogTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogMemberBoughtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull ImageView memberDialogBottom,
      @NonNull ImageView memberDialogIcon, @NonNull ImageView memberDialogTop,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.memberDialogBottom = memberDialogBottom;
    this.memberDialogIcon = memberDialogIcon;
    this.memberDialogTop = memberDialogTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind requires. The optional
    // addView then attaches it, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberBoughtBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path below reports the right view.
    int id;
    missingId: {
      // The link from id btn_ok to field btnOk comes only from this sequence; no name matching
      // happens at runtime.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.member_dialog_bottom;
      ImageView memberDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogBottom == null) {
        break missingId;
      }

      id = R.id.member_dialog_icon;
      ImageView memberDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogIcon == null) {
        break missingId;
      }

      id = R.id.member_dialog_top;
      ImageView memberDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (memberDialogTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title comes from another package's R. The int must equal the id the layout assigns, or
      // the lookup returns null and binding fails on this view.
      id = com.miniinthebox.android.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogMemberBoughtBinding((ConstraintLayout) rootView, btnOk, memberDialogBottom,
          memberDialogIcon, memberDialogTop, tvContent, tvTitle);
    }
    // Builds the message from the resource name of the id that broke the block, e.g. one ending in
    // id/btn_ok when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
