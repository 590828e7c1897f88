/*
 * Gives typed access to the views of the myorderactivity layout, whose root is a RelativeLayout.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves four required children in order: a text view, an IOSListView, a RelativeLayout and a
 * LoadingInfoView. It constructs the binding only when all four are found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;

public final class MyorderactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alarttext;

  @NonNull
  public final IOSListView listView1;

  @NonNull
  public final RelativeLayout noResult;

  @NonNull
  public final LoadingInfoView refineLoading;

  private MyorderactivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView alarttext,
      @NonNull IOSListView listView1, @NonNull RelativeLayout noResult,
      @NonNull LoadingInfoView refineLoading) {
    this.rootView = rootView;
    this.alarttext = alarttext;
    this.listView1 = listView1;
    this.noResult = noResult;
    this.refineLoading = refineLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyorderactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyorderactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. When
    // attachToParent is true, addView is called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.myorderactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyorderactivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // The lookups stop at the first null. For example, if no_result and refine_loading are both
    // missing, the exception names no_result.
    missingId: {
      id = R.id.alarttext;
      TextView alarttext = ViewBindings.findChildViewById(rootView, id);
      if (alarttext == null) {
        break missingId;
      }

      id = R.id.listView1;
      // The inferred type is IOSListView, so a view with this id of another type raises
      // ClassCastException here rather than the missing-view error.
      IOSListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.no_result;
      RelativeLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.refine_loading;
      LoadingInfoView refineLoading = ViewBindings.findChildViewById(rootView, id);
      if (refineLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all four lookups have
      // succeeded.
      return new MyorderactivityBinding((RelativeLayout) rootView, alarttext, listView1, noResult,
          refineLoading);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName expands it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
