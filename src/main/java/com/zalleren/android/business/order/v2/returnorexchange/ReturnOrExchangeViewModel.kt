package com.zalleren.android.business.order.v2.returnorexchange

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.business.order.bean.CreateTicketBody
import com.zalleren.android.business.order.bean.CreateTicketResponse
import com.zalleren.android.business.order.bean.ReturnLogisticsInfo
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.order.bean.RoeOrderEntity
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.upload.ReviewUploaderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The returns and exchanges of an order: their progress, and the logistics of a return request. */
class ReturnOrExchangeViewModel : ViewModel() {

    /** The order and the return request whose logistics are filled in. */
    var orderId = ""
    var requestId = 0

    private val _compressedFileResult = MutableLiveData<Pair<String, String>?>()

    /** A taken photo and its compressed copy. */
    val compressedFileResult: LiveData<Pair<String, String>?> get() = _compressedFileResult

    private val _compressGalleryPictureEvent = MutableLiveData<List<String>?>()

    /** The compressed copies of the pictures picked from the gallery. */
    val compressGalleryPictureEvent: LiveData<List<String>?> get() = _compressGalleryPictureEvent

    /** The order's return and exchange requests with their progress; null when none came back. */
    suspend fun getRoeProgressList(orderId: String): TicketListResponseEntity? =
        LitbService.with().path(LitbApi.ROE_PROGRESS_LIST).parameters(listOf("orderId" to orderId))
            .asyncIO<BaseResultEntity<TicketListResponseEntity>>()?.info

    /** The order's products that may still be returned or exchanged, and its requests; null when none came back. */
    suspend fun checkOrderByRoe(orderId: String): RoeOrderEntity? =
        LitbService.with().path(LitbApi.PRE_CHECK_TICKETS).parameters(listOf("orderId" to orderId))
            .asyncIO<BaseResultEntity<RoeOrderEntity>>()?.info

    /** The reasons the product may be returned or exchanged for; null when none came back. */
    suspend fun getRoeTicketReasons(productId: String): ReturnReasonEntity? =
        LitbService.with().path(LitbApi.GET_TICKET_REASON).parameters(listOf("productId" to productId))
            .asyncIO<BaseResultEntity<ReturnReasonEntity>>()?.info

    /** Sends a return or exchange request; the ticket it made, or why the shop refused it. */
    suspend fun createTicket(body: CreateTicketBody): CreateTicketResponse {
        val result = LitbService.with().path(LitbApi.CREATE_TICKET).parametersBody(body)
            .asyncIO<BaseResultEntity<CreateTicketResponse.Data>>(LitbServiceMethod.POST)
        return CreateTicketResponse(result?.isSuccess == true, result?.info, result?.errorMsg)
    }

    fun compressFile(source: String?, destination: File) {
        viewModelScope.launch {
            val done = withContext(Dispatchers.IO) { source != null && compress(source, destination) }
            if (done) _compressedFileResult.value = source!! to destination.path
        }
    }

    fun compressGalleryPictures(pictures: List<String>, compressDir: String) {
        viewModelScope.launch {
            _compressGalleryPictureEvent.value = withContext(Dispatchers.IO) {
                File(compressDir).mkdirs()
                pictures.mapIndexedNotNull { i, path ->
                    File(compressDir, "litb_compress_${System.currentTimeMillis()}_$i.jpg").takeIf { compress(path, it) }?.path
                }
            }
        }
    }

    /** Uploads the pictures; their names on the server, or the upload's error. */
    suspend fun uploadPictures(pictures: List<String>): List<String> {
        if (pictures.isEmpty()) return emptyList()
        return suspendCancellableCoroutine { continuation ->
            ReviewUploaderRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    val names = (result as? Map<*, *>)?.get("new")?.toString().orEmpty()
                    continuation.resume(names.split("|").filter { it.isNotEmpty() })
                }

                override fun onFailure(error: LitbError?) {
                    continuation.resumeWithException(error ?: IllegalStateException("upload failed"))
                }
            }).apply {
                pictures.forEachIndexed { i, path -> addFileBody("image${i + 1}", File(path)) }
            }.send()
        }
    }

    /** Sends the return's logistics; the answer when the shop took them, else null. */
    suspend fun submitLogisticsInfo(
        logisticsWebsite: String,
        returnDate: CharSequence,
        logisticsSide: String,
        waybillNumber: String,
        pictures: List<String>
    ): BaseResultEntity<Any>? = LitbService.with().path(LitbApi.CREATE_RETURN_INFO)
        .parametersBody(mapOf(
            "orderId" to orderId, "requestId" to requestId, "logisticsSide" to logisticsSide,
            "waybillNumber" to waybillNumber, "returnDate" to returnDate.toString(),
            "logisticsWebsite" to logisticsWebsite, "pictures" to pictures
        ))
        .asyncIO<BaseResultEntity<Any>>(LitbServiceMethod.POST)?.takeIf { it.isSuccess }

    /** The logistics given for the return request; null when none came back. */
    suspend fun getReturnLogisticsInfo(): ReturnLogisticsInfo? = LitbService.with().path(LitbApi.GET_RETURN_INFO)
        .parameters(listOf("orderId" to orderId, "requestId" to requestId))
        .asyncIO<BaseResultEntity<ReturnLogisticsInfo>>()?.info

    /** Writes a JPEG copy of the picture at most 1280 pixels on its longer side; false if it can't be read. */
    private fun compress(source: String, destination: File): Boolean {
        val bitmap = BitmapFactory.decodeFile(source) ?: return false
        val scale = minOf(1f, 1280f / maxOf(bitmap.width, bitmap.height))
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        destination.parentFile?.mkdirs()
        return destination.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }
}
