package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperPreconditionReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperPreconditionWriter

/**
 * Manager class to get the content for the preloaded or persisted precondition [index.json] file for the KP wrapper.
 * @constructor creates and loads the asset content.
 * It is a singleton class and must be accessible via [createInstance] and [clearInstance] methods.
 * The class must be kept internal.
 * [parentComponent] is the parent [SdkComponent].
 */
internal class KpWrapperPreconditionsManager private constructor(parentComponent: SdkComponent?) :
    AssetManager<Precondition>(parentComponent) {

    /**
     * Uniquely define the [KlarnaAssetName]
     */
    override var assetName: KlarnaAssetName = KlarnaAssetName.KpWrapperPreconditions

    /**
     * Uniquely defines the parser used for this asset content.
     */
    override var parser: AssetParser<Precondition> = PreconditionParser(this)

    /**
     * Uniquely defines the writer used to persist the asset.
     */
    override val writer: AssetWriter<Precondition> = KpWrapperPreconditionWriter(
        this,
        parser,
        assetName
    )

    /**
     * Uniquely defines the reader used to read the persisted asset.
     */
    override val reader: AssetReader<Precondition> = KpWrapperPreconditionReader(
        this,
        parser,
        assetName
    )

    /**
     * Event to trigger when an asset is loaded successfully
     */
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS

    /**
     * Failure message incase of asset loading error
     */
    override val failureMessage: String = "failedToLoadPersistedKpWrapperPrecondition"

    /**
     * This block must stay below the property initializers. Kotlin runs initializers and init
     * blocks in source order, so load() only sees assetName, parser, writer and reader once they
     * are assigned. Moved above them, load() would find them unset.
     */
    init {
        // Load the asset content with the default arguments
        load()
    }


    /**
     * Holds the stored singleton reference. The constructor is private, so managers can only be
     * obtained through createInstance.
     */
    companion object {

        /**
         * Holds the instance of the manager
         */
        private var instance: KpWrapperPreconditionsManager? = null

        /**
         * To create a singleton instance for KP wrapper preconditions manager.
         * It is recommended to use [this] method to create the KP wrapper manager instance in the very beginning for faster loading.
         */
        @Synchronized
        fun createInstance(component: SdkComponent?): KpWrapperPreconditionsManager {
            // Every call builds a new manager, and its init block runs load() again, whether or
            // not an instance is already stored.
            val kpWrapperPreconditionsManager = KpWrapperPreconditionsManager(component)
            // Only the first manager created since the last clearInstance is stored. Later calls
            // still return their own newly built manager, not the stored one.
            if (instance == null) {
                instance = kpWrapperPreconditionsManager
            }

            // The returned value is the manager built by this call, which can differ from the
            // stored instance.
            return kpWrapperPreconditionsManager
        }

        /**
         * KP wrapper preconditions manager will be recreated after clean up.
         * So, removing the current instance.
         */
        fun clearInstance() {
            // After this, the next createInstance call stores the manager it builds. Unlike
            // createInstance, this method is not marked @Synchronized.
            instance = null
        }
    }
}
