package com.telnedor.litbcore.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Pretty-prints JSON for the network log, leaving out the bookkeeping fields that protobuf
 * messages carry.
 */
object JsonFormatUtil {
    private val FILTERS = setOf("memoizedSerializedSize", "unknownFields", "memoizedHashCode", "bitField0_")
    private val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()

    /** The JSON text indented, without the filtered fields; text that is not JSON comes back as it is. */
    @JvmStatic
    fun formatWithFilter(json: String?): String {
        if (json.isNullOrEmpty()) return json.orEmpty()
        return try {
            gson.toJson(filter(JsonParser.parseString(json)))
        } catch (e: RuntimeException) {
            json
        }
    }

    private fun filter(element: JsonElement): JsonElement {
        when {
            element.isJsonObject -> {
                val obj = element.asJsonObject
                FILTERS.forEach { obj.remove(it) }
                obj.entrySet().forEach { filter(it.value) }
            }
            element.isJsonArray -> element.asJsonArray.forEach { filter(it) }
        }
        return element
    }
}
