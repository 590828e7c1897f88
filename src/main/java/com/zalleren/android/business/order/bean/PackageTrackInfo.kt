package com.zalleren.android.business.order.bean

/**
 * The tracking of one package that a ticket concerns.
 */
class PackageTrackInfo
