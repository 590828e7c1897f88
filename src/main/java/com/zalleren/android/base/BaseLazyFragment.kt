/*
 * Base fragment that inflates its layout, defers data loading until it first becomes visible, and
 * reports network failures as toasts. The view is created in two steps: onCreateView inflates
 * layoutId, then onViewCreated hands the view to initView. On first visibility, onVisibleFirst
 * looks up a tracker event keyed by the class's canonical name, sends the screen event, and only
 * then calls initData. Loading dialogs are forwarded to the host activity, depending on which base
 * activity type hosts the fragment.
 */
package com.zalleren.android.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.IScreenName
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.impl.IUiView
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.BaseActivity

/**
 * Fragment基类
 */
abstract class BaseLazyFragment : VisibilityFragment(), RequestResultListener, IScreenName, IUiView {

    /**
     * Holds the view inflated in onCreateView; it is replaced each time the view is recreated.
     */
    private var mRootView: View? = null

    abstract val layoutId: Int

    override fun showLoadingDialog() {
        // BaseActivityV2 is checked first, so it takes precedence if a host matches both types;
        // any other host shows nothing.
        if (activity is BaseActivityV2) {
            (activity as BaseActivityV2).showLoadingDialog()
        } else if (activity is BaseActivity) {
            (activity as BaseActivity).showProgressBar()
        }
    }

    override fun hideLoadingDialog() {
        // Uses the same host dispatch as showLoadingDialog, so a dialog is hidden through the same
        // route that showed it.
        if (activity is BaseActivityV2) {
            (activity as BaseActivityV2).hideLoadingDialog()
        } else if (activity is BaseActivity) {
            (activity as BaseActivity).hideProgressBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null && args.size() > 0) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(layoutId, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after super, so subclasses receive the final view before any data is
        // loaded.
        initView(view)
    }


    /**
     * Returns an empty map by default; subclasses add extra properties that are merged into the
     * screen event.
     */
    override fun trackProperties(): MutableMap<String, Any?> {
        return HashMap()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val pageName = screenName()
        val properties = trackProperties()
        // The tracker event is found by canonical class name; if none is registered, nothing is
        // tracked, but initData still runs.
        val trackerEvent = TrackerDataHelper.queryTrackerEvent(javaClass.canonicalName)
        if (trackerEvent != null) {
            trackerEvent.addProperties(properties)
            // A blank screen name never overwrites the name already stored on the event.
            if (!TextUtils.isEmpty(pageName)) {
                trackerEvent.screenName = pageName
            }
            // The event is stored before it is sent, so later lookups see the merged properties
            // and name.
            TrackerDataHelper.updateTrackEvent(trackerEvent)
            trackerEvent.trackScreenEvent()
        }
        // Data loads only on first visibility, which makes the fragment lazy.
        initData()
    }

    override fun screenName(): String {
        val trackerEvent = TrackerDataHelper.queryTrackerEvent(javaClass.canonicalName)
        // Falls back to an empty string when no tracker event is registered for this class.
        return trackerEvent?.screenName ?: ""
    }

    override fun onFailure(requestType: RequestType?, result: Any?) {
        // Skipped when the fragment is detached or its activity is finishing, so no toast is shown
        // on a dying window.
        if (activity != null && activity?.isFinishing != true) {
            var errorDescription = result as String?
            if ("can't resolve host".equals(errorDescription, true)
                || "socket time out".equals(errorDescription, true)
                || "error, please try again".equals(errorDescription, true)
            ) {
                errorDescription = resources.getString(R.string.SorryYournetworkisnotavailabe)
            }
            Toast.makeText(activity, errorDescription, Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(litbError: LitbError?) {

    }

    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (activity != null && activity?.isFinishing != true) {

        }
    }

    /**
     * Called from onViewCreated with the freshly inflated view.
     */
    abstract fun initView(view: View)

    /**
     * Called once, from onVisibleFirst, after screen tracking.
     */
    abstract fun initData()
}
