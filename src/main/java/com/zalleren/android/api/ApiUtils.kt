package com.zalleren.android.api

import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.model.LitbShareItem

/**
 * Small helpers of the request callbacks and the list adapters.
 */
object ApiUtils {
    /** Puts a share target (its name and icon) at the end of the share window's list. */
    @JvmStatic
    fun addShareItem(name: String, drawable: Int, items: ArrayList<LitbShareItem>) {
        items.add(LitbShareItem(name, drawable))
    }

    /** Logs cause and hands failure the error e, wrapped with response. */
    @JvmStatic
    fun reportWrappedError(
        factory: LitbError.Companion,
        e: Throwable,
        response: LitbResponse,
        failure: (LitbError) -> Unit,
        cause: Throwable
    ) {
        LogUtils.printException(cause)
        failure(factory.wrap(e, response))
    }

    @JvmStatic
    fun wrapError(
        factory: LitbError.Companion,
        e: Throwable,
        response: LitbResponse,
        failure: (LitbError) -> Unit,
        cause: Throwable
    ) = reportWrappedError(factory, e, response, failure, cause)

    /** The holder's position in the whole list plus offset, as text (offset 1: 1-based). */
    @JvmStatic
    fun absolutePositionString(holder: RecyclerView.ViewHolder, offset: Int): String =
        (holder.absoluteAdapterPosition + offset).toString()
}

fun getHolderPositionStr(holder: RecyclerView.ViewHolder, offset: Int): String =
    ApiUtils.absolutePositionString(holder, offset)

fun positionText(holder: RecyclerView.ViewHolder, offset: Int): String =
    ApiUtils.absolutePositionString(holder, offset)
