package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.PostPurchaseWrapperPreconditionReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.PostPurchaseWrapperPreconditionWriter

/**
 * Manager class to get the content for the preloaded or persisted precondition [index.json] file for the Post purchase wrapper
 * @constructor creates and loads the asset content.
 * It us a singleton class and must be accessible via [createInstance] and [clearInstance] method.
 * [parentComponent] is the parent [SdkComponent]
 */
internal class PostPurchaseWrapperPreconditionsManager private constructor(parentComponent: SdkComponent?) :
    AssetManager<Precondition>(parentComponent) {

    /**
     * Uniquely defines the Asset name of post purchase wrapper precondition
     */
    override var assetName: KlarnaAssetName = KlarnaAssetName.PostPurchaseWrapperPreconditions

    /**
     * Uniquely defines the parser used for this asset.
     */
    override var parser: AssetParser<Precondition> = PreconditionParser(this)

    /**
     * Uniquely defines the writer used to persist the asset .
     */
    override val writer: AssetWriter<Precondition> = PostPurchaseWrapperPreconditionWriter(
        this,
        parser,
        assetName
    )

    /**
     * Uniquely defines the reader used to read the persisted asset.
     */
    override val reader: AssetReader<Precondition> = PostPurchaseWrapperPreconditionReader(
        this,
        parser,
        assetName
    )

    /**
     * Event to trigger when an asset is loaded successfully.
     */
    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_POSTPURCHASE_WRAPPER_PRECONDITION_SUCCESS

    /**
     * Failure message incase of asset loading error.
     */
    override val failureMessage: String = "failedToLoadPersistedPostPurchaseWrapperPrecondition"

    /**
     * load() depends on assetName, parser, writer and reader, which are assigned by the
     * initializers above. Kotlin runs them in source order, so this block must stay after them or
     * load() would see them unset.
     */
    init {
        // Load the asset content with the default arguments
        load()
    }

    /**
     * Holds the stored singleton reference. The private constructor means every manager comes from
     * createInstance.
     */
    companion object {

        /**
         * Holds the instance of the manager.
         */
        private var instance: PostPurchaseWrapperPreconditionsManager? = null

        /**
         * To create a singleton instance for Post purchase wrapper preconditions manager.
         * It is recommended to use [this] method to create the Post purchase wrapper manager instance in the very beginning for faster loading.
         */
        @Synchronized
        fun createInstance(component: SdkComponent?): PostPurchaseWrapperPreconditionsManager {
            // Each call constructs a new manager, and its init block performs a full load(). This
            // happens even when an instance is already stored.
            val postPurchaseWrapperPreconditionsManager = PostPurchaseWrapperPreconditionsManager(component)
            // Only the first manager built after a clearInstance call is kept as the stored
            // instance.
            if (instance == null) {
                instance = postPurchaseWrapperPreconditionsManager
            }

            // Callers get the manager built by this call, not necessarily the stored instance.
            return postPurchaseWrapperPreconditionsManager
        }


        /**
         * Post purchase wrapper preconditions manager will be recreated after clean up.
         * So, removing the current instance.
         */
        fun clearInstance() {
            // Resets the stored reference, so the next createInstance call stores the manager it
            // builds. This method is not @Synchronized.
            instance = null
        }
    }
}
