package shopserver

import com.zalleren.android.match.MatchInterfaceFactory

/**
 * The shop that the app's settings name: the server that the run's listener started outside
 * Robolectric's sandbox, or one that a test started inside it. Each class loader holds its own
 * ShopServer, so the shop is reached by its methods' names.
 */
fun appShop(): Any {
    val address = MatchInterfaceFactory.getMatchInterface().grpcApiHost
    return listOf(ShopServer::class.java.classLoader, ClassLoader.getSystemClassLoader()).firstNotNullOf { loader ->
        val running = Class.forName("shopserver.ShopServer", true, loader).getDeclaredField("running").apply { isAccessible = true }.get(null)
        running?.takeIf { it.javaClass.getMethod("getGrpcAddress").invoke(it) == address }?.let { it.javaClass.getMethod("getShop").invoke(it) }
    }
}

/** A test's own call: the order moves to a status (the shop's names: PROCESSING when paid, SHIPPED, RECEIVED, CANCELED). */
fun moveOrder(orderId: Long, status: String) {
    val shop = appShop()
    val order = shop.javaClass.getMethod("anyOrder", Long::class.java).invoke(shop, orderId)
    order.javaClass.getMethod("setStatus", String::class.java).invoke(order, status)
}

/** A test's own call: the product's stock is set (0: it ran out); gives the stock it had. */
fun setStock(productId: String, stock: Int): Int {
    val catalogue = appShop().let { it.javaClass.getMethod("getCatalogue").invoke(it) }
    val product = catalogue.javaClass.getMethod("product", String::class.java).invoke(catalogue, productId)
    return (product.javaClass.getMethod("getStock").invoke(product) as Int).also { product.javaClass.getMethod("setStock", Int::class.java).invoke(product, stock) }
}
