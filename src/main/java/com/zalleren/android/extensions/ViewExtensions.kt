/*
 * Extension and top-level helpers for Android views: finding the host activity by unwrapping a
 * view's context, reading size or position once layout has happened, and limiting repeated clicks.
 * Two throttled-click setters share one file-level timestamp, so the limit applies across every
 * view that uses them, while each debounced listener keeps its own coroutine job. Other helpers
 * turn HTML links into spans with a caller-supplied click handler, set and measure the status bar,
 * watch for the soft keyboard through global layout passes, and clip a view to a rounded outline.
 */
package com.zalleren.android.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dp
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.analytics.Track
import com.zalleren.android.application.BoxApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Walks down the chain of wrapped contexts through baseContext until it meets an Activity; returns
 * null once it reaches a context that is not a ContextWrapper.
 */
fun View.getAttachedActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Throws IllegalStateException when no activity is found; because T is reified, the cast is
 * checked and throws ClassCastException if the activity is not a T.
 */
inline fun <reified T : Activity> View.getGenericActivity(): T {
    return (getAttachedActivity() ?: throw IllegalStateException()).let {
        it as T
    }
}

/**
 * T is unbounded, so this can cast the activity to an interface it implements; it fails the same
 * ways as getGenericActivity.
 */
inline fun <reified T> View.getGenericListener(): T {
    return (getAttachedActivity() ?: throw IllegalStateException()).let {
        it as T
    }
}

/**
 * A height of 0 is taken to mean the view has not been laid out, so the callback waits for the
 * next global layout; a view that really is 0 high also waits. The listener removes itself first,
 * so the callback runs only once.
 */
inline fun <T : View> T.height(crossinline function: (Int) -> Unit) {
    if (this.height == 0) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(this@height.height)
            }
        })
    } else
        function(this.height)
}

/**
 * Same deferral as height, so a view whose top really is 0 gets its value only after the next
 * layout pass.
 */
inline fun <T : View> T.top(crossinline function: (Int) -> Unit) {
    if (this.top == 0) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(this@top.top)
            }
        })
    } else
        function(this.top)
}

/**
 * Same deferral as height, keyed on left being 0.
 */
inline fun <T : View> T.left(crossinline function: (Int) -> Unit) {
    if (this.left == 0) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(this@left.left)
            }
        })
    } else
        function(this.left)
}

/**
 * Since bottom is top plus height, this is true only when top is 0; for example, height 200
 * scrolled up by 150 gives bottom 50 and false.
 */
inline fun AppBarLayout.fullyExpanded(): Boolean {
    return this.height - this.bottom == 0
}

fun RecyclerView.scrollPosition(position: Int) {
    // Posting defers the scroll until after the current main-thread work, such as a pending
    // adapter update.
    this.post { smoothScrollToPosition(position) }
}

// Shared by all throttled listeners: time of the last accepted click.
private var lastTime = 0L

fun View.setOnThrottleClickListener(throttleTime: Long = 800, error: (View) -> Unit = ::defaultErrorListener, origin: (View) -> Unit) {
    this.setOnClickListener {
        val currentTime = SystemClock.elapsedRealtime()
        // Strict comparison against the shared lastTime: with 800 ms, a click at 1000 on one view
        // and at 1500 on another gives 500, so the second goes to error.
        if (currentTime - lastTime > throttleTime) {
            lastTime = currentTime
            origin(this)
        } else {
            error(this)
        }
    }
}

/** Hands a click on to listener. */
fun invokeValidatedClick(listener: View.OnClickListener, view: View) {
    listener.onClick(view)
}

fun View.setOnThrottleClickListenerWithReportGa(
    throttleTime: Long = 800,
    eventAction: String = "click",
    pageKey: String = "myaccount",
    error: (View) -> Unit = ::defaultErrorListener,
    origin: (View) -> Unit
) {
    // Uses the same lastTime as setOnThrottleClickListener. origin runs before tracking, and an
    // event is sent only for accepted clicks.
    setOnClickListener { view ->
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastTime > throttleTime) {
            lastTime = currentTime
            origin(this)
            // The clicked view's String tag is reported as the event label.
            (view?.tag as? String)?.takeIf { it.isNotEmpty() }?.let {
                Track.getSingleton().GAEventTrack(
                    40, pageKey, it, eventAction, it, null
                )
            }
        } else {
            error(this)
        }
    }
}

fun TextView.formatAsHtml(html: String?, @ColorInt linkTextColor: Int? = null, click: ((span: URLSpan) -> Unit)? = null) {
    // A null html is treated as empty text.
    val sequence = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    val strBuilder = SpannableStringBuilder(sequence)
    val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
    for (span in urls) {
        makeLinkClickable(strBuilder, span, click)
    }
    text = strBuilder
    // Hides the pressed-link highlight that LinkMovementMethod would otherwise draw.
    highlightColor = Color.TRANSPARENT
    setLinkTextColor(linkTextColor ?: currentTextColor)
    // Without this movement method, ClickableSpan.onClick is never called.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Swaps one URLSpan for a ClickableSpan over the same range with the same flags. Start, end and
 * flags must be read before removeSpan. With click null, a tap does nothing because the URLSpan's
 * own handling is gone.
 */
private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, click: ((span: URLSpan) -> Unit)?) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            click?.invoke(span)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Drops the underline and keeps the link color set by the paint.
            ds.isUnderlineText = false
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    strBuilder.removeSpan(span)
}

fun defaultErrorListener(v: View) {
    // Logs the view's id at debug level for rejected fast clicks.
    Log.d("点击", "点击过快：${v.id}")
}

/**
 * Returns a function that runs [action] at once and then ignores further calls
 * until [delayMillis] have passed.
 */
fun <T> debounce(
    delayMillis: Long = 800L,
    scope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    // Each returned function captures its own job, so separate debounced listeners do not block
    // each other.
    var debounceJob: Job? = null
    return { param: T ->
        if (debounceJob == null) {
            debounceJob = scope.launch {
                action(param)
                delay(delayMillis)
                debounceJob = null
            }
        }
    }
}

fun Button.setDebounceListener(onClickListener: View.OnClickListener?) {
    // The lifecycle owner is looked up once the button is attached to its view tree. With no owner
    // on the tree, no click listener is set at all.
    doOnAttach {
        val owner = ViewTreeLifecycleOwner.get(this)
        owner?.lifecycleScope?.let {
            // Debounce state belongs to this button alone, unlike the shared throttle timestamp.
            val onClickAction = debounce<View>(scope = it) { view: View ->
                onClickListener?.onClick(view)
            }

            setOnClickListener(onClickAction)
        }
    }
}

/**
 * Takes the scope directly, so the listener is set at once and does not wait for attach.
 */
fun View.setDebounceListener(scope: LifecycleCoroutineScope, onClickListener: View.OnClickListener?) {
    val onClickAction = debounce<View>(scope = scope) { view: View ->
        onClickListener?.onClick(view)
    }

    setOnClickListener(onClickAction)
}

fun View.setInvalidClickListener(listener : View.OnClickListener) {
    setOnClickListener { view ->
        if (!AntiShakeUtils.isInvalidClick(view)) {
            listener.onClick(view)
        } else {
            LogUtils.d("setInvalidClickListener   =  false")
        }
    }
}

fun Activity.statusBar(darkFont: Boolean) {
    // Uses ImmersionBar to make the status bar transparent and choose dark or light status bar
    // icons.
    ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(darkFont).init()
}

fun statusBarHeight() : Int {
    var result = 0
    val resources = BoxApplication.getInstance().applicationContext.resources
    // Looks up the platform dimension by name and falls back to 0 when no such resource exists.
    // The result is in pixels.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    result = if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
    return result
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun statusBarHeightInDp(): Int {
    // Divides pixels by density and truncates toward zero; for example, 72 px at density 2.75
    // gives 26.18, so 26.
    return (statusBarHeight() / Resources.getSystem().displayMetrics.density).toInt()
}

// Treats the keyboard as shown when it covers more than 15% of the root view's height.
fun setOnKeyboardOpenListener(
    rootView: View,
    onKeyboardShown: () -> Unit,
    onKeyboardHidden: () -> Unit
) {
    // The listener is never removed, so a callback runs on every layout pass, including repeats of
    // the same state.
    rootView.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = rootView.rootView.height
                // rect.bottom is the bottom of the visible window area; with a root height of 2000
                // and a bottom of 1200, this is 800, above 300, so shown.
                val keypadHeight = screenHeight - rect.bottom

                if (keypadHeight > screenHeight * 0.15) {
                    onKeyboardShown()
                } else {
                    onKeyboardHidden()
                }
            }
        }
    )
}

fun View.setRadius(radius : Int) {
    // The outline is rebuilt from the view's current width and height each time it is requested,
    // so it follows size changes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val left = 0
            val top = 0
            val right = view.width
            val bottom = view.height
            val radius = radius.dp

            outline.setRoundRect(left, top, right, bottom, radius.toFloat())
        }
    }

    // Needed so drawing is actually clipped to the rounded outline rather than the outline only
    // casting shadows.
    clipToOutline = true
}
