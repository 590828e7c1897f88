/*
 * Inflates the activity_order_detail2 layout, or wraps a root that is already inflated, and
 * resolves seven descendants into public final fields. Both inflate overloads end in bind, which
 * checks the ids in a fixed order and throws at the first one missing. Two entries, bottom and
 * title, are included layouts: bind finds their root view and wraps it in
 * ItemBottomOrderDetailBinding or ItemFastCartTitleBinding, so those fields expose bindings
 * instead of plain views.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.business.order.v2.view.OrderDetailRecycleView;

public final class ActivityOrderDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OrderDetailRecycleView backUpRv;

  /**
   * A nested binding; its own views are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final ItemBottomOrderDetailBinding bottom;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flContactUs;

  @NonNull
  public final ShapeableImageView ivProductCovers;

  @NonNull
  public final FrameLayout rlBottom;

  @NonNull
  public final ItemFastCartTitleBinding title;

  /**
   * Private; bind is the only caller and passes only values it has checked for null.
   */
  private ActivityOrderDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull OrderDetailRecycleView backUpRv, @NonNull ItemBottomOrderDetailBinding bottom,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flContactUs,
      @NonNull ShapeableImageView ivProductCovers, @NonNull FrameLayout rlBottom,
      @NonNull ItemFastCartTitleBinding title) {
    this.rootView = rootView;
    this.backUpRv = backUpRv;
    this.bottom = bottom;
    this.flBottom = flBottom;
    this.flContactUs = flContactUs;
    this.ivProductCovers = ivProductCovers;
    this.rlBottom = rlBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag; the addView below does the attaching, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetail2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.back_up_rv;
      OrderDetailRecycleView backUpRv = ViewBindings.findChildViewById(rootView, id);
      if (backUpRv == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Wrapping the include here can throw on its own if the included layout misses one of its
      // required views.
      ItemBottomOrderDetailBinding binding_bottom = ItemBottomOrderDetailBinding.bind(bottom);

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_contact_us;
      FrameLayout flContactUs = ViewBindings.findChildViewById(rootView, id);
      if (flContactUs == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the ids around it; only its integer
      // value is used in the lookup.
      id = com.miniinthebox.android.R.id.ivProductCovers;
      ShapeableImageView ivProductCovers = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCovers == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      FrameLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ItemFastCartTitleBinding binding_title = ItemFastCartTitleBinding.bind(title);

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityOrderDetail2Binding((RelativeLayout) rootView, backUpRv,
          binding_bottom, flBottom, flContactUs, ivProductCovers, rlBottom, binding_title);
    }
    // Example: back_up_rv and bottom are found but fl_bottom is absent, so id still equals the
    // fl_bottom id, getResourceName gives that name, and the remaining four ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
