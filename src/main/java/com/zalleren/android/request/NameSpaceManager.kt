package com.zalleren.android.request

import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbResultListener
import com.zalleren.android.api.LitbService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.util.FileUtil

/**
 * Loads server settings ("namespace" attributes, see NameSpaceConfig) and keeps each value under
 * its namespace followed by its attribute name, where the screens read them.
 */
class NameSpaceManager private constructor() {
    companion object {
        private val instance = NameSpaceManager()

        @JvmStatic
        fun getInstance(): NameSpaceManager = instance
    }

    /** The settings that depend on the language; onComplete runs when they came or failed. */
    fun fetchLanguageNameSpaceConfig(onComplete: () -> Unit) =
        fetch(NameSpaceConfig.getLanguageRelatedNameSpace(), "", onComplete)

    /** The settings that depend on neither country nor language (NameSpaceConfig.getNormalNameSpace). */
    fun fetchNormalNameSpaceConfig(onComplete: () -> Unit) =
        fetch(NameSpaceConfig.getNormalNameSpace(), "", onComplete)

    /** One setting for a country (ISO alpha-2 code). */
    fun fetchCountryNameSpaceConfig(namespace: String, attrName: String, countryCode: String, onComplete: () -> Unit) =
        fetch(listOf(namespace to attrName), countryCode, onComplete)

    private fun fetch(attrs: List<Pair<String, String>>, countryCode: String, onComplete: () -> Unit) {
        val language = AppInfoManager.getInstance().language
        val body = attrs.map { (namespace, attrName) ->
            NameSpaceEntity(attrName = attrName, namespace = namespace, nsLanguageCode = language, nsCountryCode = countryCode)
        }
        val wrapper = LitbService.with().path(LitbApi.BATCH_NAME_SPACE).parametersBody(body)
        wrapper.setRequestResultListener(wrapper.onSuccess(), object : LitbResultListener<BaseResultEntity<List<NameSpaceEntity>>> {
            override fun onSuccess(url: String?, entity: BaseResultEntity<List<NameSpaceEntity>>?) {
                entity?.info?.forEach { save(it) }
                onComplete()
            }

            override fun onFailure(url: String?) {
                onComplete()
            }
        })
        HttpManager.getInstance().postWithBody(wrapper)
    }

    private fun save(entity: NameSpaceEntity) {
        val namespace = entity.namespace ?: return
        val attrName = entity.attrName ?: return
        FileUtil.saveString(namespace + attrName, entity.attrValue)
    }
}
