/*
 * parseData fills a new ResultBuilder from the caller's block, calls the one callback that matches
 * the entity's runtime subclass, then calls onComplete; any callback left unset does nothing.
 */
package com.zalleren.android.api

/**
 * The callbacks that parseData hands a result to; each does nothing until it is set.
 */
class ResultBuilder<T> {
    var onSuccess: (data: T) -> Unit = {}
    var onDataEmpty: () -> Unit = {}
    var onFailed: (code: Int?, message: String?) -> Unit = { _, _ -> }
    var onError: (e: Throwable) -> Unit = {}
    var onComplete: () -> Unit = {}
}

/**
 * network 接口调用返回的数据 解析到业务的逻辑中，
 *
 */
internal fun <T> BaseResultEntity<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {
    ResultBuilder<T>().apply(listenerBuilder).let {
        when(this){
            is ApiSuccessResponse->{
                it.onSuccess.invoke(this.response)
            }
            is ApiEmptyResponse->{
                it.onDataEmpty.invoke()
            }
            is ApiFailedResponse->{
                it.onFailed.invoke(this.code,this.message)
            }
            is ApiErrorResponse->{
                it.onError.invoke(this.throwable)
            }
        }
        // Runs after whichever branch ran, and also when the entity is none of the four
        // subclasses, in which case no other callback runs.
        it.onComplete.invoke()
    }


}
