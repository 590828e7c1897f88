package com.zalleren.android.business.review.v2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.review.market.MarketReviewManager
import com.zalleren.android.config.grpcClient
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.upload.ReviewUploaderRequest
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.order.AddPackageReviewFakeResp
import com.velsatia.protoapi.order.AddPackageReviewReq
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.GetPackagePreReviewFakeResp
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.velsatia.protoapi.order.ProductReview
import com.velsatia.protoapi.order.ReviewTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume

/** What a package's review offers: the points to earn (most, and per rule), the delivery tags and the products. */
class PackagePreReviewInfo(
    val maxPoints: Int,
    val pointsRuleMap: Map<String, Int>,
    val packageTags: List<ReviewTag>,
    val productReviewInfoList: List<ProductPreReviewInfo>
)

/** A sent package review: whether the shop took it, its answer, and what the result screen's store-review prompt shows. */
class PackageReviewResult(
    val status: Boolean,
    val resp: AddPackageReviewFakeResp?,
    val showPop: Boolean,
    val rating: Int?,
    val reviewContent: String?,
    val minRating: Int
)

/**
 * The review of an order's package: loads what it offers, compresses and uploads the photos of
 * each product, then sends the delivery rating and the products' reviews.
 */
class PackageReviewViewModel : ViewModel() {

    /** Each change in the points earned. */
    val currentPointsGet = MutableLiveData<Int>()
    val loadingEvent = MutableLiveData<Boolean>()
    /** The package's offer, or null and the shop's message. */
    val reviewInfoLiveData = MutableLiveData<Pair<PackagePreReviewInfo?, String>>()
    /** A taken photo and its compressed copy. */
    val compressedFileResult = MutableLiveData<Pair<String, String>?>()
    /** The compressed copies of the photos picked from the gallery. */
    val compressGalleryPictureEvent = MutableLiveData<List<String>?>()
    /** A product's index and the names its photos got on upload. */
    val uploadPictureResultEvent = MutableLiveData<Pair<Int, List<String>>>()
    /** Whether every product's photos went up, else the upload's error. */
    val uploadPicturesEvent = MutableLiveData<Pair<Boolean, String>>()
    val reviewResultEvent = MutableLiveData<PackageReviewResult>()

    fun getPackagePreviewInfo(orderId: Long, packageId: String) {
        loadingEvent.value = true
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetPackagePreReviewFakeResp> {
            override fun request(): GetPackagePreReviewFakeResp? = OrderGrpc.newBlockingStub(grpcClient)
                .getPackagePreReview(BaseOrderPackageReq.newBuilder().setOrderId(orderId).setPackageNo(packageId).build())

            override fun onResponse(resp: GetPackagePreReviewFakeResp?) {
                loadingEvent.value = false
                reviewInfoLiveData.value = if (resp?.result?.result == true) {
                    PackagePreReviewInfo(resp.maxPoints, resp.pointsRuleMap, resp.packageTagList, resp.productReviewInfoList) to ""
                } else {
                    null to resp?.result?.msg.orEmpty()
                }
            }
        })
    }

    fun compressFile(source: String?, destination: File) {
        viewModelScope.launch {
            if (source != null && withContext(Dispatchers.IO) { compress(source, destination) }) {
                compressedFileResult.value = source to destination.path
            }
        }
    }

    fun compressGalleryPictures(pictures: List<String>, compressDir: String) {
        viewModelScope.launch {
            compressGalleryPictureEvent.value = withContext(Dispatchers.IO) {
                pictures.mapIndexedNotNull { i, path ->
                    File(compressDir, "litb_compress_${System.currentTimeMillis()}_$i.jpg").takeIf { compress(path, it) }?.path
                }
            }
        }
    }

    /** Uploads each product's compressed photos in turn; the first failure stops the rest. */
    fun uploadPicture(pictures: List<List<String>>) {
        viewModelScope.launch {
            loadingEvent.value = true
            var error: String? = null
            for ((index, paths) in pictures.withIndex()) {
                val uploaded = if (paths.isEmpty()) Result.success(emptyList()) else upload(paths)
                if (uploaded.isFailure) {
                    error = uploaded.exceptionOrNull()?.message ?: "upload failed"
                    break
                }
                uploadPictureResultEvent.value = index to uploaded.getOrThrow()
            }
            loadingEvent.value = false
            uploadPicturesEvent.value = (error == null) to error.orEmpty()
        }
    }

    fun addPackageReview(
        orderId: Long, packageId: String, ratingScore: Int, tags: List<Int>, productReviews: List<ProductReview>, customerName: String
    ) {
        loadingEvent.value = true
        val request = AddPackageReviewReq.newBuilder().setOrderId(orderId).setPackageNo(packageId).setDeliveryRating(ratingScore)
            .addAllDeliveryReviewTag(tags).addAllProductReview(productReviews).setCustomerName(customerName).build()
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<AddPackageReviewFakeResp> {
            override fun request(): AddPackageReviewFakeResp? = OrderGrpc.newBlockingStub(grpcClient).addPackageReview(request)

            override fun onResponse(resp: AddPackageReviewFakeResp?) {
                loadingEvent.value = false
                val status = resp?.result?.result == true
                // The review offered to copy to the store is the longest written; the prompt shows when every product got 4 stars or more.
                val shown = productReviews.maxByOrNull { it.content.length }
                val minRating = productReviews.minOfOrNull { it.rating } ?: 0
                reviewResultEvent.value = PackageReviewResult(
                    status, resp, status && minRating >= 4 && MarketReviewManager.checkPopShow(), shown?.rating, shown?.content, minRating
                )
            }
        })
    }

    private suspend fun upload(paths: List<String>): kotlin.Result<List<String>> = suspendCancellableCoroutine { continuation ->
        ReviewUploaderRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                val names = (result as? Map<*, *>)?.get("new")?.toString().orEmpty()
                continuation.resume(kotlin.Result.success(names.split("|").filter { it.isNotEmpty() }))
            }

            override fun onFailure(error: LitbError?) {
                continuation.resume(kotlin.Result.failure(error ?: IllegalStateException("upload failed")))
            }
        }).apply { paths.forEachIndexed { i, path -> addFileBody("image${i + 1}", File(path)) } }.send()
    }

    /** Writes a JPEG copy, read at a power-of-two reduction to at most 2560 pixels a side; false if the picture can't be read. */
    private fun compress(source: String, destination: File): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2560) sample *= 2
        val bitmap = BitmapFactory.decodeFile(source, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return false
        destination.parentFile?.mkdirs()
        return destination.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }
}
