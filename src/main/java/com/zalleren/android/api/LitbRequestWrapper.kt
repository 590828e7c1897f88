package com.zalleren.android.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A REST request built step by step: path, parameters (query) and an optional body. Its result
 * comes to the listeners set here, or back from asyncIO.
 */
open class LitbRequestWrapper : ZeusJsonObjectRequest(RequestType.TYPE_NONE) {
    private var path: String = ""
    /** Set once the screen that made this request is gone; callbacks then do nothing. */
    var isDestroy = false
    var failure: (LitbError) -> Unit = {}
    /** The last successful response's text. */
    var file: Body? = null
        private set
    var resultListener: LitbResultListener<*>? = null
        private set

    /** A response body, as text. */
    class Body(private val text: String) {
        fun body(): String = text
    }

    /** What setRequestResultListener takes to hear of success with the wrapper itself. */
    interface OnSuccess {
        fun onSuccess(wrapper: LitbRequestWrapper)
    }

    fun path(path: String): LitbRequestWrapper = apply { this.path = path }

    fun parameters(params: List<Pair<String, Any?>>?): LitbRequestWrapper = apply {
        params?.forEach { (key, value) -> if (value != null) addRequiredParam(key, value.toString()) }
    }

    fun parametersBody(body: Any?): LitbRequestWrapper = apply { addBody(body) }

    fun needDefaultCountry(need: Boolean): LitbRequestWrapper = apply { needDefaultCountry = need }

    fun onFailure(block: (LitbError) -> Unit) {
        failure = block
    }

    /** The listener that hands failures to onFailure's handler. */
    fun onSuccess(): RequestResultListener = LitbRequestWrapperOnSuccess(this)

    override fun getRequestMethod(): String = path

    override fun parseSuccessResult(result: Any?): Any? = result

    override fun onSuccess(result: Any?, `object`: JSONObject?) {
        file = Body(`object`?.toString().orEmpty())
        if (!isDestroy) super.onSuccess(result, `object`)
    }

    override fun onFailure(result: Any?, error: LitbError?) {
        if (!isDestroy) super.onFailure(result, error)
    }

    /** Both get the wrapper when the request succeeds, first then second. */
    fun setRequestResultListener(first: OnSuccess, second: OnSuccess) {
        setRequestResultListener(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                first.onSuccess(this@LitbRequestWrapper)
                second.onSuccess(this@LitbRequestWrapper)
            }

            override fun onFailure(error: LitbError?) {
                failure(error ?: LitbError(HttpException(-1, "An unknown error")))
            }
        }, null)
    }

    /**
     * The response is parsed into the type that the result listener's class gives as its type
     * argument, e.g. BaseResultEntity<List<X>>.
     */
    fun <T> setRequestResultListener(listener: RequestResultListener, result: LitbResultListener<T>) {
        resultListener = result
        val type = listenerType(result)
        setRequestResultListener(listener, RequestResultCallback { json ->
            if (isDestroy) return@RequestResultCallback
            val entity: T? = try {
                GsonUtils.getGsonInstance().fromJson<T>(json.toString(), type)
            } catch (e: Exception) {
                result.onFailure(url)
                return@RequestResultCallback
            }
            result.onSuccess(url, entity)
        })
    }

    /**
     * result gets the wrapper, its URL, the answer's info parsed into T, the answer's text, the
     * error when the answer is a failure (null otherwise) and the answer's code.
     */
    inline fun <reified T> setRequestResultListener(
        listener: RequestResultListener,
        noinline result: (LitbRequestWrapper, String?, T?, String, LitbError?, Int?) -> Unit
    ) = setRequestResultListenerType(listener, object : TypeToken<BaseResultEntity<T>>() {}.type, result)

    fun <T> setRequestResultListenerType(
        listener: RequestResultListener,
        type: Type,
        result: (LitbRequestWrapper, String?, T?, String, LitbError?, Int?) -> Unit
    ) {
        setRequestResultListener(listener, RequestResultCallback { json ->
            if (isDestroy) return@RequestResultCallback
            val entity = runCatching { GsonUtils.getGsonInstance().fromJson<BaseResultEntity<T>>(json.toString(), type) }.getOrNull()
            val error = if (entity?.isSuccess == true) null
            else LitbError(HttpException(entity?.code ?: -1, entity?.errorMsg ?: "An unknown error"))
            result(this, url, entity?.info, json.toString(), error, entity?.code)
        })
    }

    private fun listenerType(listener: Any): Type {
        val generic = listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
            .firstOrNull { it.rawType == LitbResultListener::class.java }
        return generic?.actualTypeArguments?.get(0) ?: Any::class.java
    }

    /** Sends a GET; success gets the whole response parsed into T (null if it is not one). */
    inline fun <reified T> get(noinline success: (T?) -> Unit, noinline failure: (LitbError) -> Unit) =
        getType(object : TypeToken<T>() {}.type, success, failure)

    fun <T> getType(type: Type, success: (T?) -> Unit, failure: (LitbError) -> Unit) {
        onFailure(failure)
        setRequestResultListener(onSuccess(), RequestResultCallback { json ->
            if (!isDestroy) success(runCatching { Gson().fromJson<T>(json.toString(), type) }.getOrNull())
        })
        HttpManager.getInstance().get(this)
    }

    /**
     * Sends the request (GET, or POST with the body as JSON) off the main thread and parses the
     * whole response into T; null when nothing came back.
     */
    suspend inline fun <reified T> asyncIO(method: LitbServiceMethod = LitbServiceMethod.GET): T? =
        asyncIOType(object : TypeToken<T>() {}.type, method)

    suspend fun <T> asyncIOType(type: Type, method: LitbServiceMethod): T? = withContext(Dispatchers.IO) {
        val json = if (method == LitbServiceMethod.GET) {
            HttpManager.getInstance().syncGet(this@LitbRequestWrapper)
        } else {
            HttpManager.getInstance().syncPostWithBody(this@LitbRequestWrapper)
        }
        json?.let { Gson().fromJson<T>(it.toString(), type) }
    }
}
