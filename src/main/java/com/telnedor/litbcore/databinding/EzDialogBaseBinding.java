/*
 * Gives typed access to the fourteen named child views of the ez_dialog_base layout, whose root is
 * a FrameLayout. inflate creates the layout under an optional parent and passes its root to bind.
 * bind searches the tree for each child by ID in a fixed order and builds the binding only when
 * every one is present; otherwise it throws, naming the first missing ID.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

public final class EzDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOther;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRightClose;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout llButton;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any view class under view_stub is accepted; for the other fields, a
   * view of the wrong class under their ID fails the implicit cast at its assignment in bind.
   */
  @NonNull
  public final View viewStub;

  private EzDialogBaseBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnOther, @NonNull AppCompatTextView btnSubmit,
      @NonNull Barrier buttonBarrier, @NonNull FrameLayout containerView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRightClose,
      @NonNull RecyclerView listView, @NonNull ConstraintLayout llButton,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOther = btnOther;
    this.btnSubmit = btnSubmit;
    this.buttonBarrier = buttonBarrier;
    this.containerView = containerView;
    this.ivIcon = ivIcon;
    this.ivRightClose = ivRightClose;
    this.listView = listView;
    this.llButton = llButton;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block, id still holds the ID whose
    // lookup returned null and the later message names it; for example, a layout lacking btnOther
    // stops at the second lookup.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOther;
      AppCompatTextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper view, so it is found by ID like the visible
      // children.
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRightClose;
      AppCompatImageView ivRightClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRightClose == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llButton;
      ConstraintLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all fourteen references are non-null, matching
      // the @NonNull fields; the root cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new EzDialogBaseBinding((FrameLayout) rootView, btnCancel, btnOther, btnSubmit,
          buttonBarrier, containerView, ivIcon, ivRightClose, listView, llButton, llContainer,
          scrollView, tvMessage, tvTitle, viewStub);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID has no name in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EzDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so bind always receives the
    // layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.ez_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
