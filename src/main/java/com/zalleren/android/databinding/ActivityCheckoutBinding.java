/*
 * Looks up every view the checkout screen's layout needs, by id, and holds them in final fields so
 * callers can reach each view without their own lookups. A caller gets an instance from one of the
 * two inflate methods, which build the view tree from R.layout.activity_checkout and hand it to
 * bind, or calls bind directly on a tree it already has. bind checks the ids one by one in a fixed
 * order and throws on the first one it cannot find, naming that id. An instance therefore exists
 * only when every lookup succeeded, and it keeps no state beyond the references it was built with.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.uikit.LoadingButton;
import com.zalleren.android.R;
import com.zalleren.android.business.checkout.layouts.CheckoutAddressInfoLayout;
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayout;
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayoutV2;
import com.zalleren.android.business.checkout.layouts.CheckoutSubTotalLayout;
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout;
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayoutV2;
import com.zalleren.android.business.pay.widget.PaymentLayout;
import com.zalleren.android.ui.view.CustomScrollView;

/**
 * Instances are immutable holders: each field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; it is the same object as rlRoot, since bind casts
   * the root rather than searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LoadingButton btnAction;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout checkoutRewardsCoupon;

  @NonNull
  public final ConstraintLayout clPaypalChecked;

  @NonNull
  public final CardView cvTopAddress;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final ImageView ivPaypalLogo;

  @NonNull
  public final ImageView ivToAddressList;

  @NonNull
  public final CheckoutAddressInfoLayout layoutAddress;

  /**
   * layoutShipment1 and layoutShipment2 share one type but come from separate ids, so they are two
   * distinct views; layoutShipmentNew is a third view of the V2 type, and bind requires all three
   * to be present.
   */
  @NonNull
  public final CheckoutShipmentLayout layoutShipment1;

  @NonNull
  public final CheckoutShipmentLayout layoutShipment2;

  @NonNull
  public final CheckoutShipmentLayoutV2 layoutShipmentNew;

  @NonNull
  public final CheckoutSubTotalLayout layoutSubtotal;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llItemsParent;

  @NonNull
  public final LinearLayout llMultiplePackages;

  @NonNull
  public final LinearLayout llPayFront;

  @NonNull
  public final LinearLayout llPaymentLayout;

  @NonNull
  public final LinearLayout llScrollRoot;

  @NonNull
  public final LinearLayout llSinglePackage;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Points at the same RelativeLayout as rootView; bind takes it from the root itself instead of
   * looking up an id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Both this switch layout and its V2 counterpart below must exist in the layout, since bind
   * fails if either id is absent.
   */
  @NonNull
  public final CheckoutSwitchLayout switchShippingInsurance;

  @NonNull
  public final CheckoutSwitchLayoutV2 switchShippingInsuranceNew;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final AppCompatTextView tvCodTips;

  @NonNull
  public final AppCompatTextView tvCurrencyTips;

  @NonNull
  public final AppCompatTextView tvGrandTotal;

  @NonNull
  public final AppCompatTextView tvPayFrontMethods;

  @NonNull
  public final AppCompatTextView tvPaypalDesc;

  @NonNull
  public final AppCompatTextView tvPhone1;

  @NonNull
  public final AppCompatTextView tvProductShipWarn;

  @NonNull
  public final AppCompatTextView tvRewardsTotal;

  @NonNull
  public final AppCompatTextView tvSelectPayFrontMethod;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvname;

  /**
   * Not a view but a nested binding over the included view found under R.id.viewPayMethod, so its
   * own fields reach the views inside that included part.
   */
  @NonNull
  public final ItemPaymethodBottomBinding viewPayMethod;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final PaymentLayout paymentLayout;

  /**
   * Private so that instances come only from bind, which passes a non-null value for each
   * parameter after its checks. The arguments must follow this parameter list exactly, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull LoadingButton btnAction, @NonNull AppCompatCheckBox checkBox,
      @NonNull FrameLayout checkoutRewardsCoupon, @NonNull ConstraintLayout clPaypalChecked,
      @NonNull CardView cvTopAddress, @NonNull ImageView ivAddressIcon,
      @NonNull ImageView ivPaypalLogo, @NonNull ImageView ivToAddressList,
      @NonNull CheckoutAddressInfoLayout layoutAddress, @NonNull CheckoutShipmentLayout layoutShipment1,
      @NonNull CheckoutShipmentLayout layoutShipment2,
      @NonNull CheckoutShipmentLayoutV2 layoutShipmentNew,
      @NonNull CheckoutSubTotalLayout layoutSubtotal, @NonNull View line, @NonNull View line1,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llItems,
      @NonNull LinearLayout llItemsParent, @NonNull LinearLayout llMultiplePackages,
      @NonNull LinearLayout llPayFront, @NonNull LinearLayout llPaymentLayout,
      @NonNull LinearLayout llScrollRoot, @NonNull LinearLayout llSinglePackage,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlRoot,
      @NonNull CustomScrollView scrollView, @NonNull CheckoutSwitchLayout switchShippingInsurance,
      @NonNull CheckoutSwitchLayoutV2 switchShippingInsuranceNew, @NonNull TextView tvAddress1,
      @NonNull AppCompatTextView tvCodTips, @NonNull AppCompatTextView tvCurrencyTips,
      @NonNull AppCompatTextView tvGrandTotal, @NonNull AppCompatTextView tvPayFrontMethods,
      @NonNull AppCompatTextView tvPaypalDesc, @NonNull AppCompatTextView tvPhone1,
      @NonNull AppCompatTextView tvProductShipWarn, @NonNull AppCompatTextView tvRewardsTotal,
      @NonNull AppCompatTextView tvSelectPayFrontMethod, @NonNull AppCompatTextView tvTotal,
      @NonNull TextView tvTotalItems, @NonNull TextView tvname,
      @NonNull ItemPaymethodBottomBinding viewPayMethod, @NonNull AppCompatCheckBox checkboxPrivacy,
      @NonNull PaymentLayout paymentLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnAction = btnAction;
    this.checkBox = checkBox;
    this.checkoutRewardsCoupon = checkoutRewardsCoupon;
    this.clPaypalChecked = clPaypalChecked;
    this.cvTopAddress = cvTopAddress;
    this.ivAddressIcon = ivAddressIcon;
    this.ivPaypalLogo = ivPaypalLogo;
    this.ivToAddressList = ivToAddressList;
    this.layoutAddress = layoutAddress;
    this.layoutShipment1 = layoutShipment1;
    this.layoutShipment2 = layoutShipment2;
    this.layoutShipmentNew = layoutShipmentNew;
    this.layoutSubtotal = layoutSubtotal;
    this.line = line;
    this.line1 = line1;
    this.linearLayout1 = linearLayout1;
    this.llItems = llItems;
    this.llItemsParent = llItemsParent;
    this.llMultiplePackages = llMultiplePackages;
    this.llPayFront = llPayFront;
    this.llPaymentLayout = llPaymentLayout;
    this.llScrollRoot = llScrollRoot;
    this.llSinglePackage = llSinglePackage;
    this.rlBottom = rlBottom;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.switchShippingInsurance = switchShippingInsurance;
    this.switchShippingInsuranceNew = switchShippingInsuranceNew;
    this.tvAddress1 = tvAddress1;
    this.tvCodTips = tvCodTips;
    this.tvCurrencyTips = tvCurrencyTips;
    this.tvGrandTotal = tvGrandTotal;
    this.tvPayFrontMethods = tvPayFrontMethods;
    this.tvPaypalDesc = tvPaypalDesc;
    this.tvPhone1 = tvPhone1;
    this.tvProductShipWarn = tvProductShipWarn;
    this.tvRewardsTotal = tvRewardsTotal;
    this.tvSelectPayFrontMethod = tvSelectPayFrontMethod;
    this.tvTotal = tvTotal;
    this.tvTotalItems = tvTotalItems;
    this.tvname = tvname;
    this.viewPayMethod = viewPayMethod;
    this.checkboxPrivacy = checkboxPrivacy;
    this.paymentLayout = paymentLayout;
  }

  /**
   * Returns the same root held in rootView, with the return type narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container; it delegates to the three-argument form with null and false.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters for that container type,
   * while attaching is done here rather than by the inflater. When attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent; that keeps root pointing at the layout's top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // Attaching after inflation adds root as the last child of parent, using the layout parameters
    // built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, since it is cast to one both for rlRoot and
   * for the constructor. Each view found must also have the declared type, because the generic
   * lookup result is cast on assignment and a mismatch raises ClassCastException. Lookups search
   * the views below rootView for each id.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets each failed check skip the remaining lookups and the return with a single
    // break, landing on the throw after the block. id must be assigned before each lookup so that
    // it still names the absent view at that point.
    missingId: {
      // Checks run in field order, and only the first absent id is reported; if bottomLine and
      // btnAction were both missing, the message would name only bottomLine.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnAction;
      LoadingButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // This id comes from a different package's R class, named here in full, while most ids come
      // from the imported R; the lookup works the same either way, because only the int value is
      // used.
      id = com.miniinthebox.android.R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkoutRewardsCoupon;
      FrameLayout checkoutRewardsCoupon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRewardsCoupon == null) {
        break missingId;
      }

      id = R.id.clPaypalChecked;
      ConstraintLayout clPaypalChecked = ViewBindings.findChildViewById(rootView, id);
      if (clPaypalChecked == null) {
        break missingId;
      }

      id = R.id.cvTopAddress;
      CardView cvTopAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvTopAddress == null) {
        break missingId;
      }

      // The resource name here is in snake case while the field is camel case; the field name does
      // not have to match the id.
      id = R.id.iv_address_icon;
      ImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivPaypalLogo;
      ImageView ivPaypalLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaypalLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_address_list;
      ImageView ivToAddressList = ViewBindings.findChildViewById(rootView, id);
      if (ivToAddressList == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      CheckoutAddressInfoLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutShipment1;
      CheckoutShipmentLayout layoutShipment1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipment1 == null) {
        break missingId;
      }

      id = R.id.layoutShipment2;
      CheckoutShipmentLayout layoutShipment2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipment2 == null) {
        break missingId;
      }

      id = R.id.layoutShipmentNew;
      CheckoutShipmentLayoutV2 layoutShipmentNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipmentNew == null) {
        break missingId;
      }

      id = R.id.layoutSubtotal;
      CheckoutSubTotalLayout layoutSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtotal == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.llItemsParent;
      LinearLayout llItemsParent = ViewBindings.findChildViewById(rootView, id);
      if (llItemsParent == null) {
        break missingId;
      }

      id = R.id.llMultiplePackages;
      LinearLayout llMultiplePackages = ViewBindings.findChildViewById(rootView, id);
      if (llMultiplePackages == null) {
        break missingId;
      }

      id = R.id.llPayFront;
      LinearLayout llPayFront = ViewBindings.findChildViewById(rootView, id);
      if (llPayFront == null) {
        break missingId;
      }

      id = R.id.llPaymentLayout;
      LinearLayout llPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentLayout == null) {
        break missingId;
      }

      id = R.id.llScrollRoot;
      LinearLayout llScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRoot == null) {
        break missingId;
      }

      id = R.id.llSinglePackage;
      LinearLayout llSinglePackage = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePackage == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // There is no lookup and no id assignment for rlRoot, because the root is its own reference
      // and cannot be missing. id keeps the value from the rlBottom check, which has already
      // passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchShippingInsurance;
      CheckoutSwitchLayout switchShippingInsurance = ViewBindings.findChildViewById(rootView, id);
      if (switchShippingInsurance == null) {
        break missingId;
      }

      id = R.id.switchShippingInsuranceNew;
      CheckoutSwitchLayoutV2 switchShippingInsuranceNew = ViewBindings.findChildViewById(rootView, id);
      if (switchShippingInsuranceNew == null) {
        break missingId;
      }

      id = R.id.tvAddress1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      // Some text views are declared as plain TextView and others as AppCompatTextView. The
      // declared type decides the cast, so the view at each id must be of that type or a subclass.
      id = R.id.tvCodTips;
      AppCompatTextView tvCodTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodTips == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCurrencyTips;
      AppCompatTextView tvCurrencyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTips == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      AppCompatTextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvPayFrontMethods;
      AppCompatTextView tvPayFrontMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFrontMethods == null) {
        break missingId;
      }

      id = R.id.tvPaypalDesc;
      AppCompatTextView tvPaypalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaypalDesc == null) {
        break missingId;
      }

      id = R.id.tvPhone1;
      AppCompatTextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tvProductShipWarn;
      AppCompatTextView tvProductShipWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvProductShipWarn == null) {
        break missingId;
      }

      id = R.id.tvRewardsTotal;
      AppCompatTextView tvRewardsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTotal == null) {
        break missingId;
      }

      id = R.id.tvSelectPayFrontMethod;
      AppCompatTextView tvSelectPayFrontMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayFrontMethod == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.viewPayMethod;
      // The included view is looked up as a plain View because its type is not needed here; only
      // its presence is checked before it is wrapped.
      View viewPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPayMethod == null) {
        break missingId;
      }
      // The nested bind runs before checkboxPrivacy and paymentLayout are checked, so any failure
      // it raises comes ahead of theirs.
      ItemPaymethodBottomBinding binding__viewPayMethod = ItemPaymethodBottomBinding.bind(viewPayMethod);

      id = R.id.checkboxPrivacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      PaymentLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      // Reached only when every check passed, so each argument is non-null. rootView is cast again
      // here for the rootView field, and rlRoot carries the same object. viewPayMethod is passed
      // as the nested binding, not the raw view.
      return new ActivityCheckoutBinding((RelativeLayout) rootView, bottomLine, btnAction, checkBox,
          checkoutRewardsCoupon, clPaypalChecked, cvTopAddress, ivAddressIcon, ivPaypalLogo,
          ivToAddressList, layoutAddress, layoutShipment1, layoutShipment2, layoutShipmentNew,
          layoutSubtotal, line, line1, linearLayout1, llItems, llItemsParent, llMultiplePackages,
          llPayFront, llPaymentLayout, llScrollRoot, llSinglePackage, rlBottom, rlRoot, scrollView,
          switchShippingInsurance, switchShippingInsuranceNew, tvAddress1, tvCodTips,
          tvCurrencyTips, tvGrandTotal, tvPayFrontMethods, tvPaypalDesc, tvPhone1, tvProductShipWarn,
          tvRewardsTotal, tvSelectPayFrontMethod, tvTotal, tvTotalItems, tvname, binding__viewPayMethod,
          checkboxPrivacy, paymentLayout);
    }
    // Reached only through a break, with id holding the absent view's resource id. getResourceName
    // turns it into the full package:id/name form; for example, an absent R.id.tvTotal gives a
    // name ending in ":id/tvTotal".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so neither
    // inflate method nor bind ever returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
