/*
 * Builds the add-to-cart animation and two plain fade animators. addCartSuccessAnimation makes the
 * start view visible and fades it in. Only when that fade ends does playMoveAnimation run, moving
 * the view from the screen centre to the centre of the end view while shrinking it to nothing.
 * When the move ends, the view is hidden and reset at the centre, and the caller's callback gets
 * true.
 */
package com.zalleren.android.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object AnimationUtil {

    /**
     * System display metrics are read once on first use and then cached for the object's lifetime;
     * both the start point and the reset after the move use them.
     */
    private val screenWidth by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }

    private val screenHeight by lazy {
        Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Runs three animators together under one AnimatorSet: position along the evaluator's path,
     * and X and Y scale from 1 to 0. All share one duration and a fast-out-slow-in interpolator.
     */
    private fun playMoveAnimation(startView: View, endView: View, params: AddCartAnimationParams, duration: Long, onAnimationEnd: (Boolean) -> Unit) {
        // Top-left corner that centres startView on the screen, e.g. a screen 1080 wide and a view
        // 200 wide give x = 440.
        val startPoint = Point((screenWidth - startView.width) / 2, (screenHeight - startView.height) / 2)
        val endLocation = IntArray(2)
        endView.getLocationInWindow(endLocation)
        // Shifts the target up by endPointOffsetY pixels; the default 0 leaves it unchanged.
        endLocation[1] -= params.endPointOffsetY
        // Top-left corner that centres startView over endView, e.g. endView at x 900 with width
        // 100 and startView width 200 give 900 + 50 - 100 = 850.
        val endPoint = Point(endLocation[0] + endView.width / 2 - startView.width / 2, endLocation[1] + endView.height / 2 - startView.height / 2)
        // The control point keeps the start x and sits half way in y, e.g. start y 800 and end y
        // 100 give 450.
        val controlPoint = Point(startPoint.x, (startPoint.y + endPoint.y) / 2)

        val animator = ValueAnimator.ofObject(BezierEvaluator(controlPoint), startPoint, endPoint).apply {
            this.duration = duration
        }

        val animatorX = ObjectAnimator.ofFloat(startView, "scaleX", 1f, 0f).apply {
            this.duration = duration
        }

        val animatorY = ObjectAnimator.ofFloat(startView, "scaleY", 1f, 0f).apply {
            this.duration = duration
        }

        AnimatorSet().apply {
            interpolator = FastOutSlowInInterpolator()
            play(animator).with(animatorX).with(animatorY)
            start()
        }

        // Each frame copies the evaluated point into the view's x and y.
        animator.addUpdateListener { animation ->
            val point = animation.animatedValue as Point
            startView.x = point.x.toFloat()
            startView.y = point.y.toFloat()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Undoes every change made by both steps, leaving the view hidden, centred, full size
            // and transparent for the next call.
            override fun onAnimationEnd(animation: Animator) {
                startView.visibility = View.GONE
                startView.x = (screenWidth - startView.width).toFloat() / 2
                startView.y = (screenHeight - startView.height).toFloat() / 2
                startView.scaleX = 1f
                startView.scaleY = 1f
                startView.alpha = 0f
                onAnimationEnd(true)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun addCartSuccessAnimation(params: AddCartAnimationParams) {
        val startView = params.startView
        val endView = params.endView
        val alphaDuration = params.alphaDuration
        val bezierDuration = params.bezierDuration
        val onAnimationEnd = params.onAnimationEnd


        // The view is made visible here but starts at alpha 0, so it fades in rather than appears.
        startView.visibility = View.VISIBLE
        val alphaAnimator = ObjectAnimator.ofFloat(startView, "alpha", 0f, 1f).apply {
            duration = alphaDuration
        }

        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The move starts only after the fade-in ends, so the whole run takes about 50 ms +
            // alphaDuration + bezierDuration, 1050 ms with the defaults.
            override fun onAnimationEnd(animation: Animator) {
                playMoveAnimation(startView, endView, params, bezierDuration, onAnimationEnd)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        alphaAnimator.startDelay = 50
        alphaAnimator.start()
    }

    /**
     * Settings for addCartSuccessAnimation. Durations are in milliseconds, and the callback
     * receives true when the move animation ends.
     */
    data class AddCartAnimationParams(
        val startView: View,
        val endView: View,
        val alphaDuration: Long = 200L,
        val bezierDuration: Long = 800L,
        val onAnimationEnd: (Boolean) -> Unit,
        val endPointOffsetY: Int = 0
    )

    /**
     * Returns the animator unstarted; the caller must call start().
     */
    fun opaqueAnimation(targetView: View, duration: Long = 300L): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).apply {
            this.duration = duration
        }
    }

    /**
     * Same as opaqueAnimation, but from alpha 1 to 0.
     */
    fun transparentAnimation(targetView: View, duration: Long = 300L): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f).apply {
            this.duration = duration
        }
    }
}
