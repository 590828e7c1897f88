/*
 * Binds supplier_products_activity, a RelativeLayout holding a fragment container, a left image,
 * two RelativeLayouts, a menu view, a plain View and a marquee text view, all required. inflate
 * builds the tree and calls bind, which resolves the seven children by id and throws naming the
 * first one absent. One id, leftbutton, comes from a different package's R class than the rest, so
 * the layout and that resource set must give the view the same id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.view.TableHorizonMenuView;

public final class SupplierProductsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView leftbutton;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final RelativeLayout rootTitle;

  @NonNull
  public final TableHorizonMenuView tableMenuLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBarBg;

  @NonNull
  public final CustomMarqueeTextView titleText;

  private SupplierProductsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView leftbutton,
      @NonNull RelativeLayout middleView, @NonNull RelativeLayout rootTitle,
      @NonNull TableHorizonMenuView tableMenuLayout, @NonNull View titleBarBg,
      @NonNull CustomMarqueeTextView titleText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.leftbutton = leftbutton;
    this.middleView = middleView;
    this.rootTitle = rootTitle;
    this.tableMenuLayout = tableMenuLayout;
    this.titleBarBg = titleBarBg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierProductsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierProductsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.supplier_products_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierProductsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Any null from here on exits the block with id naming that view.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Fully qualified id from another package's R class; if it differs from the id the layout
      // assigns, this lookup returns null and binding fails here.
      id = com.miniinthebox.android.R.id.leftbutton;
      ImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.root_title;
      RelativeLayout rootTitle = ViewBindings.findChildViewById(rootView, id);
      if (rootTitle == null) {
        break missingId;
      }

      id = R.id.table_menu_layout;
      TableHorizonMenuView tableMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableMenuLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      // A missing view of any declared type breaks out the same way; the type only affects the
      // returned reference.
      View titleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomMarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires a RelativeLayout.
      return new SupplierProductsActivityBinding((RelativeLayout) rootView, fragmentContainer,
          leftbutton, middleView, rootTitle, tableMenuLayout, titleBarBg, titleText);
    }
    // e.g. a layout lacking titleText gives a message ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
