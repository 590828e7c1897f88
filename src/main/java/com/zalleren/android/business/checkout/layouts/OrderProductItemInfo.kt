package com.zalleren.android.business.checkout.layouts

/**
 * Fields are mutable because OrderProductItemLayout flips isExpand on this same instance when the
 * warning is tapped. A quantity of 0 hides both the quantity and the price in bindView.
 */
data class OrderProductItemInfo(
    /**
     * 商品 key
     * */
    var productKey: String = "",
    /**
     * 商品 ID
     * */
    var productId: Long = 0,
    /**
     * 商品名称
     * */
    var productName: String = "",
    /**
     * 商品价格
     * */
    var salePrice: String = "",
    /**
     * 商品数量
     * */
    var quantity: Int = 0,
    /**
     * sku
     * */
    var displaySkus: List<String> = arrayListOf(),
    /**
     * 图片地址
     * */
    var imageUrl: String = "",
    /**
     * 商品可调整信息的数量
     * */
    var adjustQuantity: Int = 0,
    /**
     * warn 提示是否处于展开状态
     * */
    var isExpand: Boolean = false,
    /**
     * warn 的标题
     * */
    var warnTitle: String = "",
    /**
     * warn 展开时候的 警告提醒
     * */
    var expandTips: String = "",
    /**
     * warn 没有展开的时候的 警告提醒
     * */
    var unExpandTips: String = "",
    /**
     * 内容是否为 新人价
     * */
    var isNewUserPrice: Boolean = false,
    /**
     *  错误提示信息
     */
    var errorTips: String = ""
)
