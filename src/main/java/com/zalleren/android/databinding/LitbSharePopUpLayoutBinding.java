/*
 * Binds the share pop-up layout, a RelativeLayout root with eleven required descendants, to public
 * final fields. inflate builds the tree and passes it to bind, which resolves each child by ID in
 * declaration order. Only when every lookup succeeds does it call the private constructor, so each
 * field is set once and is non-null. The IDs come from three different R classes, so each view
 * must carry the ID from the class named in its lookup.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.ShareFormRadioGroup;

public final class LitbSharePopUpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomScrollView litbShareLayoutContainer;

  @NonNull
  public final LinearLayout litbSharePopupIconContainer;

  @NonNull
  public final TextView litbSharePopupTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShareFormRadioGroup sfrgSharePopup;

  @NonNull
  public final RelativeLayout shareSpaceContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLitbShareTitleGroupby;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private LitbSharePopUpLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivAd, @NonNull AppCompatImageView ivClose,
      @NonNull CustomScrollView litbShareLayoutContainer,
      @NonNull LinearLayout litbSharePopupIconContainer, @NonNull TextView litbSharePopupTitle,
      @NonNull LinearLayout llContent, @NonNull ShareFormRadioGroup sfrgSharePopup,
      @NonNull RelativeLayout shareSpaceContainer, @NonNull TextView tvDesc,
      @NonNull TextView tvLitbShareTitleGroupby) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.litbShareLayoutContainer = litbShareLayoutContainer;
    this.litbSharePopupIconContainer = litbSharePopupIconContainer;
    this.litbSharePopupTitle = litbSharePopupTitle;
    this.llContent = llContent;
    this.sfrgSharePopup = sfrgSharePopup;
    this.shareSpaceContainer = shareSpaceContainer;
    this.tvDesc = tvDesc;
    this.tvLitbShareTitleGroupby = tvLitbShareTitleGroupby;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitbSharePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitbSharePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation, and attaching happens
    // below. attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.litb_share_pop_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitbSharePopUpLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns the type of the variable it is assigned to. A view with this ID
      // that is not a CardView throws ClassCastException at this assignment instead of taking the
      // missing-ID path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // This ID comes from the com.velsatia.uimodel resource class, so the view must still carry that
      // module's ID for the lookup to succeed.
      id = com.velsatia.uimodel.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.litb_share_layout_container;
      // CustomScrollView here and ShareFormRadioGroup below are app classes, so the lookup only
      // succeeds if the layout declares these types or their subclasses at these IDs.
      CustomScrollView litbShareLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (litbShareLayoutContainer == null) {
        break missingId;
      }

      id = R.id.litb_share_popup_icon_container;
      LinearLayout litbSharePopupIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (litbSharePopupIconContainer == null) {
        break missingId;
      }

      id = R.id.litb_share_popup_title;
      TextView litbSharePopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (litbSharePopupTitle == null) {
        break missingId;
      }

      // Also resolved through com.velsatia.uimodel rather than this package's R.
      id = com.velsatia.uimodel.R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sfrg_share_popup;
      ShareFormRadioGroup sfrgSharePopup = ViewBindings.findChildViewById(rootView, id);
      if (sfrgSharePopup == null) {
        break missingId;
      }

      id = R.id.share_space_container;
      RelativeLayout shareSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareSpaceContainer == null) {
        break missingId;
      }

      // Like ivClose and llContent, this ID is read from a resource class outside this package. It
      // is the only lookup in this binding that uses this particular class.
      id = com.miniinthebox.android.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_litb_share_title_groupby;
      TextView tvLitbShareTitleGroupby = ViewBindings.findChildViewById(rootView, id);
      if (tvLitbShareTitleGroupby == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the view passed to bind
      // to be a RelativeLayout.
      return new LitbSharePopUpLayoutBinding((RelativeLayout) rootView, cardView, ivAd, ivClose,
          litbShareLayoutContainer, litbSharePopupIconContainer, litbSharePopupTitle, llContent,
          sfrgSharePopup, shareSpaceContainer, tvDesc, tvLitbShareTitleGroupby);
    }
    // id still holds the ID assigned just before the failed check, and getResourceName turns it
    // into a readable name for the message. For example, if the first seven lookups succeed and
    // the eighth fails, id is R.id.sfrg_share_popup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
