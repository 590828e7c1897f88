package com.zalleren.android.business.product

/** A lazy value for the main thread only: initialized once, without locking. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
