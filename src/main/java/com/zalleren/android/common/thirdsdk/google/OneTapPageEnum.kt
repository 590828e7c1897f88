/*
 * Tells which page asked for the One Tap prompt, for reporting.
 */
package com.zalleren.android.common.thirdsdk.google

/**
 * oneTap（谷歌授权登录）请求来源
 */
enum class OneTapPageEnum {
    CART,
    ACCOUNT
}
