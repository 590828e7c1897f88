/*
 * Binds the title bar layout to typed fields for its buttons, texts and search area. inflate
 * creates the tree and passes its root to bind. bind finds each child by id, reuses the root
 * itself for one field, and throws with the resource name of the first missing id if any lookup
 * fails. The resulting fields are final and tied to that one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class FragmentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTopSearch;

  @NonNull
  public final ImageView leftbutton;

  /**
   * The same object as rootView; bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout lightCustomTitleLayout;

  @NonNull
  public final TextView middleSearchText;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageView rightbutton;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchWhatLookingFor;

  @NonNull
  public final TextView title;

  private FragmentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTopSearch, @NonNull ImageView leftbutton,
      @NonNull RelativeLayout lightCustomTitleLayout, @NonNull TextView middleSearchText,
      @NonNull TextView rightTv, @NonNull ImageView rightbutton,
      @NonNull RelativeLayout searchLayout, @NonNull TextView searchWhatLookingFor,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutTopSearch = layoutTopSearch;
    this.leftbutton = leftbutton;
    this.lightCustomTitleLayout = lightCustomTitleLayout;
    this.middleSearchText = middleSearchText;
    this.rightTv = rightTv;
    this.rightbutton = rightbutton;
    this.searchLayout = searchLayout;
    this.searchWhatLookingFor = searchWhatLookingFor;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; the
   * inflater itself never attaches, so it returns the layout's own root.
   */
  @NonNull
  public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that failed. The root
    // assignment below leaves it untouched because that step cannot fail.
    int id;
    missingId: {
      id = R.id.layout_top_search;
      LinearLayout layoutTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSearch == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.leftbutton;
      ImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      // There is no id lookup here, because findChildViewById searches only beneath the root, so
      // the layout's top view is taken directly. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout lightCustomTitleLayout = (RelativeLayout) rootView;

      id = R.id.middleSearchText;
      TextView middleSearchText = ViewBindings.findChildViewById(rootView, id);
      if (middleSearchText == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rightbutton;
      ImageView rightbutton = ViewBindings.findChildViewById(rootView, id);
      if (rightbutton == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_what_looking_for;
      TextView searchWhatLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (searchWhatLookingFor == null) {
        break missingId;
      }

      // This id constant is read from another package's R class, but the lookup still requires a
      // TextView with that id somewhere in this tree.
      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as lightCustomTitleLayout, so both
      // fields refer to one view.
      return new FragmentTitleBinding((RelativeLayout) rootView, layoutTopSearch, leftbutton,
          lightCustomTitleLayout, middleSearchText, rightTv, rightbutton, searchLayout,
          searchWhatLookingFor, title);
    }
    // Reached only through a break, and the numeric id is turned into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
