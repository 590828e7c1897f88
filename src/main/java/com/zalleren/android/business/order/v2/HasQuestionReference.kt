/*
 * Function value that passes each call on to the fragment's hasQuestion.
 */
package com.zalleren.android.business.order.v2

class HasQuestionReference(private val fragment: AllOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.hasQuestion()
    }
}
