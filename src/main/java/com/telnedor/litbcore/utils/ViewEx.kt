package com.telnedor.litbcore.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Returns a function that hands its last argument to block on the main thread once delay
 * milliseconds pass without another call; an earlier call still waiting is dropped.
 */
fun <T> View.viewDebounceOnMainThread(delay: Long, block: (T) -> Unit): (T) -> Unit {
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    return { value: T ->
        pending?.let { handler.removeCallbacks(it) }
        val runnable = Runnable { block(value) }
        pending = runnable
        handler.postDelayed(runnable, delay)
    }
}

/** The lifecycle of a context that has one, such as an activity. */
fun Context.lifeCycle(): Lifecycle? = (this as? LifecycleOwner)?.lifecycle
