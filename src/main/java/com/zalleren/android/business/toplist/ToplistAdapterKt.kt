/*
 * Package-level add-to-cart state: a public flag and a private timestamp.
 */
package com.zalleren.android.business.toplist

var isAddCart = false
private var lastAddCartTs: Long = 0
