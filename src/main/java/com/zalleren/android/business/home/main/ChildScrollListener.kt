/*
 * Callback for passing a child view's integer scroll state to a listener.
 */
package com.zalleren.android.business.home.main

/**
 * @description: 子视图滚动状态回调
 */
interface ChildScrollListener {
    fun onChildScrolled(newState: Int)
}
