package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup

/**
 * Hands DropMenuContainer its menus: one view per position, null for a position without a menu.
 */
abstract class BaseMenuAdapter {

    abstract fun getItemCount(): Int

    abstract fun getItemView(position: Int, parent: ViewGroup): View?
}
