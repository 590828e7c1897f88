package com.zalleren.android.util

import android.animation.TypeEvaluator
import android.graphics.PointF

/**
 * Moves a point along the quadratic Bezier curve from start to end that bends towards
 * controlPoint (the add-to-cart fly-in).
 */
class BezierEvaluator(private val controlPoint: PointF) : TypeEvaluator<PointF> {
    override fun evaluate(t: Float, start: PointF, end: PointF): PointF {
        val u = 1 - t
        return PointF(
            u * u * start.x + 2 * t * u * controlPoint.x + t * t * end.x,
            u * u * start.y + 2 * t * u * controlPoint.y + t * t * end.y
        )
    }
}
