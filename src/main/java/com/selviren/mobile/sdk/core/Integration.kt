/*
 * Names each integration a controller can run, with its string name.
 */
package com.selviren.mobile.sdk.core

/**
 * The product integration that a controller runs.
 */
sealed class Integration(val name: String) {
    /**
     * A plain class rather than an object, so separate instances compare unequal even when they
     * carry the same flag.
     */
    class Checkout(val overriddenByClientToken: Boolean) : Integration("checkout")
    object SignInButton : Integration("signInButton")
    object PostPurchase : Integration("postPurchase")
    object ExpressButton : Integration("expressButton")
    object OSM : Integration("osm")
    object StandaloneWebView : Integration("standaloneWebView")
    object Payments : Integration("payments")
}
