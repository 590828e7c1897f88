package com.zalleren.android.util

import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Collections

/**
 * Keeps the product videos that were played in the app's cache folder, so that they play again
 * without the network: the first play streams from the web and saves a copy in the background.
 */
class LitbVideoCache private constructor() {
    private val client = OkHttpClient()
    private val loading = Collections.synchronizedSet(HashSet<String>())

    private fun fileOf(url: String): File {
        val name = BigInteger(1, MessageDigest.getInstance("MD5").digest(url.toByteArray())).toString(16)
        return File(File(AppUtil.getAppContext().cacheDir, "video-cache"), name)
    }

    fun isCached(url: String?): Boolean = !url.isNullOrEmpty() && fileOf(url).exists()

    /**
     * The saved copy's file URI when there is one (allowCachedFileUri or not); else the web URL,
     * while a copy is saved.
     */
    fun getProxyUrl(url: String?, allowCachedFileUri: Boolean): String? {
        if (url.isNullOrEmpty() || !url.startsWith("http")) return url
        val file = fileOf(url)
        if (file.exists()) return Uri.fromFile(file).toString()
        if (loading.add(url)) {
            Thread {
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (response.isSuccessful && body != null) {
                            file.parentFile?.mkdirs()
                            val part = File(file.path + ".part")
                            part.outputStream().use { body.byteStream().copyTo(it) }
                            part.renameTo(file)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    loading.remove(url)
                }
            }.start()
        }
        return url
    }

    companion object {
        private val instance by lazy { LitbVideoCache() }

        @JvmStatic
        fun getSingleton(): LitbVideoCache = instance
    }
}
