/*
 * Wraps the settings_fragment layout so callers get each required child view as a typed, non-null
 * field instead of looking ids up themselves. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or hands an already inflated root straight
 * to bind. bind searches the root for forty child ids in a fixed order and builds the object only
 * when every one is found. The first id that finds nothing becomes a NullPointerException naming
 * that resource. The built object keeps no other state, and its fields are final.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Instances can only come from bind, because the constructor is private, so holding one means the
 * whole required view set was present when it was built.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root itself, returned by getRoot; bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor, and bind reaches the constructor only
   * after every lookup returned non-null, so none of these fields is null in a built instance.
   */
  @NonNull
  public final LinearLayout appContainer;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivFacebookFollow;

  @NonNull
  public final ImageView ivInsFollow;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMyAccount;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivScanQrCode;

  @NonNull
  public final ImageView litb;

  @NonNull
  public final LinearLayout litbLayout;

  @NonNull
  public final LinearLayout llAppIcon;

  @NonNull
  public final LinearLayout llCountryView;

  @NonNull
  public final LinearLayout llCurrencyView;

  @NonNull
  public final LinearLayout llFacebookView;

  @NonNull
  public final LinearLayout llItemsB;

  @NonNull
  public final LinearLayout llLanguageView;

  @NonNull
  public final LinearLayout llManageCookie;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llRateAppView;

  @NonNull
  public final LinearLayout llScanView;

  @NonNull
  public final ImageView mini;

  @NonNull
  public final LinearLayout miniLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView tvAppIcon;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvFollowFacebook;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvManageCookie;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvScanQrCode;

  @NonNull
  public final TextView tvSettingsFragmentMiniIntro;

  @NonNull
  public final TextView version;

  /**
   * Every argument is stored as is with no checks of its own; the argument order here must match
   * the call at the end of bind exactly, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private SettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appContainer, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivCountry, @NonNull ImageView ivCurrency,
      @NonNull ImageView ivFacebookFollow, @NonNull ImageView ivInsFollow,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivMyAccount, @NonNull ImageView ivRate,
      @NonNull ImageView ivScanQrCode, @NonNull ImageView litb, @NonNull LinearLayout litbLayout,
      @NonNull LinearLayout llAppIcon, @NonNull LinearLayout llCountryView,
      @NonNull LinearLayout llCurrencyView, @NonNull LinearLayout llFacebookView,
      @NonNull LinearLayout llItemsB, @NonNull LinearLayout llLanguageView,
      @NonNull LinearLayout llManageCookie, @NonNull LinearLayout llMyAccount,
      @NonNull LinearLayout llRateAppView, @NonNull LinearLayout llScanView,
      @NonNull ImageView mini, @NonNull LinearLayout miniLayout, @NonNull ScrollView scrollview,
      @NonNull TextView signOut, @NonNull TextView tvAppIcon, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryName, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyName, @NonNull TextView tvFollowFacebook,
      @NonNull TextView tvLanguage, @NonNull TextView tvLanguageName,
      @NonNull TextView tvManageCookie, @NonNull TextView tvMyAccount, @NonNull TextView tvRateApp,
      @NonNull TextView tvScanQrCode, @NonNull TextView tvSettingsFragmentMiniIntro,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.appContainer = appContainer;
    this.ivAppIcon = ivAppIcon;
    this.ivCountry = ivCountry;
    this.ivCurrency = ivCurrency;
    this.ivFacebookFollow = ivFacebookFollow;
    this.ivInsFollow = ivInsFollow;
    this.ivLanguage = ivLanguage;
    this.ivMyAccount = ivMyAccount;
    this.ivRate = ivRate;
    this.ivScanQrCode = ivScanQrCode;
    this.litb = litb;
    this.litbLayout = litbLayout;
    this.llAppIcon = llAppIcon;
    this.llCountryView = llCountryView;
    this.llCurrencyView = llCurrencyView;
    this.llFacebookView = llFacebookView;
    this.llItemsB = llItemsB;
    this.llLanguageView = llLanguageView;
    this.llManageCookie = llManageCookie;
    this.llMyAccount = llMyAccount;
    this.llRateAppView = llRateAppView;
    this.llScanView = llScanView;
    this.mini = mini;
    this.miniLayout = miniLayout;
    this.scrollview = scrollview;
    this.signOut = signOut;
    this.tvAppIcon = tvAppIcon;
    this.tvCountry = tvCountry;
    this.tvCountryName = tvCountryName;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
    this.tvFollowFacebook = tvFollowFacebook;
    this.tvLanguage = tvLanguage;
    this.tvLanguageName = tvLanguageName;
    this.tvManageCookie = tvManageCookie;
    this.tvMyAccount = tvMyAccount;
    this.tvRateApp = tvRateApp;
    this.tvScanQrCode = tvScanQrCode;
    this.tvSettingsFragmentMiniIntro = tvSettingsFragmentMiniIntro;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent, which is what bind needs; the parent, when given, still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // Attaching is done by hand after inflation, and before bind runs, so the root is already in
    // the parent when the lookups happen.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id, so a layout edit that removes or
    // renames one of these views fails here.
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw, with id
    // still holding the id whose lookup just failed.
    missingId: {
      // For example, if the first three views exist but the ivCurrency lookup returns null, id
      // equals R.id.ivCurrency when the block breaks, and the error names that resource.
      id = R.id.app_container;
      LinearLayout appContainer = ViewBindings.findChildViewById(rootView, id);
      if (appContainer == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      // This id and several below are named through a fully qualified R class from another package
      // rather than the imported one; the lookup and the missing-id report treat them the same
      // way.
      id = com.miniinthebox.android.R.id.ivFacebookFollow;
      ImageView ivFacebookFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookFollow == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivInsFollow;
      ImageView ivInsFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivInsFollow == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivMyAccount;
      ImageView ivMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAccount == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivScanQrCode;
      ImageView ivScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrCode == null) {
        break missingId;
      }

      id = R.id.litb;
      ImageView litb = ViewBindings.findChildViewById(rootView, id);
      if (litb == null) {
        break missingId;
      }

      id = R.id.litb_layout;
      LinearLayout litbLayout = ViewBindings.findChildViewById(rootView, id);
      if (litbLayout == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llAppIcon;
      LinearLayout llAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (llAppIcon == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llCountryView;
      LinearLayout llCountryView = ViewBindings.findChildViewById(rootView, id);
      if (llCountryView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llCurrencyView;
      LinearLayout llCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyView == null) {
        break missingId;
      }

      id = R.id.llFacebookView;
      LinearLayout llFacebookView = ViewBindings.findChildViewById(rootView, id);
      if (llFacebookView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llItemsB;
      LinearLayout llItemsB = ViewBindings.findChildViewById(rootView, id);
      if (llItemsB == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llLanguageView;
      LinearLayout llLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llManageCookie;
      LinearLayout llManageCookie = ViewBindings.findChildViewById(rootView, id);
      if (llManageCookie == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llMyAccount;
      LinearLayout llMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (llMyAccount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llRateAppView;
      LinearLayout llRateAppView = ViewBindings.findChildViewById(rootView, id);
      if (llRateAppView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llScanView;
      LinearLayout llScanView = ViewBindings.findChildViewById(rootView, id);
      if (llScanView == null) {
        break missingId;
      }

      id = R.id.mini;
      ImageView mini = ViewBindings.findChildViewById(rootView, id);
      if (mini == null) {
        break missingId;
      }

      id = R.id.mini_layout;
      LinearLayout miniLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The ScrollView is looked up like any other descendant; no view in this class is checked to
      // sit inside it.
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.signOut;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvAppIcon;
      TextView tvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIcon == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCurrencyName;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvFollowFacebook;
      TextView tvFollowFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFacebook == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvManageCookie;
      TextView tvManageCookie = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCookie == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvMyAccount;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvRateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvScanQrCode;
      TextView tvScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrCode == null) {
        break missingId;
      }

      id = R.id.tv_settings_fragment_mini_intro;
      TextView tvSettingsFragmentMiniIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsFragmentMiniIntro == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded, so every argument passed here is non-null.
      return new SettingsFragmentBinding((LinearLayout) rootView, appContainer, ivAppIcon,
          ivCountry, ivCurrency, ivFacebookFollow, ivInsFollow, ivLanguage, ivMyAccount, ivRate,
          ivScanQrCode, litb, litbLayout, llAppIcon, llCountryView, llCurrencyView, llFacebookView,
          llItemsB, llLanguageView, llManageCookie, llMyAccount, llRateAppView, llScanView, mini,
          miniLayout, scrollview, signOut, tvAppIcon, tvCountry, tvCountryName, tvCurrency,
          tvCurrencyName, tvFollowFacebook, tvLanguage, tvLanguageName, tvManageCookie, tvMyAccount,
          tvRateApp, tvScanQrCode, tvSettingsFragmentMiniIntro, version);
    }
    // getResourceName yields the form package:type/entry, so the message ends with something like
    // a package name followed by id/app_container.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type this code uses for a missing view, so a caller
    // catching a different type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
