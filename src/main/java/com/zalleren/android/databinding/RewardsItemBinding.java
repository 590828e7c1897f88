/*
 * Binds the rewards_item layout, whose root is a RelativeLayout, to twelve required child views:
 * an inner RelativeLayout, eight TextViews, two LinearLayouts and a plain View. inflate builds the
 * layout and passes it to bind, which fetches the twelve children in declaration order and leaves
 * the labelled block at the first missing one. The constructor is called only when all twelve are
 * found. Because the lookups stop early, the error names only the first absent id even if several
 * are missing. The fields are final, so a binding stays tied to the view tree it was built from.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class RewardsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allline;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountType;

  @NonNull
  public final TextView amountdate;

  @NonNull
  public final TextView amountdesc;

  @NonNull
  public final TextView amountnumber;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout descSummer;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout r1;

  @NonNull
  public final TextView type;

  private RewardsItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout allline,
      @NonNull TextView amount, @NonNull TextView amountType, @NonNull TextView amountdate,
      @NonNull TextView amountdesc, @NonNull TextView amountnumber, @NonNull TextView date,
      @NonNull TextView desc, @NonNull LinearLayout descSummer, @NonNull View line,
      @NonNull LinearLayout r1, @NonNull TextView type) {
    this.rootView = rootView;
    this.allline = allline;
    this.amount = amount;
    this.amountType = amountType;
    this.amountdate = amountdate;
    this.amountdesc = amountdesc;
    this.amountnumber = amountnumber;
    this.date = date;
    this.desc = desc;
    this.descSummer = descSummer;
    this.line = line;
    this.r1 = r1;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached; when the flag is true, addView
    // attaches it afterwards as the parent's last child.
    View root = inflater.inflate(R.layout.rewards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.allline;
      RelativeLayout allline = ViewBindings.findChildViewById(rootView, id);
      if (allline == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountType;
      TextView amountType = ViewBindings.findChildViewById(rootView, id);
      if (amountType == null) {
        break missingId;
      }

      id = R.id.amountdate;
      TextView amountdate = ViewBindings.findChildViewById(rootView, id);
      if (amountdate == null) {
        break missingId;
      }

      id = R.id.amountdesc;
      TextView amountdesc = ViewBindings.findChildViewById(rootView, id);
      if (amountdesc == null) {
        break missingId;
      }

      id = R.id.amountnumber;
      TextView amountnumber = ViewBindings.findChildViewById(rootView, id);
      if (amountnumber == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_summer;
      LinearLayout descSummer = ViewBindings.findChildViewById(rootView, id);
      if (descSummer == null) {
        break missingId;
      }

      // Unlike every other id here, this one is read from another package's R class, so the lookup
      // uses that class's value for line.
      id = com.miniinthebox.android.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.r1;
      LinearLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // rootView is cast, so a root that is not a RelativeLayout throws ClassCastException.
      return new RewardsItemBinding((RelativeLayout) rootView, allline, amount, amountType,
          amountdate, amountdesc, amountnumber, date, desc, descSummer, line, r1, type);
    }
    // If, say, every lookup up to desc succeeded and desc_summer failed, id still equals
    // R.id.desc_summer, so the message names desc_summer rather than the field name descSummer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
