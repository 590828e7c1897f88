/*
 * Forwards focus changes from address inputs to one of four handlers, passing the view and
 * hasFocus unchanged. Ids 0 to 2 cast target to AddAddressLayout and any other id casts it to
 * TitleEditTextView, so pairing an id with a target of the other type fails only when focus moves.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;
import android.widget.FrameLayout;

// Shared focus listener; the id selects which layout handler receives the focus change.
public final class AddAddressFocusListener implements View.OnFocusChangeListener {
   public final int id;
   public final Object target;

   public AddAddressFocusListener(FrameLayout target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch(this.id) {
      case 0:
         AddAddressLayout.onSuburbFocusChanged((AddAddressLayout)this.target, view, hasFocus);
         break;
      case 1:
         AddAddressLayout.onStreetFocusChanged((AddAddressLayout)this.target, view, hasFocus);
         break;
      case 2:
         AddAddressLayout.onHouseNumberFocusChanged((AddAddressLayout)this.target, view, hasFocus);
         break;
      default:
         TitleEditTextView.onDefaultFocusChanged((TitleEditTextView)this.target, view, hasFocus);
      }

   }
}
