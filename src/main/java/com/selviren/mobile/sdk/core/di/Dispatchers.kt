package com.selviren.mobile.sdk.core.di

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that the SDK's view models run their work on.
 */
internal object Dispatchers {
    fun background(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    fun main(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
