package com.selviren.mobile.sdk.core.io.assets.base

/**
 * The assets that the SDK keeps in the application's files directory, with their file names.
 */
enum class KlarnaAssetName(val fileName: String) {
    Config("klarna_config.json"),
    ConfigPreconditions("klarna_config_preconditions.json"),
    InitScript("klarna_init_script.js"),
    InitScriptPreconditions("klarna_init_script_preconditions.json"),
    MessageBridge("klarna_message_bridge.js"),
    MessageBridgePreconditions("klarna_message_bridge_preconditions.json"),
    KpWrapper("klarna_kp_wrapper.html"),
    KpWrapperPreconditions("klarna_kp_wrapper_preconditions.json"),
    PostPurchaseWrapper("klarna_post_purchase_wrapper.html"),
    PostPurchaseWrapperPreconditions("klarna_post_purchase_wrapper_preconditions.json")
}
