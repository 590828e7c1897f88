package com.zalleren.android.business.order.bean

/**
 * The customer service system's reply to a ticket reason: the featured and optional scenes the
 * user may pick before a ticket is created.
 */
class OptionalItem(val trade: Trade = Trade()) {

    class Trade(val optionals: List<Optional> = emptyList(), val featured: List<Optional> = emptyList())

    /** One scene; a list shows its name. */
    class Optional(val id: Int, val name: String) {
        override fun toString(): String = name
    }
}
