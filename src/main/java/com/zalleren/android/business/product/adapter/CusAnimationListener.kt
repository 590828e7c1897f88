package com.zalleren.android.business.product.adapter

import android.view.animation.Animation

/** An animation listener that needs only the callbacks it overrides. */
open class CusAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
