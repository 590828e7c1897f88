/*
 * Pairs an optional payload with a SUCCESS, ERROR or LOADING status; only the error factory sets a
 * throwable, and the other two leave it null.
 */
package com.telnedor.litbcore.http

data class Resource<out T> constructor(
    val status: Status,
    val data: T?,
    val throwable: Throwable?
) {

  companion object {
    /**
     * Each factory takes nullable data; the Resource keeps the caller's type.
     */
    fun <T> success(data: T?): Resource<T> {
      return Resource(
          Status.SUCCESS, data, null
      )
    }

    /**
     * Takes the throwable first, reversing the constructor's data-then-throwable order.
     */
    fun <T> error(
        throwable: Throwable?,
        data: T?
    ): Resource<T> {
      return Resource(
          Status.ERROR, data, throwable
      )
    }

    fun <T> loading(data: T?): Resource<T> {
      return Resource(
          Status.LOADING, data, null
      )
    }
  }
}
