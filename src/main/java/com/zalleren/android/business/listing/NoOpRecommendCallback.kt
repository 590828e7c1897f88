/*
 * Recommendation callback that does nothing when invoked and returns Unit.
 */
package com.zalleren.android.business.listing

import kotlin.Unit
import kotlin.jvm.functions.Function0

private object NoOpRecommendCallback : Function0<Unit> {
    override fun invoke() = Unit
}
