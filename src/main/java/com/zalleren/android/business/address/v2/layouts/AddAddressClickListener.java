/*
 * Routes clicks from the add-address form through one listener class, with id picking the handler.
 * Ids 0 to 4 cast target to AddAddressLayout and any other id casts it to TitleEditTextView; the
 * constructor accepts any FrameLayout, so a mismatched id and target throws ClassCastException at
 * click time rather than when the listener is built.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;
import android.widget.FrameLayout;

// Shared click listener; the id selects which layout handler receives the click.
public final class AddAddressClickListener implements View.OnClickListener {
   public final int id;
   public final Object target;

   public AddAddressClickListener(FrameLayout target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         AddAddressLayout.onBottomButtonClicked((AddAddressLayout)this.target, view);
         break;
      case 1:
         AddAddressLayout.onSecondaryPhoneInfoClicked((AddAddressLayout)this.target, view);
         break;
      case 2:
         AddAddressLayout.onCpfSelectClicked((AddAddressLayout)this.target, view);
         break;
      case 3:
         AddAddressLayout.onMoreViewClicked((AddAddressLayout)this.target, view);
         break;
      case 4:
         AddAddressLayout.onCpfTypeSelected((AddAddressLayout)this.target, view);
         break;
      default:
         TitleEditTextView.onClearTextClick((TitleEditTextView)this.target, view);
      }

   }
}
