package shopserver

import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/*
 * Part of the stand-in for the shop's server (see ShopServer): its state and rules, kept in
 * memory. Each call names its owner: a signed-in user by session key, else a guest by session id.
 */

/** A failed call: its message goes back to the app as the server's error. */
class ShopException(message: String, val code: Int = 1) : Exception(message)

/** An account: signed in by its email or its phone number ("+" country code digits). */
class User(val id: Int, val email: String, val phone: String, var password: String) {
    var firstName = ""
    var lastName = ""
    var gender = ""
    var birth = 0L
    var photoUrl = ""
    /** The name the account shows. */
    var nick = ""
}

class CartLine(val product: Product, val valueIds: List<String>, var qty: Int, val unitPrice: Double) {
    /** Checked lines are the ones checkout takes. */
    var checked = true
    val id: String get() = product.id + (if (valueIds.isEmpty()) "" else ":" + valueIds.sorted().joinToString("-"))
    val amount: Double get() = round(unitPrice * qty)
}

class ShopAddress {
    var id = 0
    var firstName = ""
    var lastName = ""
    var line1 = ""
    var line2 = ""
    var city = ""
    var state = ""
    var postCode = ""
    var phone = ""
    var countryId = 0
    /** The country's name and ISO codes, as the app gave them. */
    var countryName = ""
    var countryIso2 = ""
    var countryIso3 = ""
    var isDefault = false
    /** All that the app's editor gave of it (with the phones and their country codes, the second phone, the tax ID and its type, email, middle name and area), returned as given. */
    var given: com.velsatia.protoapi.address.Address? = null
}

/** What a cart or an order costs: shipping by its method (named), and the shipping insurance where taken. */
class Pricing(val subtotal: Double, val shipping: Double, val discount: Double, val insurance: Double = 0.0, val method: String = "") {
    val total: Double get() = round(subtotal + shipping + insurance - discount)
}

class Order(val id: Long, val owner: String, val lines: List<CartLine>, val pricing: Pricing, var address: ShopAddress?,
            val created: Long) {
    /** AWAITING_PAYMENT, then PROCESSING (paid), SHIPPED and RECEIVED; or CANCELED (the app's status names). */
    var status = AWAITING_PAYMENT
        set(value) {
            field = value
            history[value] = System.currentTimeMillis()
        }

    /** When it reached each status. */
    val history = linkedMapOf(AWAITING_PAYMENT to created)

    /** When an unpaid order's payment window ends. */
    val payBy: Long get() = created + PAYMENT_WINDOW_MS

    /** The seconds left of an unpaid order's payment window (0 for other orders). */
    val timeLeft: Long get() = if (status == AWAITING_PAYMENT) maxOf(payBy - System.currentTimeMillis(), 0) / 1000 else 0
}

/** How long a placed order awaits payment: an unpaid order past it is cancelled when it is next read. */
const val PAYMENT_WINDOW_MS = 24 * 60 * 60 * 1000L

const val AWAITING_PAYMENT = "AWAITING_PAYMENT"
const val PROCESSING = "PROCESSING"
const val SHIPPED = "SHIPPED"
const val RECEIVED = "RECEIVED"
const val CANCELED = "CANCELED"

class Review(val id: Long, val productId: String, val owner: String, val author: String, val rating: Int, val content: String, val time: Long) {
    /** The owners who liked it. */
    val likes = HashSet<String>()
    /** Its moderation status as the review screens set it (WidgetReviewApprove's), 0 until one is set. */
    var approved = 0
    /** The names of its photos, as uploaded (Shop.keepUpload). */
    var images: List<String> = emptyList()
}

/** A return or exchange asked for on some of an order's products (product id to quantity), and its progress. */
class ReturnTicket(val id: Long, val order: Order, val items: Map<String, Int>, val reason: String, val time: Long) {
    val progress = mutableListOf("submitted" to time)
    /** The carrier and waybill number of the parcel sent back. */
    var waybill = ""
    /** All that was given for the parcel (the web API's parameters), once sent. */
    var logistics: com.google.gson.JsonObject? = null
    /** 1 a return, 2 an exchange. */
    var requestType = 1
    /** The product's state as picked (the state's name), if asked. */
    var productStatus: String? = null
    /** The names of its photos, as uploaded (Shop.keepUpload). */
    var images: List<String> = emptyList()
}

fun round(value: Double): Double = Math.round(value * 100) / 100.0

class Shop(val catalogue: Catalogue) {
    private val users = mutableListOf<User>()
    private val sessions = HashMap<String, User>()
    private val carts = HashMap<String, MutableList<CartLine>>()
    private val orders = mutableListOf<Order>()
    private val addresses = HashMap<String, MutableList<ShopAddress>>()
    private val favourites = HashMap<String, LinkedHashSet<String>>()
    private val viewed = HashMap<String, LinkedHashSet<String>>()
    private val reviews = mutableListOf<Review>()
    private val tickets = mutableListOf<ReturnTicket>()
    private val ids = AtomicLong(10000)
    /** PayPal Express, a stand-in (PayPal is not rebuilt): not offered, unless a test's own call offers it. */
    @Volatile var payPalExpressOffered = false

    fun newId(): Long = ids.incrementAndGet()

    // ---- accounts ----

    /** Whom a call is from: the user of a known session key, else the guest of that session id. */
    @Synchronized
    fun owner(sessionKey: String?, sid: String?): String =
        sessions[sessionKey]?.let { "user:${it.id}" } ?: "guest:${sid.orEmpty()}"

    @Synchronized
    fun user(sessionKey: String?): User? = sessions[sessionKey]

    private fun find(email: String?, phone: String?): User? = users.firstOrNull {
        (!email.isNullOrBlank() && it.email == email.trim().lowercase()) || (!phone.isNullOrBlank() && it.phone == phone)
    }

    /**
     * Opens an account (the app's password rule: 7 to 15 letters and digits, both) and signs it in;
     * what the guest had in the cart goes with it. Gives the session key.
     */
    @Synchronized
    fun register(email: String?, phone: String?, password: String?, guest: String): String {
        if (email.isNullOrBlank() && phone.isNullOrBlank()) throw ShopException("Enter an email address or a phone number")
        if (!email.isNullOrBlank() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email.trim())) throw ShopException("Invalid email address")
        checkPassword(password)
        if (find(email, phone) != null) throw ShopException("This account already exists")
        users.add(User(users.size + 1, email.orEmpty().trim().lowercase(), phone.orEmpty(), password!!))
        return login(email, phone, password, guest)
    }

    private fun checkPassword(password: String?) {
        if (!Regex("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{7,15}").matches(password.orEmpty())) {
            throw ShopException("The password needs 7 to 15 letters and digits")
        }
    }

    /** The signed-in user's new password, by the same rule. */
    @Synchronized
    fun changePassword(sessionKey: String?, password: String) {
        val user = user(sessionKey) ?: throw ShopException("Please sign in", 401)
        checkPassword(password)
        user.password = password
    }

    /** Signs in by email or phone and gives a new session key; the guest's cart joins the account's. */
    @Synchronized
    fun login(email: String?, phone: String?, password: String?, guest: String): String {
        val user = find(email, phone)
        if (user == null || user.password != password) throw ShopException("Invalid email or password")
        val key = UUID.randomUUID().toString().replace("-", "")
        sessions[key] = user
        carts.remove(guest)?.forEach { line ->
            runCatching { addToCart(owner(key, null), line.product.id, line.valueIds, line.qty) }
        }
        return key
    }

    @Synchronized
    fun logout(sessionKey: String?) {
        sessions.remove(sessionKey)
    }

    @Synchronized
    fun userExists(email: String?, phone: String?): Boolean = find(email, phone) != null

    // ---- cart ----

    @Synchronized
    fun cart(owner: String): List<CartLine> = carts[owner].orEmpty().toList()

    /** The owner's lines to buy, which the cart's totals and count, checkout's pricing and the order take: the checked ones still in stock. */
    @Synchronized
    fun toBuy(owner: String): List<CartLine> = cart(owner).filter { it.checked && it.product.stock > 0 }

    /** Adds a SKU to the cart, or more of it; the quantity is bounded by the stock. */
    @Synchronized
    fun addToCart(owner: String, productId: String?, valueIds: List<String>, qty: Int): CartLine {
        val product = catalogue.product(productId) ?: throw ShopException("No such product")
        val price = catalogue.skuPrice(product, valueIds) ?: throw ShopException("Please choose the options")
        if (qty < 1) throw ShopException("Quantity must be at least 1")
        val cart = carts.getOrPut(owner) { mutableListOf() }
        val line = CartLine(product, valueIds, 0, price)
        val existing = cart.firstOrNull { it.id == line.id } ?: line.also { cart.add(it) }
        if (existing.qty + qty > product.stock) {
            if (existing.qty == 0) cart.remove(existing)
            throw ShopException("Only ${product.stock} left in stock")
        }
        existing.qty += qty
        return existing
    }

    /** Sets a line's quantity (0 removes it) and, where given, its options: a line that holds those options already takes it in. */
    @Synchronized
    fun updateCart(owner: String, lineId: String?, qty: Int, valueIds: List<String>? = null) {
        val cart = carts[owner] ?: mutableListOf()
        val line = cart.firstOrNull { it.id == lineId } ?: throw ShopException("No such cart item")
        if (qty > line.product.stock) throw ShopException("Only ${line.product.stock} left in stock")
        if (qty <= 0) return removeFromCart(owner, listOf(line.id))
        val changed = valueIds?.let { CartLine(line.product, it, 0, catalogue.skuPrice(line.product, it) ?: throw ShopException("Please choose the options")) }
        if (changed == null || changed.id == line.id) {
            line.qty = qty
            return
        }
        val same = cart.firstOrNull { it.id == changed.id }
        if ((same?.qty ?: 0) + qty > line.product.stock) throw ShopException("Only ${line.product.stock} left in stock")
        if (same == null) cart[cart.indexOf(line)] = changed.also { it.qty = qty; it.checked = line.checked } else cart.remove(line).also { same.qty += qty }
    }

    @Synchronized
    fun removeFromCart(owner: String, lineIds: Collection<String>) {
        carts[owner]?.removeAll { it.id in lineIds }
    }

    /** Checks or unchecks the lines named, or all when none are named. */
    @Synchronized
    fun checkCart(owner: String, lineIds: Collection<String>, checked: Boolean) {
        carts[owner].orEmpty().filter { lineIds.isEmpty() || it.id in lineIds }.forEach { it.checked = checked }
    }

    /**
     * Subtotal, shipping by the method named (the catalogue's first for none; free from its threshold where it has one), a coupon's
     * discount and the shipping insurance where taken.
     */
    @Synchronized
    fun price(lines: List<CartLine>, couponCode: String?, method: String = "", insured: Boolean = false): Pricing {
        val subtotal = round(lines.sumOf { it.amount })
        val shippingMethod = if (method.isEmpty()) catalogue.shippingMethods.first()
            else catalogue.shippingMethods.firstOrNull { it.name == method } ?: throw ShopException("No such shipping method")
        val free = lines.isEmpty() || (shippingMethod.freeFrom > 0 && subtotal >= shippingMethod.freeFrom)
        val shipping = if (free) 0.0 else shippingMethod.fee
        var discount = 0.0
        if (!couponCode.isNullOrEmpty()) {
            val coupon = catalogue.coupons[couponCode.uppercase()] ?: throw ShopException("Invalid coupon code")
            if (subtotal < coupon.minSubtotal) throw ShopException("This coupon needs a subtotal of ${coupon.minSubtotal}")
            discount = round(subtotal * coupon.percent / 100)
        }
        return Pricing(subtotal, shipping, discount, if (insured) catalogue.shippingInsurance.fee else 0.0, shippingMethod.name)
    }

    // ---- checkout and orders ----

    /**
     * Places an order for the lines to buy (toBuy), to the owner's address of that id (the default one for 0), priced with the
     * choices given, and takes them out of the cart.
     */
    @Synchronized
    fun placeOrder(owner: String, couponCode: String?, addressId: Int = 0, method: String = "", insured: Boolean = false): Order {
        val lines = toBuy(owner)
        if (lines.isEmpty()) throw ShopException("No items are checked for checkout")
        val address = shippingAddress(owner, addressId) ?: throw ShopException("Please add a shipping address")
        lines.forEach { if (it.qty > it.product.stock) throw ShopException("${it.product.name}: only ${it.product.stock} left") }
        lines.forEach { it.product.stock -= it.qty }
        val order = Order(newId(), owner, lines, price(lines, couponCode, method, insured), address, System.currentTimeMillis())
        orders.add(order)
        carts[owner]?.removeAll(lines)
        return order
    }

    /** The owner's orders, newest first, of one status ("" for all). */
    @Synchronized
    fun orders(owner: String, status: String = ""): List<Order> =
        readOrders().filter { it.owner == owner && (status.isEmpty() || it.status == status) }.reversed()

    /** Who ordered a product (their first names, or their emails' names; a guest as "Guest"), newest first. */
    @Synchronized
    fun buyers(productId: String): List<String> = readOrders().filter { o -> o.status != CANCELED && o.lines.any { it.product.id == productId } }.reversed()
        .map { o -> users.firstOrNull { "user:${it.id}" == o.owner }?.let { it.firstName.ifEmpty { it.email.substringBefore('@') }.ifEmpty { "Customer" } } ?: "Guest" }.distinct()

    /** An order of anyone's, by its id. */
    @Synchronized
    fun anyOrder(id: Long): Order? = readOrders().firstOrNull { it.id == id }

    @Synchronized
    fun order(owner: String, id: Long): Order =
        readOrders().firstOrNull { it.owner == owner && it.id == id } ?: throw ShopException("No such order")

    /** An unpaid order can be cancelled; its stock goes back. */
    @Synchronized
    fun cancelOrder(owner: String, id: Long) {
        val order = order(owner, id)
        if (order.status != AWAITING_PAYMENT) throw ShopException("This order can no longer be cancelled")
        cancel(order)
    }

    private fun cancel(order: Order) {
        order.status = CANCELED
        order.lines.forEach { it.product.stock += it.qty }
    }

    /** The orders, once each unpaid one whose payment window has passed is cancelled. */
    private fun readOrders(): List<Order> = orders.onEach { if (it.status == AWAITING_PAYMENT && System.currentTimeMillis() >= it.payBy) cancel(it) }

    /** Whether an order's shipping address may still change: until it ships. */
    fun addressEditable(order: Order): Boolean = order.status == AWAITING_PAYMENT || order.status == PROCESSING

    @Synchronized
    fun changeOrderAddress(owner: String, id: Long, address: ShopAddress) {
        val order = order(owner, id)
        if (!addressEditable(order)) throw ShopException("This order has shipped: its address can no longer change")
        if (address.firstName.isBlank() || address.line1.isBlank() || address.countryId == 0) {
            throw ShopException("Name, address line and country are required")
        }
        order.address = address
    }

    /** A shipped order is confirmed as delivered. */
    @Synchronized
    fun confirmDelivery(owner: String, id: Long) {
        val order = order(owner, id)
        if (order.status != SHIPPED) throw ShopException("This order has not shipped")
        order.status = RECEIVED
    }

    /** A return or exchange of some of a paid order's products, no more of each than was ordered. */
    @Synchronized
    fun requestReturn(owner: String, orderId: Long, items: Map<String, Int>, reason: String): ReturnTicket {
        val order = order(owner, orderId)
        if (order.status == AWAITING_PAYMENT || order.status == CANCELED) throw ShopException("This order has nothing to return")
        if (items.isEmpty() || items.any { (id, qty) -> qty < 1 || qty > order.lines.filter { it.product.id == id }.sumOf { it.qty } }) {
            throw ShopException("Choose items of this order to return")
        }
        return ReturnTicket(newId(), order, items, reason, System.currentTimeMillis()).also { tickets.add(it) }
    }

    /** A return's parcel is sent back: its carrier and waybill number are kept, once. */
    @Synchronized
    fun returnShipped(owner: String, orderId: Long, ticketId: Long, carrier: String, waybill: String) {
        val ticket = returns(owner, orderId).firstOrNull { it.id == ticketId } ?: throw ShopException("No such return")
        if (carrier.isBlank() || waybill.isBlank()) throw ShopException("Enter the carrier and the waybill number")
        if (ticket.progress.any { it.first == "shipped" }) throw ShopException("This return has been sent already")
        ticket.waybill = "$carrier $waybill"
        ticket.progress.add("shipped" to System.currentTimeMillis())
    }

    @Synchronized
    fun returns(owner: String, orderId: Long): List<ReturnTicket> = tickets.filter { it.order.owner == owner && it.order.id == orderId }

    // ---- addresses ----

    @Synchronized
    fun addresses(owner: String): List<ShopAddress> = addresses[owner].orEmpty().toList()

    /** The owner's address of that id, or the default one for 0 (null while there is none); an id that is not the owner's is refused. */
    @Synchronized
    fun shippingAddress(owner: String, id: Int): ShopAddress? =
        if (id == 0) addresses(owner).firstOrNull { it.isDefault } else addresses(owner).firstOrNull { it.id == id } ?: throw ShopException("No such address")

    /** Adds (id 0) or replaces an address; the first one, or one marked default, becomes the default, and stays it when edited. */
    @Synchronized
    fun saveAddress(owner: String, address: ShopAddress): ShopAddress {
        if (address.firstName.isBlank() || address.line1.isBlank() || address.countryId == 0) {
            throw ShopException("Name, address line and country are required")
        }
        val list = addresses.getOrPut(owner) { mutableListOf() }
        if (address.id == 0) {
            address.id = newId().toInt()
            list.add(address)
        } else {
            val index = list.indexOfFirst { it.id == address.id }
            if (index < 0) throw ShopException("No such address")
            address.isDefault = address.isDefault || list[index].isDefault
            list[index] = address
        }
        if (address.isDefault || list.size == 1) list.forEach { it.isDefault = it === address }
        return address
    }

    @Synchronized
    fun deleteAddress(owner: String, id: Int) {
        val list = addresses[owner].orEmpty()
        val address = list.firstOrNull { it.id == id } ?: throw ShopException("No such address")
        addresses[owner]?.remove(address)
        if (address.isDefault) list.firstOrNull()?.isDefault = true
    }

    // ---- favourites, viewed products, reviews ----

    @Synchronized
    fun favourites(owner: String): List<String> = favourites[owner].orEmpty().toList().reversed()

    @Synchronized
    fun setFavourite(owner: String, productId: String?, favourite: Boolean) {
        val product = catalogue.product(productId) ?: throw ShopException("No such product")
        val set = favourites.getOrPut(owner) { LinkedHashSet() }
        if (favourite) set.add(product.id) else set.remove(product.id)
    }

    /** The products whose detail the owner asked for, the most recent first. */
    @Synchronized
    fun viewed(owner: String): List<String> = viewed[owner].orEmpty().toList().reversed()

    @Synchronized
    fun view(owner: String, productId: String) {
        viewed.getOrPut(owner) { LinkedHashSet() }.run { remove(productId); add(productId) }
    }

    /** A review of a product of one of the owner's orders, once per product. */
    @Synchronized
    fun addReview(owner: String, author: String, productId: String, rating: Int, content: String): Review {
        if (rating !in 1..5) throw ShopException("Rating must be 1 to 5")
        if (orders(owner).none { o -> o.status != CANCELED && o.lines.any { it.product.id == productId } }) {
            throw ShopException("Only products you ordered can be reviewed")
        }
        if (reviews.any { it.productId == productId && it.author == author }) throw ShopException("Already reviewed")
        return Review(newId(), productId, owner, author, rating, content, System.currentTimeMillis()).also { reviews.add(it) }
    }

    /** Likes a review, or takes the like back; gives whether it is liked now. */
    @Synchronized
    fun review(id: Long): Review = reviews.firstOrNull { it.id == id } ?: throw ShopException("No such review")

    @Synchronized
    fun likeReview(owner: String, id: Long, like: Boolean): Boolean {
        val review = review(id)
        if (like) review.likes.add(owner) else review.likes.remove(owner)
        return like
    }

    @Synchronized
    fun reviews(productId: String): List<Review> = reviews.filter { it.productId == productId }.reversed()

    /** Whether the order's owner has reviewed the product. */
    @Synchronized
    fun reviewed(order: Order, productId: String): Boolean = reviews.any { it.productId == productId && it.owner == order.owner }

    // ---- uploads ----

    /** The uploaded files (review photos, avatars) by the names they are kept under. */
    private val uploads = HashMap<String, ByteArray>()

    /** Keeps an uploaded file under a new name (a new id, the file's extension); gives the name. */
    @Synchronized
    fun keepUpload(fileName: String, bytes: ByteArray): String = "${newId()}.${fileName.substringAfterLast('.', "jpg")}".also { uploads[it] = bytes }

    /** An uploaded file by the name it is kept under. */
    @Synchronized
    fun upload(name: String): ByteArray? = uploads[name]

    // ---- push ----

    /** Each device's push token by its id, as the device last registered it. */
    private val pushTokens = HashMap<String, String>()

    @Synchronized
    fun registerDevice(deviceId: String, token: String) {
        pushTokens[deviceId] = token
    }

    @Synchronized
    fun pushToken(deviceId: String): String? = pushTokens[deviceId]
}
