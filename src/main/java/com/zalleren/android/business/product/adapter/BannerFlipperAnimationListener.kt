/*
 * Flipper animation listener that makes the flipper's current child fully opaque when an animation
 * starts and fully transparent when it ends.
 */
package com.zalleren.android.business.product.adapter

import android.view.animation.Animation
import android.widget.ViewFlipper

/**
 * 动画开始时显示当前视图，结束时将其隐藏。
 */
internal class BannerFlipperAnimationListener(
    private val flipper: ViewFlipper,
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        flipper.currentView?.alpha = 0.0f
    }

    override fun onAnimationStart(animation: Animation?) {
        flipper.currentView?.alpha = 1.0f
    }
}
