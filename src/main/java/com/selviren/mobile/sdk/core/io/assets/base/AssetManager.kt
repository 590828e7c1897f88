/*
 * Base class for one persisted asset. load reads the stored copy into memory and reports the
 * result; update encodes a new value and replaces the in-memory copy only after it is written.
 * Subclasses supply the name, parser, reader and writer, and the event and message to report.
 */
package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Holds one asset: [load] reads the persisted copy through [reader], [update] stores a new one
 * through [writer].
 */
internal abstract class AssetManager<T>(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    abstract val assetName: KlarnaAssetName
    abstract val parser: AssetParser<T>
    abstract val writer: AssetWriter<T>
    abstract val reader: AssetReader<T>
    abstract val loadedEvent: Analytics.Event
    abstract val failureMessage: String

    /**
     * Volatile so that a value set by load or update on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    private var asset: AssetData<T>? = null

    fun getFileData(): T? = asset?.value

    fun getAsset(): T? = getFileData()

    fun load() {
        try {
            // A null read keeps whatever asset is already held and sends no event.
            reader.read()?.let {
                asset = it
                sendAnalyticsEvent(createAnalyticsEvent(loadedEvent).withParam("asset" to assetName.name))
            }
        } catch (t: Throwable) {
            sendAnalyticsEvent(createErrorEvent(failureMessage, "Failed to load ${assetName.fileName}: ${t.message}"))
        }
    }

    fun update(value: T): Boolean {
        // Returns false without writing when the parser gives no data. A failed write also returns
        // false and leaves the held asset unchanged.
        val data = parser.toAssetData(value) ?: return false
        return writer.write(data).also { written -> if (written) asset = data }
    }
}
