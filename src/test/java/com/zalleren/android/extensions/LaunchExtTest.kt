/*
 * Tests the LifecycleOwner extensions launchAndCollect and launchWithLoadingAndCollectCustom
 * against a fake owner held in the resumed state. Each request block's outcome goes to the
 * matching callback: a BaseResultEntity envelope by its result, a plain value as it is, and a
 * thrown exception to the error path. The callbacks run only once the main looper is idled. Each
 * test therefore queues all its launches, idles once, and then checks what was seen and in what
 * order.
 */
package com.zalleren.android.extensions

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zalleren.android.api.BaseResultEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchExtTest {
    private val owner = object : LifecycleOwner {
        // A LifecycleRegistry set straight to RESUMED lets launches run without an activity.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private fun envelope(result: String?, info: String?, code: Int? = null) =
        BaseResultEntity<String>(code, "no stock").apply { this.result = result; this.info = info }

    @Test
    fun theEnvelopeReachesTheCallbackOfItsOutcome() {
        val seen = ArrayList<String>()
        // A result of success goes to setOnSuccess, with info as the value: success cart.
        owner.launchAndCollect({ envelope("success", "cart") }, {
            setOnSuccess { seen.add("success $it") }
            setOnFailed { seen.add("failed $it") }
        })
        // A result of fail, here with code 7, goes to setOnFailed with the message no stock.
        owner.launchAndCollect({ envelope("fail", null, 7) }, {
            setOnSuccess { seen.add("success $it") }
            setOnFailed { seen.add("failed $it") }
        })
        // A thrown exception reaches onError. The type argument is written out because the block
        // never returns a value.
        owner.launchAndCollect<String>({ throw IllegalStateException("offline") }, {
            onError = { seen.add("error ${it.message}") }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("success cart", "failed no stock", "error offline"), seen)
    }

    @Test
    fun aFailedCustomRequestGivesNullAndNothingAfterSuccess() {
        val seen = ArrayList<String?>()
        // A throwing request still calls observerBlock, with null as its receiver, and skips
        // doAfterSuccess.
        owner.launchWithLoadingAndCollectCustom<String>({ throw IllegalStateException("offline") },
            observerBlock = { seen.add(this) }, doAfterSuccess = { seen.add("after $this") })
        // A successful request calls observerBlock with the value and then doAfterSuccess.
        owner.launchWithLoadingAndCollectCustom<String>({ "list" },
            observerBlock = { seen.add(this) }, doAfterSuccess = { seen.add("after $this") })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(null, "list", "after list"), seen)
    }
}
