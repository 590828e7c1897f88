/*
 * Binds the search autocomplete item layout, a keyword text view and an underline view under a
 * ConstraintLayout root. inflate creates the tree and bind looks up tvKeyWord, then underLine.
 * bind returns a binding with both, or throws a NullPointerException with the resource name of the
 * first one absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemSearchAutoCompleteBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvKeyWord;

@NonNull
public final View underLine;

private ItemSearchAutoCompleteBinding(@NonNull ConstraintLayout rootView,
@NonNull TextView tvKeyWord, @NonNull View underLine) {
  this.rootView = rootView;
  this.tvKeyWord = tvKeyWord;
  this.underLine = underLine;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater does not attach the root; it is added below only when attachToParent is true, and
  // a null parent then fails at addView.
  View root = inflater.inflate(R.layout.item_search_auto_complete, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSearchAutoCompleteBinding bind(@NonNull View rootView) {
  int id;
  // A break here skips the return and reaches the throw with id holding the lookup that came back
  // null.
  missingId: {
    id = R.id.tvKeyWord;
    TextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
    if (tvKeyWord == null) {
      break missingId;
    }

    id = R.id.underLine;
    View underLine = ViewBindings.findChildViewById(rootView, id);
    if (underLine == null) {
      break missingId;
    }

    return new ItemSearchAutoCompleteBinding((ConstraintLayout) rootView, tvKeyWord, underLine);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
