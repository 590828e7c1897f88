/*
 * Binds the filter layout, a LinearLayout root, to typed fields that are mostly text views, image
 * icons and LinearLayout containers, plus one EditText. Callers get an instance from either
 * inflate overload, which inflates the layout and forwards its root, or from bind with a root they
 * already hold. bind resolves every child by ID in a single fixed sequence and returns a filled
 * object only when all lookups succeed. Otherwise it stops at the first absent view and throws a
 * NullPointerException naming it. The object holds references only and keeps no state of its own.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * set once there.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFilterApply;

  @NonNull
  public final TextView btnFilterReset;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final EditText editTypeId;

  @NonNull
  public final TextView featured;

  @NonNull
  public final ImageView iconFeatured;

  @NonNull
  public final ImageView iconRating;

  @NonNull
  public final ImageView iconReply;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final ImageView iconTypeIdSelection;

  @NonNull
  public final LinearLayout layoutFeatured;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTypeIdSelection;

  @NonNull
  public final TextView notFeatured;

  @NonNull
  public final TextView notReplied;

  @NonNull
  public final TextView ratingLevelSelection;

  @NonNull
  public final TextView ratingNegative;

  @NonNull
  public final TextView ratingPositive;

  @NonNull
  public final TextView replied;

  @NonNull
  public final TextView selectedTypeId;

  @NonNull
  public final TextView statusApproved;

  @NonNull
  public final TextView statusNoCensored;

  @NonNull
  public final TextView statusUnApproved;

  /**
   * Takes the root plus 26 views in a fixed positional order; since most share the TextView type,
   * the call in bind must match this order exactly or views land in the wrong fields while still
   * compiling.
   */
  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFilterApply,
      @NonNull TextView btnFilterReset, @NonNull TextView dateFrom, @NonNull TextView dateTo,
      @NonNull EditText editTypeId, @NonNull TextView featured, @NonNull ImageView iconFeatured,
      @NonNull ImageView iconRating, @NonNull ImageView iconReply, @NonNull ImageView iconStatus,
      @NonNull ImageView iconTypeIdSelection, @NonNull LinearLayout layoutFeatured,
      @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutReply,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutTypeIdSelection,
      @NonNull TextView notFeatured, @NonNull TextView notReplied,
      @NonNull TextView ratingLevelSelection, @NonNull TextView ratingNegative,
      @NonNull TextView ratingPositive, @NonNull TextView replied,
      @NonNull TextView selectedTypeId, @NonNull TextView statusApproved,
      @NonNull TextView statusNoCensored, @NonNull TextView statusUnApproved) {
    this.rootView = rootView;
    this.btnFilterApply = btnFilterApply;
    this.btnFilterReset = btnFilterReset;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.editTypeId = editTypeId;
    this.featured = featured;
    this.iconFeatured = iconFeatured;
    this.iconRating = iconRating;
    this.iconReply = iconReply;
    this.iconStatus = iconStatus;
    this.iconTypeIdSelection = iconTypeIdSelection;
    this.layoutFeatured = layoutFeatured;
    this.layoutRating = layoutRating;
    this.layoutReply = layoutReply;
    this.layoutStatus = layoutStatus;
    this.layoutTypeIdSelection = layoutTypeIdSelection;
    this.notFeatured = notFeatured;
    this.notReplied = notReplied;
    this.ratingLevelSelection = ratingLevelSelection;
    this.ratingNegative = ratingNegative;
    this.ratingPositive = ratingPositive;
    this.replied = replied;
    this.selectedTypeId = selectedTypeId;
    this.statusApproved = statusApproved;
    this.statusNoCensored = statusNoCensored;
    this.statusUnApproved = statusUnApproved;
  }

  /**
   * Returns the exact view passed to bind, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout parameters from the XML
    // are not applied and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build layout parameters for the root while
    // attaching stays off; the manual addView below attaches only when asked and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these IDs beneath it, whether inflated here or elsewhere,
   * provided the root is a LinearLayout.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // All 26 lookups share this labeled block; any null breaks out with id still set to that
    // view's ID, skipping the remaining searches.
    missingId: {
      // Lookups follow the constructor's field order, so with several views missing, the exception
      // reports the earliest one in this list, for example the apply button's ID even if the reset
      // button is also gone.
      id = R.id.btn_filter_apply;
      TextView btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.btn_filter_reset;
      TextView btnFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterReset == null) {
        break missingId;
      }

      id = R.id.date_from;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.edit_type_id;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // with this ID of an incompatible type throws ClassCastException here instead of yielding
      // null.
      EditText editTypeId = ViewBindings.findChildViewById(rootView, id);
      if (editTypeId == null) {
        break missingId;
      }

      id = R.id.featured;
      TextView featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.icon_featured;
      ImageView iconFeatured = ViewBindings.findChildViewById(rootView, id);
      if (iconFeatured == null) {
        break missingId;
      }

      id = R.id.icon_rating;
      ImageView iconRating = ViewBindings.findChildViewById(rootView, id);
      if (iconRating == null) {
        break missingId;
      }

      id = R.id.icon_reply;
      ImageView iconReply = ViewBindings.findChildViewById(rootView, id);
      if (iconReply == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.icon_type_id_selection;
      ImageView iconTypeIdSelection = ViewBindings.findChildViewById(rootView, id);
      if (iconTypeIdSelection == null) {
        break missingId;
      }

      id = R.id.layout_featured;
      // The containers are looked up on their own; nothing here checks that an icon or text view
      // actually sits inside the container sharing its name prefix.
      LinearLayout layoutFeatured = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatured == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_type_id_selection;
      LinearLayout layoutTypeIdSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeIdSelection == null) {
        break missingId;
      }

      id = R.id.not_featured;
      TextView notFeatured = ViewBindings.findChildViewById(rootView, id);
      if (notFeatured == null) {
        break missingId;
      }

      id = R.id.not_replied;
      TextView notReplied = ViewBindings.findChildViewById(rootView, id);
      if (notReplied == null) {
        break missingId;
      }

      id = R.id.rating_level_selection;
      TextView ratingLevelSelection = ViewBindings.findChildViewById(rootView, id);
      if (ratingLevelSelection == null) {
        break missingId;
      }

      id = R.id.rating_negative;
      TextView ratingNegative = ViewBindings.findChildViewById(rootView, id);
      if (ratingNegative == null) {
        break missingId;
      }

      id = R.id.rating_positive;
      TextView ratingPositive = ViewBindings.findChildViewById(rootView, id);
      if (ratingPositive == null) {
        break missingId;
      }

      id = R.id.replied;
      TextView replied = ViewBindings.findChildViewById(rootView, id);
      if (replied == null) {
        break missingId;
      }

      id = R.id.selected_type_id;
      TextView selectedTypeId = ViewBindings.findChildViewById(rootView, id);
      if (selectedTypeId == null) {
        break missingId;
      }

      id = R.id.status_approved;
      TextView statusApproved = ViewBindings.findChildViewById(rootView, id);
      if (statusApproved == null) {
        break missingId;
      }

      id = R.id.status_no_censored;
      TextView statusNoCensored = ViewBindings.findChildViewById(rootView, id);
      if (statusNoCensored == null) {
        break missingId;
      }

      id = R.id.status_un_approved;
      TextView statusUnApproved = ViewBindings.findChildViewById(rootView, id);
      if (statusUnApproved == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; a swap between two TextView arguments would
      // compile and silently bind the wrong views.
      return new FragmentFilterBinding((LinearLayout) rootView, btnFilterApply, btnFilterReset,
          dateFrom, dateTo, editTypeId, featured, iconFeatured, iconRating, iconReply, iconStatus,
          iconTypeIdSelection, layoutFeatured, layoutRating, layoutReply, layoutStatus,
          layoutTypeIdSelection, notFeatured, notReplied, ratingLevelSelection, ratingNegative,
          ratingPositive, replied, selectedTypeId, statusApproved, statusNoCensored,
          statusUnApproved);
    }
    // Reached only by a break; getResourceName turns the integer ID into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it and a layout
    // mismatch surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
