package com.zalleren.android.business.product.services

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.business.product.beans.ProductTopicBean
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.entity.product.CacheItemInfo
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.CartEntity
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailViewModel : ViewModel() {
    private val vipPresenter = VipPresenter()

    /**当前spuId*/
    private var currentPid: String = ""

    /** 数据缓存中间层 */
    private val cacheInfoMap = HashMap<String, CacheItemInfo>()

    /** 主题 */
    val productTopicResource = MutableLiveData<MutableMap<String, ProductTopicModel?>>()


    /** Vip折扣信息 */
    val vipInfoResource = MutableLiveData<VipRuleBean>()

    /** 商品分类信息 */
    val categoryResources = MutableLiveData<List<String>>()

    /** 加购埋点依赖数据 */
    var cartSkuItem: CartEntity.CartItem? = null

    /** 商品详情切换数据 */
    private val changeProductEntityResource = MutableLiveData<Resource<ProductEntity>>()

    /** 横幅图底部信息 */
    private val bannerExtInfoResource = MutableLiveData<BannerExtInfo>()


    private val repository: ProductDetailRepository = ProductDetailRepository()

    /**
     * 获取商品分类
     */
    fun fetchQueryCategoryByPid(productId: String) {
        viewModelScope.launch {
            val result = repository.queryCategoryByPid(productId)
            // A null or failed result posts null, which is different from the empty list posted
            // for success with no info.
            if (result == null || !result.isSuccess()) {
                categoryResources.postValue(null)
            } else {
                // A successful result whose info is null posts an empty list.
                categoryResources.postValue(result.info ?: arrayListOf())
            }
        }
    }

    fun getCacheInfoMap(): HashMap<String, CacheItemInfo> = cacheInfoMap

    fun getCurrentPid(): String = currentPid

    fun clearCacheData() {
        // Resets both the current pid and the per-key cache, so that no stale entries outlive a
        // product switch.
        currentPid = ""
        cacheInfoMap.clear()
    }

    private fun putItemsIntoList(
        itemInfo: ProductItemEntity,
        itemImgs: List<ProductItemEntity.ProductItemImage>?,
        skus: List<SkuInfoEntity>?
    ): MutableList<ProductItemEntity.ProductItemImage> {
        val images = mutableListOf<ProductItemEntity.ProductItemImage>()
        // 优先填充视频信息
        with(itemInfo.simpleVideo) {
            // A video entry, when present, always takes slot 0 ahead of the images. Its cover
            // prefers the product main image over the video snapshot.
            if (this?.hasVideoInfo == true) {
                val snapshotUrl = itemInfo.mainImgUrl ?: this.snapshotUrl
                val videoUrl = this.videoUrl ?: ""
                images.add(
                    ProductItemEntity.ProductItemImage(
                        0, snapshotUrl, this.id,
                        this.id.toString(), null, true, videoUrl
                    )
                )
            }
        }
        // 如当前sku有图片，则将sku图片向前放
        if (!itemImgs.isNullOrEmpty()) {
            // Only SKUs with at least one value that carries a skuValueImg can attach SKU info to
            // the gallery images.
            skus?.filter { items ->
                items.values?.any {
                    !TextUtils.isEmpty(it.skuValueImg)
                }==true
            }?.forEach { skuInfoEntity ->
                val values = skuInfoEntity.values ?: emptyList()
                if (values.isNotEmpty()) {
                    itemImgs.forEachIndexed { index, productItemImage ->
                        if (index == 0) {
                            productItemImage.atmosphereBox = itemInfo.atmosphereBox
                        }
                        val skuValueImg = values.firstOrNull {
                            it.skuValueImg != null && it.skuValueImg == productItemImage.imgId
                        }
                        // The first SKU that sets skuInfo keeps it; later SKUs never overwrite it,
                        // even when their match is null.
                        if (productItemImage.skuInfo == null) {
                            productItemImage.skuInfo = skuValueImg
                        }
                    }
                }
            }
            // The images are appended in their incoming order. Only their skuInfo and
            // atmosphereBox fields are changed in place.
            images.addAll(itemImgs)
        }
        return images
    }

    fun humanParamsListOf(params: Array<out Pair<String, Any>>): LinkedList<Pair<String, Any>> {
        val paramList = LinkedList<Pair<String, Any>>()
        for (pair in params) {
            paramList.addLast(pair)
        }
        return paramList
    }

    fun fetchCollectFreeVip() {
        // Loading is posted first, so observers see it before the success or error state.
        freeVipResource.postValue(Resource.loading(null))
        vipPresenter.getFreeVip(
            success =  {
                freeVipResource.postValue(Resource.success(it))
            },
            failure =  {
                freeVipResource.postValue(Resource.error(Throwable("network error"), null))
            }
        )
    }

    fun listenedFreeVipResource() = freeVipResource

    fun listenSkuValueForImg2(
        productItemImg: String, onProductVideoClick: (String?) -> Unit,
        onSkuImageClick: (String, String) -> Unit, onBannerClick: (Int?) -> Unit?,
    ) {
        // An exact match here is passed to the video callback, not to the SKU or banner handlers.
        if (productItemImg == "vipExternalUrl") {
            onProductVideoClick(productItemImg)
        } else if (productItemImg.contains("skuInfo:")) {
            val dataList = productItemImg.split(":")
            onSkuImageClick(dataList[1], dataList[2])
        } else if (productItemImg.contains("bannerCarousel:")) {
            // Expects "bannerCarousel:<index>". A part that is not a number makes toInt throw.
            val img = productItemImg.split(":")
            onBannerClick(img[1].toInt())
        } else if (productItemImg.contains(".mp4")) {
            onProductVideoClick(productItemImg)
        }
    }

    val isInGallery: Boolean = false

    /**
     * 没有可播放的视频时展示图片
     */
    fun isShowImgItem(it: ProductItemEntity?): Boolean {
        // A video object with no URL still counts as having no playable video.
        return (it?.simpleVideo == null || it.simpleVideo?.videoUrl.isNullOrEmpty())
    }

    fun fetchNameSpaceValue(success: (Boolean) -> Unit) {
        repository.getNameSpaceValue(success)
    }

    /** 获取在线客服开关配置 */
    fun fetchOpenLiveChatNameSpace(onSuccess: (Boolean) -> Unit, onFailure: () -> Unit) {
        repository.fetchOpenLiveChatNameSpace(onSuccess, onFailure)
    }

    fun fetchSkuAvailableNameSpaceValue(success: (Boolean) -> Unit) {
        repository.getSkuAvailableNameSpaceValue(success)
    }

    /**获取商品分类路径*/
    fun fetchProductCategoryPath(productInfo: ProductEntity?) {
       repository.fetchCategoryPath(productInfo)
    }

    fun getItemAdvice(productItemEntity: ProductItemEntity?): FormAdviceEntity? = null

    fun getItemDescribe(productItemEntity: ProductItemEntity?): String? =
        productItemEntity?.describe

    fun getItemList(entity: ProductEntity?): List<ProductBundleModel.IBundleItemEntity<Any>?>? =
        null

    fun isBundleItem(productItemEntity: ProductItemEntity?): Boolean = true


    fun getItemDescriptions(productItemEntity: ProductItemEntity?): MutableList<Pair<String, List<DescriptionContentFormEntity>>> {
        return mutableListOf()
    }



    /** 添加到列表，并把该项回调给调用方 */
    fun <T : ProductMultiModel> LinkedList<ProductMultiModel?>.addCustomSource(
        model: T?,
        block: ((T?) -> Unit)? = null
    ) {
        // The model is added even when it is null; the block receives that same value.
        add(model)
        block?.invoke(model)
    }

    /**
     * Lazy, so the LiveData is created on the first access from fetchCollectFreeVip or
     * listenedFreeVipResource.
     */
    val freeVipResource: MutableLiveData<Resource<Boolean>> by lazy { MutableLiveData<Resource<Boolean>>() }


    /** 获取VIP折扣 */
    fun fetchVipRuleInfo() {
        // A fresh bean is handed to the callback together with this view model.
        val vipRuleBean = VipRuleBean()
        vipPresenter.getAvailableVipRule(VipRuleCallback(vipRuleBean,this@ProductDetailViewModel),
            failure = {
                vipInfoResource.value = null
        })
    }



    /** 获取主题信息 */
    fun fetchTopicData(productId: String) {
        // Runs on the IO dispatcher, so the map is read here off the main thread and published
        // only through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val temp = (productTopicResource.value ?: mutableMapOf())
            // A product that is already in the map, even with a null value from an earlier
            // failure, is never fetched again.
            if (temp.containsKey(productId)) {
                return@launch
            }
            try {
                val result = repository.fetchProductTopicInfo(productId)
                val data: ProductTopicBean? = result?.info
                var topicName = ""
                var link = ""
                // The experiment exposure is reported only when both topicName and link are
                // non-empty. The topic is shown only when the experiment check also passes;
                // otherwise empty strings are stored.
                if (!data?.topicName.isNullOrEmpty() && !data?.link.isNullOrEmpty()) {
                    FeatureAbHelper.reportFeatureAB("A1243057")
                    if (FeatureAbHelper.checkFeature("A1243057")) {
                        topicName = data?.topicName ?: ""
                        link = data?.link ?: ""
                    }
                }
                val value = ProductTopicModel(
                    productId,
                    topicName,
                    link
                )
                temp[productId] =
                    value
            } catch (e: Exception) {
                // A failed request stores null for this product, so observers can tell a failure
                // apart from a topic with empty fields.
                temp[productId] = null
            }
            productTopicResource.postValue(temp)
        }
    }


    /**
     *  检索新街道优惠券入口是否显示
     */
    fun checkShowNewShippingDiscountDialog(): Boolean {
        val vipInfo = vipInfoResource.value?.vipInfo
        val ruleInfo = vipInfoResource.value?.ruleInfo
        // True only when rule info exists, the user is not a valid VIP, and the lowest bit of
        // customerTag is set; a missing tag counts as 0, so it gives false.
        return ruleInfo != null && vipInfo?.vipValid != true && (vipInfo?.customerTag
            ?: 0) and 1 == 1
    }




    fun getChangeProductEntityResource() = changeProductEntityResource

    /** ************************************************ 横幅图信息 *************************************************** */
    fun getBannerExtInfoResource(): MutableLiveData<BannerExtInfo> {
        return bannerExtInfoResource
    }


    /**
     * 监听sku中横幅数据
     */
    fun listenSkuValueForImg(
        images: List<ProductItemEntity.ProductItemImage>,
        onSkuImageClick: (String, String) -> Unit,
        onBannerClick: (Int?) -> Unit?,
    ): Unit?{
        // A SKU image takes priority. Banner info is posted only when no image has skuInfo.
        val productItemImage = images.find { it.skuInfo != null }
        if (productItemImage != null) {
            val skuInfoValue = productItemImage.skuInfo
            onSkuImageClick(skuInfoValue?.skuValueImg ?: "",
                skuInfoValue?.skuValueId ?: "")
        } else {
            val bannerImage = images.find { it.atmosphereBox != null }
            if (bannerImage != null) {
                bannerExtInfoResource.postValue(bannerImage.atmosphereBox)
                onBannerClick(bannerImage.indexed)
            }
        }
    // This always returns null; the Unit? return type carries no result.
    return null
    }

}
