/*
 * Binds the statecityactivity layout, a RelativeLayout whose ten children are all required, and
 * exposes them as typed fields. bind resolves each child by id in order and throws on the first
 * one missing. The country_select_title child is not stored as a plain view: it is passed to
 * BacktitlelayoutBinding.bind so the included title layout gets its own nested holder. inflate
 * creates the tree and delegates to bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.MyLetterLinearView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

public final class StatecityactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final ImageView countrySelectSplitLine;

  /**
   * Nested holder for the included title layout, built from the view found under
   * country_select_title rather than holding that view itself.
   */
  @NonNull
  public final BacktitlelayoutBinding countrySelectTitle;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final MyLetterLinearView letterLl;

  @NonNull
  public final TextView letterToastTv;

  @NonNull
  public final LoadingInfoView nowallitem;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final StickyListHeadersListView statecitylist;

  @NonNull
  public final LinearLayout zoneContentLayout;

  private StatecityactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClearText, @NonNull ImageView countrySelectSplitLine,
      @NonNull BacktitlelayoutBinding countrySelectTitle, @NonNull EditText editTextInput,
      @NonNull MyLetterLinearView letterLl, @NonNull TextView letterToastTv,
      @NonNull LoadingInfoView nowallitem, @NonNull LinearLayout searchLl,
      @NonNull StickyListHeadersListView statecitylist, @NonNull LinearLayout zoneContentLayout) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.countrySelectSplitLine = countrySelectSplitLine;
    this.countrySelectTitle = countrySelectTitle;
    this.editTextInput = editTextInput;
    this.letterLl = letterLl;
    this.letterToastTv = letterToastTv;
    this.nowallitem = nowallitem;
    this.searchLl = searchLl;
    this.statecitylist = statecitylist;
    this.zoneContentLayout = zoneContentLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatecityactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatecityactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is the layout's own RelativeLayout; if attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.statecityactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatecityactivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null leaves id naming that view and skips the rest.
    missingId: {
      id = R.id.btn_clear_text;
      ImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.country_select_split_line;
      ImageView countrySelectSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSplitLine == null) {
        break missingId;
      }

      id = R.id.country_select_title;
      // Fetched as a plain View since it is only passed on to the nested bind below, not stored.
      View countrySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectTitle == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here; it propagates to this method's
      // caller and bypasses the message built below.
      BacktitlelayoutBinding binding_countrySelectTitle = BacktitlelayoutBinding.bind(countrySelectTitle);

      id = R.id.editText_input;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.letter_ll;
      MyLetterLinearView letterLl = ViewBindings.findChildViewById(rootView, id);
      if (letterLl == null) {
        break missingId;
      }

      id = R.id.letter_toast_tv;
      TextView letterToastTv = ViewBindings.findChildViewById(rootView, id);
      if (letterToastTv == null) {
        break missingId;
      }

      id = R.id.nowallitem;
      LoadingInfoView nowallitem = ViewBindings.findChildViewById(rootView, id);
      if (nowallitem == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.statecitylist;
      StickyListHeadersListView statecitylist = ViewBindings.findChildViewById(rootView, id);
      if (statecitylist == null) {
        break missingId;
      }

      id = R.id.zone_content_layout;
      LinearLayout zoneContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneContentLayout == null) {
        break missingId;
      }

      // The nested holder, not the raw view, goes in for countrySelectTitle; the root cast
      // requires a RelativeLayout.
      return new StatecityactivityBinding((RelativeLayout) rootView, btnClearText,
          countrySelectSplitLine, binding_countrySelectTitle, editTextInput, letterLl, letterToastTv,
          nowallitem, searchLl, statecitylist, zoneContentLayout);
    }
    // For example, if only zone_content_layout is absent, every earlier lookup succeeds and the
    // message ends in id/zone_content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
