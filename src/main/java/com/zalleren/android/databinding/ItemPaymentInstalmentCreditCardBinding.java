/*
 * Gives typed access to the fourteen required views of the item_payment_instalment_credit_card
 * layout, under a LinearLayout root. The inflate overloads produce the view tree and delegate to
 * bind. bind looks up each child by its id from this module's R in declaration order and stops at
 * the first one absent, reporting its resource name in a NullPointerException. The private
 * constructor then stores every reference in a final field, so one binding always maps to one
 * tree.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.pay.widget.PaymentFormLayout;

public final class ItemPaymentInstalmentCreditCardBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven PaymentFormLayout fields are distinct views found under their own ids, even though
   * they share one type.
   */
  @NonNull
  public final PaymentFormLayout currencySelect;

  @NonNull
  public final PaymentFormLayout inputCardNumber;

  @NonNull
  public final PaymentFormLayout inputCreditCard;

  @NonNull
  public final PaymentFormLayout inputCreditCvn;

  @NonNull
  public final PaymentFormLayout inputCreditDate;

  @NonNull
  public final PaymentFormLayout inputCreditName;

  @NonNull
  public final PaymentFormLayout inputPersonInstalment;

  @NonNull
  public final LinearLayout instalmentProgress;

  @NonNull
  public final LinearLayout llCreditInput;

  @NonNull
  public final LinearLayout llPracelas;

  @NonNull
  public final AppCompatTextView parcelsErrorTips;

  /**
   * Found and cast like the other fields; bind does nothing to it beyond the lookup.
   */
  @NonNull
  public final RecyclerView rvPracelas;

  @NonNull
  public final AppCompatTextView tvCreditTips;

  @NonNull
  public final AppCompatTextView tvPracelasLabel;

  /**
   * Private; every argument has passed the null check in bind before this runs.
   */
  private ItemPaymentInstalmentCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentFormLayout currencySelect, @NonNull PaymentFormLayout inputCardNumber,
      @NonNull PaymentFormLayout inputCreditCard, @NonNull PaymentFormLayout inputCreditCvn,
      @NonNull PaymentFormLayout inputCreditDate, @NonNull PaymentFormLayout inputCreditName,
      @NonNull PaymentFormLayout inputPersonInstalment, @NonNull LinearLayout instalmentProgress,
      @NonNull LinearLayout llCreditInput, @NonNull LinearLayout llPracelas,
      @NonNull AppCompatTextView parcelsErrorTips, @NonNull RecyclerView rvPracelas,
      @NonNull AppCompatTextView tvCreditTips, @NonNull AppCompatTextView tvPracelasLabel) {
    this.rootView = rootView;
    this.currencySelect = currencySelect;
    this.inputCardNumber = inputCardNumber;
    this.inputCreditCard = inputCreditCard;
    this.inputCreditCvn = inputCreditCvn;
    this.inputCreditDate = inputCreditDate;
    this.inputCreditName = inputCreditName;
    this.inputPersonInstalment = inputPersonInstalment;
    this.instalmentProgress = instalmentProgress;
    this.llCreditInput = llCreditInput;
    this.llPracelas = llPracelas;
    this.parcelsErrorTips = parcelsErrorTips;
    this.rvPracelas = rvPracelas;
    this.tvCreditTips = tvCreditTips;
    this.tvPracelasLabel = tvPracelasLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no parent layout
   * params.
   */
  @NonNull
  public static ItemPaymentInstalmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentInstalmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root. Attaching, if asked
    // for, is a separate addView that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_payment_instalment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInstalmentCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left early only through break, and each break carries the id of the lookup that
    // just failed.
    missingId: {
      id = R.id.currencySelect;
      // Each result is cast to the field's declared type on assignment. A view with the right id
      // but the wrong class therefore throws ClassCastException, not the missing-view error.
      PaymentFormLayout currencySelect = ViewBindings.findChildViewById(rootView, id);
      if (currencySelect == null) {
        break missingId;
      }

      id = R.id.inputCardNumber;
      PaymentFormLayout inputCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCardNumber == null) {
        break missingId;
      }

      id = R.id.inputCreditCard;
      PaymentFormLayout inputCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditCard == null) {
        break missingId;
      }

      id = R.id.inputCreditCvn;
      PaymentFormLayout inputCreditCvn = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditCvn == null) {
        break missingId;
      }

      id = R.id.inputCreditDate;
      PaymentFormLayout inputCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditDate == null) {
        break missingId;
      }

      id = R.id.inputCreditName;
      PaymentFormLayout inputCreditName = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditName == null) {
        break missingId;
      }

      id = R.id.inputPersonInstalment;
      PaymentFormLayout inputPersonInstalment = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonInstalment == null) {
        break missingId;
      }

      id = R.id.instalmentProgress;
      LinearLayout instalmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (instalmentProgress == null) {
        break missingId;
      }

      id = R.id.llCreditInput;
      LinearLayout llCreditInput = ViewBindings.findChildViewById(rootView, id);
      if (llCreditInput == null) {
        break missingId;
      }

      // Order matters for the message: if llPracelas and rvPracelas were both absent, only
      // llPracelas would be named, because the block is left at the first failure.
      id = R.id.llPracelas;
      LinearLayout llPracelas = ViewBindings.findChildViewById(rootView, id);
      if (llPracelas == null) {
        break missingId;
      }

      id = R.id.parcelsErrorTips;
      AppCompatTextView parcelsErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (parcelsErrorTips == null) {
        break missingId;
      }

      id = R.id.rvPracelas;
      RecyclerView rvPracelas = ViewBindings.findChildViewById(rootView, id);
      if (rvPracelas == null) {
        break missingId;
      }

      id = R.id.tvCreditTips;
      AppCompatTextView tvCreditTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTips == null) {
        break missingId;
      }

      id = R.id.tvPracelasLabel;
      AppCompatTextView tvPracelasLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracelasLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast then requires the layout's
      // root to be a LinearLayout.
      return new ItemPaymentInstalmentCreditCardBinding((LinearLayout) rootView, currencySelect,
          inputCardNumber, inputCreditCard, inputCreditCvn, inputCreditDate, inputCreditName,
          inputPersonInstalment, instalmentProgress, llCreditInput, llPracelas, parcelsErrorTips,
          rvPracelas, tvCreditTips, tvPracelasLabel);
    }
    // Turns the failing id into its package:type/entry name, and throws
    // Resources.NotFoundException if that id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
