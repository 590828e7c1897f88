package com.zalleren.android.business.mine

/**
 * The favourites screen that the "favorites" and "wish_list" links open.
 */
class MyFavoritesActivity : FavouriteBActivity()
