package com.zalleren.android.util

import kotlin.coroutines.Continuation

/**
 * A continuation that Java code hands to a suspend function: its result, or null when it failed,
 * goes to resume.
 */
abstract class CustomContinuation<T> : Continuation<T> {

    abstract fun resume(result: T?)

    override fun resumeWith(result: Result<T>) = resume(result.getOrNull())
}
