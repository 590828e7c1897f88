package com.zalleren.android.ui.adapter

/**
 * The pager adapter of fragments that the home and account pages extend: AndroidX's.
 */
typealias FragmentPagerAdapter = androidx.fragment.app.FragmentPagerAdapter
