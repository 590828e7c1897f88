/*
 * Binds the activity_gdpr layout, whose root must be a ConstraintLayout, to seven typed view
 * fields. inflate builds the tree and calls bind. bind checks each required id in order and builds
 * the object only when all are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ActivityGdprBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allow;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is looked up and stored
   * like the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final AppCompatButton reject;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityGdprBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton allow,
      @NonNull Barrier barrier, @NonNull ConstraintLayout cl1, @NonNull AppCompatButton reject,
      @NonNull ScrollView scrollview, @NonNull TextView tvContent, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.allow = allow;
    this.barrier = barrier;
    this.cl1 = cl1;
    this.reject = reject;
    this.scrollview = scrollview;
    this.tvContent = tvContent;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup decides the report. For example, if allow and barrier are found but cl1
   * is absent, id holds R.id.cl1 and the checks for reject and later views never run.
   */
  @NonNull
  public static ActivityGdprBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allow;
      AppCompatButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This constant comes from a different R class than the others. Lookup is by int value
      // alone, so it must match the id on the view in activity_gdpr; tv_view_more is handled the
      // same way.
      id = com.miniinthebox.android.R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.reject;
      AppCompatButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. A root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      return new ActivityGdprBinding((ConstraintLayout) rootView, allow, barrier, cl1, reject,
          scrollview, tvContent, tvViewMore);
    }
    // The name is resolved through the root view's resources, giving a string such as
    // "<package>:id/scrollview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
