package com.zalleren.android.util

import android.animation.TypeEvaluator
import android.graphics.Point

/**
 * Moves a point along the quadratic Bezier curve from start to end that bends towards
 * controlPoint (the add-to-cart fly-in).
 */
class BezierEvaluator(private val controlPoint: Point) : TypeEvaluator<Point> {
    override fun evaluate(t: Float, start: Point, end: Point): Point {
        val u = 1 - t
        return Point(
            Math.round(u * u * start.x + 2 * t * u * controlPoint.x + t * t * end.x),
            Math.round(u * u * start.y + 2 * t * u * controlPoint.y + t * t * end.y)
        )
    }
}
