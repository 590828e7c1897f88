package com.zalleren.android.business.product.v1

import java.io.Serializable

/** One custom SKU attribute as chosen on the custom SKU page: its title and the value given. */
class NewSelectCustomSku(val title: String?, val valueid: String?) : Serializable
