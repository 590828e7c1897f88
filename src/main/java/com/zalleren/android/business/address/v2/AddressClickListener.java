/*
 * Routes clicks from address screens through one listener class, with id picking the handler. Ids
 * 0 to 4 cast target to AddressActivity and any other id casts it to AddressListActivity; the
 * constructor accepts any BaseActivityV2, so a target of the wrong type throws ClassCastException
 * only when the view is clicked.
 */
package com.zalleren.android.business.address.v2;

import android.view.View;

import com.zalleren.android.base.BaseActivityV2;

// Shared click listener; the id selects which address screen handler receives the click.
public final class AddressClickListener implements View.OnClickListener {
   public final int id;
   public final Object target;

   public AddressClickListener(BaseActivityV2 target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         AddressActivity$initOrderModifyAddress$1.onAddressBookClick((AddressActivity)this.target, view);
         break;
      case 1:
         AddressActivity.onCountryClick((AddressActivity)this.target, view);
         break;
      case 2:
         AddressActivity.onProvinceClick((AddressActivity)this.target, view);
         break;
      case 3:
         AddressActivity.onCityClick((AddressActivity)this.target, view);
         break;
      case 4:
         AddressActivity.onAreaClick((AddressActivity)this.target, view);
         break;
      default:
         AddressListActivity.onBtnActionClick((AddressListActivity)this.target, view);
      }

   }
}
