package com.zalleren.android.business.product.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.entity.product.CacheItemInfo
import com.zalleren.android.entity.product.FlipMsgInfo
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.CartEntity
import com.zalleren.android.viewmodel.SingleLiveEvent

class ProductDetailViewModel : ViewModel() {

    var currentPid: String = ""
      set

    //以Sku的pid作为key，ProductDetailViewModel生命周期内存储的缓存数据
    val cacheInfoMap: HashMap<String, CacheItemInfo> = HashMap()

    //详情页数据
    val productDetailResource: LiveData<Resource<ProductEntity>> = MutableLiveData<Resource<ProductEntity>>()

    var overseaCacheData: ProductOverseaSkuEntity?= null

    //评论事件
    private val productItemReviewsEvent: SingleLiveEvent<ItemReviewsParams> = SingleLiveEvent<ItemReviewsParams>()

    //组合销售事件
    val productCombineSaleEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()

    fun handleResource(modelList: MutableList<out Any>,
                       handleModuelChangeCallback: ((ProductMultiModel) -> Unit)?){
        // Elements that are not ProductMultiModel are skipped. A model that is both a review and a
        // combine-sale model fires both events before the callback runs.
        modelList.forEach { it ->
            //只处理ProductMultiModel的子元素
            if (it is ProductMultiModel){
                if (it is ProductReviewQaModel){
                    //请求评论
                    val minRate = if (FeatureAbHelper.checkFeature("A1240617")) 2 else 3
                    // The request falls back to item id "0" when no cached product exists for
                    // currentPid. The page argument is always 1, and the minimum rate is 2 when
                    // feature A1240617 is on, otherwise 3.
                    productItemReviewsEvent.value = ItemReviewsParams(cacheInfoMap[currentPid]?.productModel?.productItem?.itemId?.toString() ?: "0", 1, minRate)
                }

                if (it is CombineSaleModel){
                    // Posts null when nothing is cached for currentPid.
                    productCombineSaleEvent.value = cacheInfoMap[currentPid]?.productModel?.productItem?.itemId?.toString()
                }
                handleModuelChangeCallback?.invoke(it)
            }
        }
    }

    fun notifyShippingFee(){
        val data = productDetailResource?.value?.data
        val shipTipInfo = data?.shipTipInfo
        // Sets the value only once, so a later detail load cannot overwrite a shipping fee that is
        // already set.
        if (shippingFeeResource?.value == null && shipTipInfo != null){
            shippingFeeResource.value = shipTipInfo
        }
    }

    fun putInfoToMap(flipMsgInfo: FlipMsgInfo?,
                     alsoLikeInfo: MyAlsoLikeEntity?,
                     productModel: ProductEntity,
                     goneImgName: Boolean = false,
                     eventList: MutableList<ProductMultiModel>,
                     productId: String,
                     mixSkuInfoEntity: SkuInfoEntity?){
        //更新缓存数据
        if (!cacheInfoMap.containsKey(productId)){
            // The first entry for a productId wins. Later calls with the same id are ignored, even
            // when they carry newer data.
            val cacheData = CacheItemInfo().apply {
                this.flipMsgInfo = flipMsgInfo
                this.alsoLikeInfo = alsoLikeInfo
                this.productModel = productModel
                this.goneImgName = goneImgName
                this.moduleList.addAll(eventList)
                this.mixSkuEntity = mixSkuInfoEntity
            }
            cacheInfoMap[productId] = cacheData
        }
    }

    fun queryIfMix(productId: String): Boolean{
        // Returns true whenever mixInfo is non-null, whatever it contains.
        return cacheInfoMap[productId]?.productModel?.productItem?.mixInfo?.let { true} ?: false
    }

    fun queryPid(skuInfo: SkuInfoValue): String? {
        val pid = skuInfo?.pId
        return pid?.toString()
    }

    //mix详情替换原来的mixSku(逻辑比较绕)
    fun replaceMixSku(skusModel: ProductSkuTiledModel, mixSkuInfoEntity: SkuInfoEntity?, isEdit: Boolean = false){
        // In edit mode the SKU map is left unchanged.
        if (!isEdit){
            // Copies the SKU map in insertion order and then clears it, so the map can be rebuilt
            // with the mix entry placed first.
            val mapstrackMix = LinkedHashMap<Pair<Int, String>, SkuInfoEntity?>()
            skusModel.productEntity?.skuModel?.skuMap?.let {
                mapstrackMix.putAll(it)
                it.clear()
            }
            // Stays true until the first entry with mixFlag is found. Only that first mix key
            // receives mixSkuInfoEntity, and any later mix entries are dropped.
            var firstFlag = true
            mapstrackMix.forEach {
                if (it.value?.mixFlag == true && firstFlag){
                    firstFlag = false
                    val skuKey: Pair<Int, String>? = it.key
                    skusModel.productEntity?.skuModel?.skuMap?.let { skuMap ->
                        if (skuKey != null){
                            skuMap.put(skuKey, mixSkuInfoEntity)
                        }
                    }
                }
            }
            // No mix entry existed, so mixSkuInfoEntity is added at the front under its own key.
            // The key falls back to type 2 and an empty id when the entity is null.
            if (firstFlag){
                skusModel.productEntity?.skuModel?.skuMap?.let {
                    it.put(Pair(mixSkuInfoEntity?.skuType ?: 2, mixSkuInfoEntity?.skuId ?: ""), mixSkuInfoEntity)
                }
            }
            // Re-adds every non-mix entry after the mix one, keeping their original relative
            // order.
            mapstrackMix?.forEach { entry ->
                if (entry.value?.mixFlag != true){
                    skusModel.productEntity?.skuModel?.skuMap?.let{
                        it.put(entry.key, entry.value)
                    }
                }
            }
        }
    }

    fun reportUserTypeFeature(){
        val data = productDetailResource?.value?.data
        if (data?.showNewShippingRule == true){
            val userInfo = vipInfoResource?.value
            if (userInfo != null) {
                val ruleInfo = userInfo.ruleInfo
                val vipInfo = userInfo.vipInfo
                if (ruleInfo != null && vipInfo != null) {
                    // Reads customerTag only after showNewShippingRule, ruleInfo and vipInfo have
                    // all been checked.
                    vipInfo.customerTag
                }
            }
        }

    }
    //记录点击那个cartItem的sku进入详情，加入购物车后更新cart中的sku
    var cartSkuItem: CartEntity.CartItem? = null
}
