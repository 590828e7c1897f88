/*
 * Holds a tracker event's screen class, screen name and event name, plus a property map that
 * addProperties fills and propertiesMap returns.
 */
package com.zalleren.android.analytics.v2

data class TrackerEvent(
    var screenClass: String = "",
    var screenName: String = "",
    var event: String = "",
) {

    /**
     * Declared in the body, not the constructor, so the generated equals, hashCode, copy and
     * toString ignore these properties.
     */
    private val properties: HashMap<String, Any> = hashMapOf()

    fun addProperties(properties: Map<String, Any?>?) {
        if (properties == null) return
        // Null values are dropped, and a repeated key replaces the earlier value.
        properties.filter { (_, value) ->
            value != null
        }.forEach { (key, value) ->
            this.properties[key] = value!!
        }
    }

    fun build(): Map<String, Any> {
        val map = HashMap<String, Any>()
        return map
    }

    fun propertiesMap(): HashMap<String, Any> {
        return this.properties;
    }

    fun toPrettyJson(): String {
        return PRETTY_GSON.toJson(build())
    }

}
