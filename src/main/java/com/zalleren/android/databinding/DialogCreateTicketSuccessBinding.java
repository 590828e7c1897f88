/*
 * Binds the dialog_create_ticket_success layout. inflate builds the view tree, bind looks up six
 * required children, and the constructor stores them together with the LinearLayout root. The
 * imported R belongs to a different package than the layout, so the layout name is fully qualified
 * and the ids mix three R classes. Only the int values matter to the lookups. An absent child
 * aborts binding with a NullPointerException carrying that id's resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class DialogCreateTicketSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCheckTicket;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final TextView tvTitle;

  private DialogCreateTicketSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull AppCompatTextView tvCheckTicket, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvOrderDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCheckTicket = tvCheckTicket;
    this.tvContent = tvContent;
    this.tvOrderDetail = tvOrderDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is qualified because the imported R is another package's. attachToRoot is
    // false so the call returns the layout root rather than the parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.dialog_create_ticket_success,
        parent, false);
    // The root is added as the parent's last child only on request; the binding is built the same
    // way either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTicketSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvCheckTicket;
      AppCompatTextView tvCheckTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTicket == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to whatever type the local declares. tvContent
      // accepts any TextView, while tvOrderDetail needs an AppCompatTextView, so a widget of the
      // wrong class throws ClassCastException.
      id = com.miniinthebox.android.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvOrderDetail;
      AppCompatTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCreateTicketSuccessBinding((LinearLayout) rootView, ivClose, ivIcon,
          tvCheckTicket, tvContent, tvOrderDetail, tvTitle);
    }
    // Reached only through a break. The message reads "Missing required view with ID:" followed by
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
