package com.zalleren.android.ui.view

/**
 * 引导器的位置
 */
enum class Location { LEFT, RIGHT, TOP, BOTTOM, CENTER }
