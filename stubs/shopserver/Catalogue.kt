package shopserver

import com.google.gson.Gson
import java.io.InputStreamReader

/*
 * Part of the stand-in for the shop's server (see ShopServer): the catalogue it serves, loaded from
 * the catalogue.json it ships. Prices are in USD.
 */

class Category {
    var id = ""
    var name = ""
    var parentId = "0"
}

class OptionValue {
    var id = ""
    var name = ""
    /** Added to the product's price when this value is chosen. */
    var extra = 0.0
}

/** A SKU dimension (Color, Size, ...) and the values it can take. */
class SkuOption {
    var id = ""
    var name = ""
    var values: List<OptionValue> = emptyList()
}

class Product {
    var id = ""
    var name = ""
    var categoryId = ""
    var price = 0.0
    var originalPrice = 0.0
    var sales = 0
    var rating = 0.0
    /** The day it was added, yyyymmdd. */
    var added = 0
    var stock = 0
    /** Option id to the value ids this product is offered in. */
    var options: Map<String, List<String>> = emptyMap()
    /** Its selling points: a feature's title to its value. */
    var features: Map<String, String> = emptyMap()
}

/** A shipping method: its fee, and the subtotal from which it is free where it names one. */
class Shipping {
    var name = ""
    var fee = 0.0
    var freeFrom = 0.0
}

/** The shipping insurance offered at checkout: its name and fee. */
class ShippingInsurance {
    var name = ""
    var fee = 0.0
}

/** A coupon: its percent off, the subtotal it needs, and when it is valid, from and to (ms). */
class Coupon {
    var percent = 0
    var minSubtotal = 0.0
    var from = 0L
    var to = 0L
}

/** A country's postcode rule and its input template (an X takes a typed character). */
class Postcode {
    var regex = ""
    var template = ""
}

/** A city and one of its postcodes. */
class CityPostcode {
    var cityName = ""
    var stateName = ""
    var postcode = ""
}

/** The cookie-consent settings: whether the cookie settings are open, and the install channels that get the consent popup. */
class Gdpr {
    var open = false
    var channels: List<String> = emptyList()
}

/** A video post of the community: its author, its file on this server, its size in pixels, when posted (ms) and its products. */
class Video {
    var id = ""
    var author = ""
    var file = ""
    var width = 0
    var height = 0
    var time = 0L
    var productIds: List<String> = emptyList()
}

/** A payment method the shop offers (the app's PayNameEnum name and PayChannelEnum), and a cash-on-delivery fee and the most it takes. */
class PayMethod {
    var code = ""
    var channel = ""
    var fee = 0.0
    var maxAmount = 0.0
}

class Catalogue {
    var categories: List<Category> = emptyList()
    var options: List<SkuOption> = emptyList()
    var products: List<Product> = emptyList()
    /** The shipping methods a package may take, the first unless another is chosen. */
    var shippingMethods: List<Shipping> = emptyList()
    var shippingInsurance = ShippingInsurance()
    /** Coupon code to the coupon. */
    var coupons: Map<String, Coupon> = emptyMap()
    /** ISO alpha-2 country code to its postcode rule. */
    var postcodes: Map<String, Postcode> = emptyMap()
    /** Country id to its states (id to name), and state id to its cities (id to name). */
    var zones: Map<String, Map<String, String>> = emptyMap()
    var cities: Map<String, Map<String, String>> = emptyMap()
    /** ISO alpha-2 country code to its cities' postcodes. */
    var cityPostcodes: Map<String, List<CityPostcode>> = emptyMap()
    var gdpr = Gdpr()
    var videos: List<Video> = emptyList()
    var payMethods: List<PayMethod> = emptyList()
    /** The logos of the cards accepted. */
    var cardLogos: List<String> = emptyList()
    /** The membership rules' texts by rule id. */
    var memberRules: Map<String, String> = emptyMap()
    /** The app's codes of what a shopper likes (UserLikesActivity's) to the categories they stand for; a code not here stands for none. */
    var likes: Map<String, List<String>> = emptyMap()

    fun product(id: String?): Product? = products.firstOrNull { it.id == id }

    fun category(id: String?): Category? = categories.firstOrNull { it.id == id }

    fun option(id: String): SkuOption? = options.firstOrNull { it.id == id }

    /** The product's options, each with the values it is sold in. */
    fun optionValues(product: Product): List<Pair<SkuOption, List<OptionValue>>> =
        product.options.mapNotNull { (optionId, valueIds) -> option(optionId)?.let { o -> o to o.values.filter { it.id in valueIds } } }

    fun value(id: String): Pair<SkuOption, OptionValue>? =
        options.firstNotNullOfOrNull { o -> o.values.firstOrNull { it.id == id }?.let { o to it } }

    /** The category and its ancestors, the root first. */
    fun categoryPath(id: String?): List<Category> =
        generateSequence(category(id)) { category(it.parentId) }.toList().reversed()

    fun inCategory(product: Product, categoryId: String): Boolean =
        categoryPath(product.categoryId).any { it.id == categoryId }

    /** The sub-categories of a category ("0": the top ones) that hold a product, themselves or below, as a search of them finds them. */
    fun subCategoriesWithProducts(parentId: String): List<Category> =
        categories.filter { c -> c.parentId == parentId && products.any { inCategory(it, c.id) } }

    /**
     * The price of one SKU: the product's price plus the extras of the chosen values, or null when
     * a value is not one the product is offered in or an option is left unchosen.
     */
    fun skuPrice(product: Product, valueIds: Collection<String>): Double? {
        val chosen = product.options.mapValues { (_, values) -> valueIds.filter { it in values } }
        if (chosen.values.any { it.size != 1 } || valueIds.size != product.options.size) return null
        return product.price + chosen.values.sumOf { value(it[0])?.second?.extra ?: 0.0 }
    }

    /**
     * Search: a keyword matched against names (every word), a category and its subcategories, and
     * option filters (within an option any chosen value, across options all); sorted, then one page.
     * Gives all that was found and the page.
     */
    fun search(keyword: String?, categoryId: String?, filters: Map<String, Set<String>>, sortedBy: String?,
               pageNo: Int, pageSize: Int): Pair<List<Product>, List<Product>> {
        val words = keyword.orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val found = products.filter { p ->
            words.all { p.name.lowercase().contains(it) } &&
                (categoryId.isNullOrEmpty() || inCategory(p, categoryId)) &&
                filters.all { (option, values) -> values.isEmpty() || p.options[option].orEmpty().any { it in values } }
        }
        val sorted = when (sortedBy) {
            "price_asc" -> found.sortedBy { it.price }
            "price_desc" -> found.sortedByDescending { it.price }
            "newest" -> found.sortedByDescending { it.added }
            "bestselling" -> found.sortedByDescending { it.sales }
            "rating" -> found.sortedByDescending { it.rating }
            else -> found
        }
        val size = if (pageSize > 0) pageSize else 20
        return found to sorted.drop((maxOf(pageNo, 1) - 1) * size).take(size)
    }

    /** Search words: the product names that have a word starting with the prefix. */
    fun suggest(prefix: String?): List<String> {
        val p = prefix.orEmpty().trim().lowercase()
        if (p.isEmpty()) return emptyList()
        return products.map { it.name }.filter { name -> name.lowercase().split(" ").any { it.startsWith(p) } }
    }

    companion object {
        fun load(): Catalogue = Catalogue::class.java.getResourceAsStream("catalogue.json")!!.use {
            Gson().fromJson(InputStreamReader(it, Charsets.UTF_8), Catalogue::class.java)
        }
    }
}
