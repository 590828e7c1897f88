/*
 * Holds typed references to the views of the viewholder_track_info layout, a LinearLayout root
 * with twenty-two required descendants. Both inflate overloads create the layout and pass its root
 * to bind. bind finds each descendant by id in a fixed sequence and keeps the last id it tried in
 * a local variable. It then either builds the binding through the private constructor or throws an
 * exception naming the first absent view. Instances share no state, and every field is set once
 * and never reassigned.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.ui.view.CBAlignTextView;
import com.miniinthebox.android.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance and the only place
 * that checks that all twenty-two views exist.
 */
public final class ViewholderTrackInfoBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts its argument to LinearLayout, so passing a
   * root of another class ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView copyTrackingIdIv;

  @NonNull
  public final FlexboxLayout flEmail;

  @NonNull
  public final FlexboxLayout flPhone;

  @NonNull
  public final LinearLayout llDelivery;

  /**
   * This is a FlexboxLayout despite the ll prefix, so code that treats it as a LinearLayout will
   * not compile.
   */
  @NonNull
  public final FlexboxLayout llEtaTime;

  @NonNull
  public final AppCompatTextView logisticsChannelTv;

  @NonNull
  public final LinearLayout packageIdLl;

  @NonNull
  public final AppCompatTextView packageIdPreTv;

  @NonNull
  public final AppCompatTextView packageIdTv;

  @NonNull
  public final AppCompatTextView packageTimeTitleTv;

  @NonNull
  public final AppCompatTextView packageTimeTv;

  @NonNull
  public final LinearLayout productImagesLl;

  @NonNull
  public final ConstraintLayout trackingIdLl;

  @NonNull
  public final AppCompatTextView tvCodAmount;

  @NonNull
  public final AppCompatTextView tvDeliveryTitle;

  @NonNull
  public final AppCompatTextView tvEmailInfo;

  @NonNull
  public final AppCompatTextView tvPackageStatus;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final CBAlignTextView tvTrackId;

  @NonNull
  public final TextView tvTrackTip;

  @NonNull
  public final AppCompatTextView tvTrackingLink;

  /**
   * Parameters follow the same order as the lookups in bind. Many share the AppCompatTextView
   * type, so a reordering would still compile but bind the wrong views.
   */
  private ViewholderTrackInfoBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView copyTrackingIdIv, @NonNull FlexboxLayout flEmail,
      @NonNull FlexboxLayout flPhone, @NonNull LinearLayout llDelivery,
      @NonNull FlexboxLayout llEtaTime, @NonNull AppCompatTextView logisticsChannelTv,
      @NonNull LinearLayout packageIdLl, @NonNull AppCompatTextView packageIdPreTv,
      @NonNull AppCompatTextView packageIdTv, @NonNull AppCompatTextView packageTimeTitleTv,
      @NonNull AppCompatTextView packageTimeTv, @NonNull LinearLayout productImagesLl,
      @NonNull ConstraintLayout trackingIdLl, @NonNull AppCompatTextView tvCodAmount,
      @NonNull AppCompatTextView tvDeliveryTitle, @NonNull AppCompatTextView tvEmailInfo,
      @NonNull AppCompatTextView tvPackageStatus, @NonNull AppCompatTextView tvPhoneTitle,
      @NonNull CBAlignTextView tvTrackId, @NonNull TextView tvTrackTip,
      @NonNull AppCompatTextView tvTrackingLink) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.copyTrackingIdIv = copyTrackingIdIv;
    this.flEmail = flEmail;
    this.flPhone = flPhone;
    this.llDelivery = llDelivery;
    this.llEtaTime = llEtaTime;
    this.logisticsChannelTv = logisticsChannelTv;
    this.packageIdLl = packageIdLl;
    this.packageIdPreTv = packageIdPreTv;
    this.packageIdTv = packageIdTv;
    this.packageTimeTitleTv = packageTimeTitleTv;
    this.packageTimeTv = packageTimeTv;
    this.productImagesLl = productImagesLl;
    this.trackingIdLl = trackingIdLl;
    this.tvCodAmount = tvCodAmount;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvEmailInfo = tvEmailInfo;
    this.tvPackageStatus = tvPackageStatus;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTrackId = tvTrackId;
    this.tvTrackTip = tvTrackTip;
    this.tvTrackingLink = tvTrackingLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, not the parent that inflate may have added it to.
    return rootView;
  }

  @NonNull
  public static ViewholderTrackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTrackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching is done by hand
    // below so that bind still receives that root rather than the parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.viewholder_track_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTrackInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // Each lookup searches below rootView, and its result is cast to the declared type at
      // assignment. A view with the right id but the wrong class therefore throws a
      // ClassCastException rather than taking the break.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.copyTrackingIdIv;
      AppCompatImageView copyTrackingIdIv = ViewBindings.findChildViewById(rootView, id);
      if (copyTrackingIdIv == null) {
        break missingId;
      }

      id = R.id.flEmail;
      FlexboxLayout flEmail = ViewBindings.findChildViewById(rootView, id);
      if (flEmail == null) {
        break missingId;
      }

      id = R.id.flPhone;
      FlexboxLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.llDelivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.llEtaTime;
      FlexboxLayout llEtaTime = ViewBindings.findChildViewById(rootView, id);
      if (llEtaTime == null) {
        break missingId;
      }

      id = R.id.logisticsChannelTv;
      AppCompatTextView logisticsChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsChannelTv == null) {
        break missingId;
      }

      id = R.id.package_id_ll;
      LinearLayout packageIdLl = ViewBindings.findChildViewById(rootView, id);
      if (packageIdLl == null) {
        break missingId;
      }

      id = R.id.packageIdPreTv;
      AppCompatTextView packageIdPreTv = ViewBindings.findChildViewById(rootView, id);
      if (packageIdPreTv == null) {
        break missingId;
      }

      id = R.id.packageIdTv;
      AppCompatTextView packageIdTv = ViewBindings.findChildViewById(rootView, id);
      if (packageIdTv == null) {
        break missingId;
      }

      id = R.id.packageTimeTitleTv;
      AppCompatTextView packageTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.packageTimeTv;
      AppCompatTextView packageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTimeTv == null) {
        break missingId;
      }

      id = R.id.product_images_ll;
      LinearLayout productImagesLl = ViewBindings.findChildViewById(rootView, id);
      if (productImagesLl == null) {
        break missingId;
      }

      id = R.id.tracking_id_ll;
      // Declared as ConstraintLayout despite the ll suffix, so the layout must define
      // tracking_id_ll as a ConstraintLayout for this assignment to succeed.
      ConstraintLayout trackingIdLl = ViewBindings.findChildViewById(rootView, id);
      if (trackingIdLl == null) {
        break missingId;
      }

      id = R.id.tvCodAmount;
      AppCompatTextView tvCodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      AppCompatTextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_email_info;
      AppCompatTextView tvEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInfo == null) {
        break missingId;
      }

      id = R.id.tvPackageStatus;
      AppCompatTextView tvPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackId;
      // The view with this id must be a CBAlignTextView or a subclass of it.
      CBAlignTextView tvTrackId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackId == null) {
        break missingId;
      }

      id = R.id.tvTrackTip;
      TextView tvTrackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackTip == null) {
        break missingId;
      }

      id = R.id.tv_tracking_link;
      AppCompatTextView tvTrackingLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingLink == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views, so no argument passed to the
      // constructor is null.
      return new ViewholderTrackInfoBinding((LinearLayout) rootView, bottomLine, copyTrackingIdIv,
          flEmail, flPhone, llDelivery, llEtaTime, logisticsChannelTv, packageIdLl, packageIdPreTv,
          packageIdTv, packageTimeTitleTv, packageTimeTv, productImagesLl, trackingIdLl, tvCodAmount,
          tvDeliveryTitle, tvEmailInfo, tvPackageStatus, tvPhoneTitle, tvTrackId, tvTrackTip,
          tvTrackingLink);
    }
    // This is reached only through a break, so id holds the first lookup that failed. For example,
    // if tvTrackTip, the twenty-first lookup, is absent, the first twenty succeed, id is set to
    // R.id.tvTrackTip, and the twenty-second lookup is never tried. Only that one name appears in
    // the message, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, so callers catching a different
    // exception type will not see them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
