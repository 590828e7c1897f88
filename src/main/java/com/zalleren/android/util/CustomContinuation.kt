package com.zalleren.android.util

import kotlin.coroutines.Continuation

/**
 * A continuation that Java code hands to a suspend function: its result goes to resume, and what
 * it threw to resumeException.
 */
abstract class CustomContinuation<T> : Continuation<T> {

    abstract fun resume(result: T?)

    abstract fun resumeException(throwable: Throwable)

    override fun resumeWith(result: Result<T>) = result.fold({ resume(it) }, { resumeException(it) })
}
