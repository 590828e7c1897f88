/*
 * Defines hand-written kotlinx.serialization serializers that only work with the JSON format,
 * because both directions cast to JsonDecoder or JsonEncoder. CouponBeansSerializer reads the
 * "data" array and hands each element to CouponBeanSerializer. CouponBeanSerializer reads each
 * field leniently and falls back to defaults, then serialize writes the same keys back.
 */
package com.zalleren.android.ui.view.coupon

import com.zalleren.android.ui.view.detailcouponview.CouponBean
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Body of the new-user coupon queries: the coupons, in data. A coupon is an object with
 * CouponBean's fields; its type is the coupon kind number (1 an amount off, 2 a percentage off,
 * else free shipping). The body's other keys (the new-user popup's offer, in info) are not read.
 */
@Serializable(with = CouponBeansSerializer::class)
class CouponBeans(val data: ArrayList<CouponBean>? = null)

object CouponBeansSerializer : KSerializer<CouponBeans> {
    private val list = ListSerializer(CouponBeanSerializer)
    /**
     * The descriptor is borrowed from JsonObject because the shape is read and written by hand.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): CouponBeans {
        // An absent "data" key or a JSON null gives null data, and other keys are ignored. A
        // "data" that is not an array fails in decodeFromJsonElement.
        val data = (decoder as JsonDecoder).decodeJsonElement().jsonObject["data"]?.takeIf { it != JsonNull }
        return CouponBeans(data?.let { ArrayList(decoder.json.decodeFromJsonElement(list, it)) })
    }

    override fun serialize(encoder: Encoder, value: CouponBeans) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject { value.data?.let { put("data", encoder.json.encodeToJsonElement(list, it)) } })
    }
}

object CouponBeanSerializer : KSerializer<CouponBean> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): CouponBean {
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A missing key gives null. Numeric and boolean readers also parse quoted values: "price":
        // "5.5" gives 5.5, and a value that does not parse gives null.
        fun field(name: String) = json[name]?.jsonPrimitive
        // Defaults for missing fields: type goes through converType(0), both dates are 0 and
        // received is false.
        return CouponBean(
            field("currency")?.content ?: "",
            field("price")?.doubleOrNull,
            field("condition")?.doubleOrNull,
            CouponBean.converType(field("type")?.intOrNull ?: 0),
            field("off")?.intOrNull,
            field("expireDate")?.longOrNull ?: 0,
            field("received")?.booleanOrNull ?: false,
            field("startDate")?.longOrNull ?: 0,
            field("currencyCode")?.contentOrNull
        )
    }

    override fun serialize(encoder: Encoder, value: CouponBean) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("currency", value.currency)
            // A null price, condition or off is written as JSON null.
            put("price", value.price)
            put("condition", value.condition)
            // Writes PRICE as 1, OFF as 2 and SHIPPING as 3, the kind numbers described for the
            // body.
            put("type", value.type.ordinal + 1)
            put("off", value.off)
            put("expireDate", value.expireDate)
            put("received", value.received)
            put("startDate", value.startDate)
            put("currencyCode", value.currencyCode)
        })
    }
}
