package com.zalleren.android.business.order.bean

/** A state a returned product may be in (unopened, used, damaged ...), to choose when applying. */
data class ProductStatus(val id: Int? = null, val name: String? = null)
