/*
 * Records order-page button and popup events for analytics through two nested objects, one for the
 * order detail page and one for the order list page. Each public method passes fixed category,
 * name and type strings to its object's private track. That function builds event-track data and
 * event-log data from them and inserts both with the constant 40 and a page key that differs by
 * object. Exceptions thrown inside track are caught and printed, so they don't propagate to the
 * caller. copPopupShow instead sends a SHOW action through ReportUtils.
 */
package com.zalleren.android.business.order

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.bean.ECtrLogAction

object OrderTrackHelper {
    object OrderDetailTrack {
        fun clickViewDetail() {
            track("click view detail", "订单详情页view detail按钮点击", "click view detail")
        }

        fun clickTrack(){
            track("click track", "订单详情页track按钮点击", "click track")
        }

        /**
         * The name packs both ids, so slotId "s1" and productId "9" give the name
         * slot_id:s1,product_id:9.
         */
        fun clickSimilarListItem(slotId: String, productId: String) {
            track("click similar list item", "slot_id:$slotId,product_id:$productId", "click similar list item")
        }

        /**
         * Parameters come in product-then-slot order, the reverse of clickSimilarListItem, but the
         * name text still puts slot_id first.
         */
        fun clickRecomcart(productId: String, slotId: String) {
            track("click recommend cart", "slot_id:$slotId,product_id:$productId", "click recommend cart")
        }

        fun clickToPay(){
            track("click to pay", "订单详情页to pay按钮点击", "click to pay")
        }

        fun clickConfirmPackage(){
            track("click Confirm Delivery", "订单详情页Confirm Delivery按钮点击", "click Confirm Delivery")
        }

        fun clickReview(){
            track("click review", "订单详情页review按钮点击", "click review")
        }

        fun clickCustomerService(){
            track("click customer service", "订单详情页customer service按钮点击", "click customer service")
        }

        fun clickOfflineInfo(){
            track("click offline info", "订单详情页离线支付信息按钮点击", "click offline info")
        }

        fun clickCancelOrder(){
            // The name text follows the same pattern as the other order-detail buttons.
            track("click cancel order", "订单详情页cancel order按钮点击", "click cancel order")
        }

        fun clickHelperService(){
            track("click cs icon", "订单详情页右上CS图标点击", "click cs icon")
        }

        /**
         * The category is the caller's type and the name appends _show_android, so type "CSP"
         * yields category CSP, name CSP_show_android and event type show.
         */
        fun cspShowTrack(type:String){
            track(type, "${type}_show_android", "show")
        }

        /**
         * Works like cspShowTrack but uses the _click_android suffix and event type click.
         */
        fun cspClickTrack(type:String){
            track(type, "${type}_click_android", "click")
        }

        fun cspClickFeatureATrack(){
            track("CSPAbutton", "CSPAbutton_click_android", "click")
        }

        fun cspSubmitClickFeatureATrack(){
            track("CSPAsubmit", "CSPAsubmit_click_android", "click")
        }

        /**
         * The argument order flips here, because createCopEvent receives mp first and then
         * eventType.
         */
        fun copPopupShow(eventType: String,mp: String) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createCopEvent(mp, eventType),
                    ECtrLogAction.SHOW)
        }

        /**
         * The generate calls take category, type, name, while track's own parameters run category,
         * name, type, so callers must pass the display text second.
         */
        private fun track(category:String, name:String, type:String){
            try {
                TrackDataManager.getInstance().insertTrackData(
                    40,
                    "track_type_event",
                    "order.orderdetail",
                    TrackDataManager.getInstance().generateEventTrackData(
                        category,
                        type,
                        name
                    ),
                    TrackDataManager.getInstance().generateEventLogData(category, type, name)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These aliases let callers write OrderTrackHelper.orderList or OrderTrackHelper.orderDetail
     * instead of the nested object names.
     */
    val orderList = OrderListTrack
    val orderDetail = OrderDetailTrack



    object OrderListTrack {
        fun clickViewDetail() {
            track("click order detail", "订单列表页order detail按钮点击", "click order detail")
        }

        /**
         * Sends exactly the same strings as clickTrack below, so the two calls can't be told apart
         * in the recorded data.
         */
        fun clickViewTrackDetail(){
            track("click track", "订单列表页track按钮点击", "click track")
        }

        fun clickTrack(){
            track("click track", "订单列表页track按钮点击", "click track")
        }

        fun clickToPay(){
            track("click to pay", "订单列表页to pay按钮点击", "click to pay")
        }

        fun clickListConfirmDelivery(){
            track("click Confirm Delivery", "订单列表页Confirm Delivery按钮点击", "click Confirm Delivery")
        }

        fun clickReview(){
            track("click review", "订单列表页review按钮点击", "click review")
        }

        fun clickCustomerService(){
            track("click customer service", "订单列表页customer service按钮点击", "click customer service")
        }

        fun clickOfflineInfo(){
            track("click offline info", "订单列表页离线支付信息按钮点击", "click offline info")
        }

        fun clickCsTips(){
            track("click CS tips", "订单列表页客服回复提示点击", "click CS tips")
        }

        /**
         * This is a separate copy of the detail page's track that differs only in the
         * order.orderlist page key, so a change to one does not reach the other.
         */
        private fun track(category:String, name:String, type:String){
            try {
                TrackDataManager.getInstance().insertTrackData(
                    40,
                    "track_type_event",
                    "order.orderlist",
                    TrackDataManager.getInstance().generateEventTrackData(
                        category,
                        type,
                        name
                    ),
                    TrackDataManager.getInstance().generateEventLogData(category, type, name)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
