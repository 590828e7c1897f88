/*
 * Binds the fragment_my_account_featureb_v2 layout, whose ConstraintLayout root holds an app bar,
 * tabs, a pager and an included header. Both inflate overloads produce the tree and hand its root
 * to bind. bind resolves eleven child views by id in a fixed order, wraps the included header in
 * its own binding and throws on the first id it cannot find. Only when everything resolves does
 * the private constructor receive the views, with the root passed in twice: once for getRoot and
 * once as the public rootView field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.StatusBarView;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.ui.view.CustomAppBarLayout;
import com.zalleren.android.ui.widget.LitbViewPager;
import com.miniinthebox.android.R;

public final class FragmentMyAccountFeaturebV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CustomAppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView btnLottery;

  /**
   * Holds the nested binding for the included header, not its raw view; the header's own views are
   * reached through this object.
   */
  @NonNull
  public final IncludeNewAccountHeaderFeaturebBinding clHeader;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final AppCompatImageView fabTop;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivQuestionnaire;

  @NonNull
  public final LinearLayout llEntity;

  /**
   * Filled by bind with the root itself, not a looked-up child, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tabLayoutRecommendViewed;

  @NonNull
  public final LitbViewPager viewPager;

  /**
   * Arguments are positional: rootView_ is first and rootView tenth, and both receive the same
   * root. Swapping arguments of the same type, such as the two AppCompatImageView or the two
   * ImageView parameters, would still compile but would fill the wrong fields.
   */
  private FragmentMyAccountFeaturebV2Binding(@NonNull ConstraintLayout rootView_,
      @NonNull CustomAppBarLayout appBarLayout, @NonNull AppCompatImageView btnLottery,
      @NonNull IncludeNewAccountHeaderFeaturebBinding clHeader,
      @NonNull CoordinatorLayout coordinatorView, @NonNull AppCompatImageView fabTop,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivQuestionnaire,
      @NonNull LinearLayout llEntity, @NonNull ConstraintLayout rootView,
      @NonNull StatusBarView statusBarView, @NonNull TabLayout tabLayoutRecommendViewed,
      @NonNull LitbViewPager viewPager) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.btnLottery = btnLottery;
    this.clHeader = clHeader;
    this.coordinatorView = coordinatorView;
    this.fabTop = fabTop;
    this.ivFeedback = ivFeedback;
    this.ivQuestionnaire = ivQuestionnaire;
    this.llEntity = llEntity;
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.tabLayoutRecommendViewed = tabLayoutRecommendViewed;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMyAccountFeaturebV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountFeaturebV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout comes from com.zalleren.android.R while most ids come from
    // com.miniinthebox.android.R; ids from the wrong class would make lookups return null and
    // throw.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_my_account_featureb_v2, parent, false);
    // A true attachToParent needs a non-null parent; the root is added before bind checks its
    // views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountFeaturebV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids come from the imported R class, except clHeader and coordinatorView, which use the
      // layout's own R class. Each id is set before its lookup, so a break reports the one that
      // failed.
      id = R.id.appBarLayout;
      CustomAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnLottery;
      AppCompatImageView btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.clHeader;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind, which resolves the header's own
      // children; nothing here catches what that call throws, so a failure inside the header
      // escapes before coordinatorView is checked.
      IncludeNewAccountHeaderFeaturebBinding binding_clHeader = IncludeNewAccountHeaderFeaturebBinding.bind(clHeader);

      id = com.zalleren.android.R.id.coordinatorView;
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.fabTop;
      AppCompatImageView fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivQuestionnaire;
      ImageView ivQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionnaire == null) {
        break missingId;
      }

      id = R.id.llEntity;
      LinearLayout llEntity = ViewBindings.findChildViewById(rootView, id);
      if (llEntity == null) {
        break missingId;
      }

      // The root also becomes the public rootView field; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout, before statusBarView and the later ids are looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayoutRecommendViewed;
      TabLayout tabLayoutRecommendViewed = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRecommendViewed == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LitbViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed first as rootView_ and tenth as rootView; binding_clHeader is the
      // nested binding, not the view found by id.
      return new FragmentMyAccountFeaturebV2Binding((ConstraintLayout) rootView, appBarLayout,
          btnLottery, binding_clHeader, coordinatorView, fabTop, ivFeedback, ivQuestionnaire,
          llEntity, rootLayout, statusBarView, tabLayoutRecommendViewed, viewPager);
    }
    // Example: if appBarLayout and btnLottery resolve but clHeader is absent, id still holds
    // clHeader's value, and the message is the fixed prefix followed by its package:id/clHeader
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
