package com.selviren.mobile.sdk.core.io.assets.manager.postpurchase

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.TextAssetManager
import com.selviren.mobile.sdk.core.io.assets.reader.FileReader

/**
 * Holds the page that wraps the post-purchase product.
 */
internal class PostPurchaseWrapperManager private constructor(parentComponent: SdkComponent?) :
    TextAssetManager(parentComponent, KlarnaAssetName.PostPurchaseWrapper, "failedToLoadPersistedPostPurchaseWrapper") {

    init {
        load()
    }

    companion object {
        private var instance: PostPurchaseWrapperManager? = null

        /**
         * Builds and loads a new manager on each call and leaves the stored one untouched.
         */
        fun create(component: SdkComponent?): PostPurchaseWrapperManager = PostPurchaseWrapperManager(component)

        @Synchronized
        fun initialize(component: SdkComponent?) {
            instance = create(component)
        }

        fun clear() {
            instance = null
        }

        /**
         * The file URL of the persisted wrapper page; null when none has been stored.
         */
        fun getWrapperPath(): String? =
            FileReader.findFile(KlarnaAssetName.PostPurchaseWrapper.fileName)?.let { "file://${it.absolutePath}" }
    }
}
