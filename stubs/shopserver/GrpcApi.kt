package shopserver

import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.GetUserInfoFakeResp
import com.velsatia.protoapi.account.GetUserInfoReq
import com.velsatia.protoapi.account.LogoutFakeResp
import com.velsatia.protoapi.account.LogoutReq
import com.velsatia.protoapi.account.ResetPasswordFakeResp
import com.velsatia.protoapi.account.ResetPasswordReq
import com.velsatia.protoapi.account.UserInfo
import com.velsatia.protoapi.address.AddAddressFakeResp
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfo
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.CustomerAddressInfo
import com.velsatia.protoapi.address.DeleteAddressFakeResp
import com.velsatia.protoapi.address.DeleteAddressReq
import com.velsatia.protoapi.address.EditAddressFakeResp
import com.velsatia.protoapi.address.EditAddressReq
import com.velsatia.protoapi.address.GetAddressInfoListResp
import com.velsatia.protoapi.address.GetAddressListForAddressBookFakeResp
import com.velsatia.protoapi.address.GetAddressListForAddressBookReq
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutFakeResp
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutReq
import com.velsatia.protoapi.address.QueryAddressFakeResp
import com.velsatia.protoapi.address.QueryAddressReq
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.address.CountryCascadeInfo
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.address.GetBillingAddressDetailReq
import com.velsatia.protoapi.address.GetCountryCascadeInfoFakeResp
import com.velsatia.protoapi.address.GetCountryCascadeInfoReq
import com.velsatia.protoapi.address.GetOrderAddressModifyFakeResp
import com.velsatia.protoapi.address.GetOrderAddressReq
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderFakeResp
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderReq
import com.velsatia.protoapi.address.ModifyOrderAddressFakeResp
import com.velsatia.protoapi.address.ModifyOrderAddressResp
import com.velsatia.protoapi.address.OrderAddressModifyPreview
import com.velsatia.protoapi.apollotag.EventCollectGrpc
import com.velsatia.protoapi.apollotag.EventCollectOuterClass
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.common.Result
import com.velsatia.protoapi.order.AddressModifyBaseInfo
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.payment.PayNameBaseDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.GetAllOrderListCountFakeResp
import com.velsatia.protoapi.order.GetAllOrderListCountReq
import com.velsatia.protoapi.order.GetAllOrderListFakeResp
import com.velsatia.protoapi.order.GetAllOrderListReq
import com.velsatia.protoapi.order.GetAllOrderListVo
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.GetCheckoutInfoReq
import com.velsatia.protoapi.order.MakeCheckoutFakeResp
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.velsatia.protoapi.order.OrderBaseData
import com.velsatia.protoapi.order.OrderCountSummary
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.AddPackageReviewFakeResp
import com.velsatia.protoapi.order.AddPackageReviewReq
import com.velsatia.protoapi.order.GetPackagePreReviewFakeResp
import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.velsatia.protoapi.order.ReviewTag
import com.velsatia.protoapi.order.OrderItem
import com.velsatia.protoapi.order.OrderPackage
import com.velsatia.protoapi.order.OrderSummary
import com.velsatia.protoapi.order.SelectAttribute
import com.velsatia.protoapi.order.ActionVo
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.GetAllOrderListFakeReq
import com.velsatia.protoapi.order.GetOrderBasicReq
import com.velsatia.protoapi.order.GetOrderDetailFakeResp
import com.velsatia.protoapi.order.OrderAddress
import com.velsatia.protoapi.order.OrderDetail
import com.velsatia.protoapi.order.CancelOrderFakeResp
import com.velsatia.protoapi.order.CancelOrderReq
import com.velsatia.protoapi.order.ConfirmDeliveryFakeResp
import com.velsatia.protoapi.order.FindOrderByIdFakeResp
import com.velsatia.protoapi.order.FindOrderByIdRequest
import com.velsatia.protoapi.order.GetVagueOrderByRelateInfo
import com.velsatia.protoapi.order.GetVagueOrderByRelateInfoFakeResp
import com.velsatia.protoapi.order.GetVagueOrderByRelateInfoReq
import com.velsatia.protoapi.order.GetVagueOrderByRelateInfoResp
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.velsatia.protoapi.order.LogisticsEvent
import com.velsatia.protoapi.order.LogisticsInfo
import com.velsatia.protoapi.order.LogisticsNode
import com.velsatia.protoapi.address.OrderAddressModifyPreviewRequest
import io.grpc.Status
import com.velsatia.protoapi.common.VipStatusEnum
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.cashdesk.CodInfo
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PromptTypeEnum
import com.velsatia.protoapi.payment.GetPayNameFakeResp
import com.velsatia.protoapi.payment.GetPayNameReq
import com.velsatia.protoapi.payment.GetPayNameResp
import com.velsatia.protoapi.payment.PaymentGrpc
import com.velsatia.protoapi.vip.VipGrpc
import com.velsatia.protoapi.vip.VipOuterClass
import io.grpc.BindableService
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.stub.StreamObserver

/*
 * Part of the stand-in for the shop's server (see ShopServer): the gRPC services of
 * com.velsatia.protoapi that the app calls. A caller is named by the "sessionkey" and "sid" headers
 * that the app's header interceptor sends. Failures come back as a Result with result false, the
 * code and the message, as the app reads them.
 */
class GrpcApi(private val shop: Shop) {
    /** The choices of each owner's last pricing at checkout, that the amount to pay before the order is placed follows. */
    private val pricings = HashMap<String, GetCheckoutInfoReq>()

    fun all(): List<BindableService> = listOf(Accounts(), Checkout(), Orders(), Addresses(), Events(), Vip(), Payments())

    private fun owner(): String = shop.owner(SESSION_KEY.get(), SID.get())

    /** A checkout's coupon: "default" leaves it to the shop, which picks none. */
    private fun coupon(code: String): String = code.takeIf { it != "default" }.orEmpty()

    /** The lines priced with a checkout's choices: its coupon, its (one) package's shipping method, and the shipping insurance. */
    private fun price(lines: List<CartLine>, couponCode: String, methods: List<String>, insured: Boolean): Pricing =
        shop.price(lines, coupon(couponCode), methods.firstOrNull().orEmpty(), insured)

    inner class Accounts : AccountGrpc.AccountImplBase() {
        override fun getUserInfo(request: GetUserInfoReq, responseObserver: StreamObserver<GetUserInfoFakeResp>) = reply(responseObserver, {
            val user = shop.user(SESSION_KEY.get()) ?: throw ShopException("Please sign in", 401)
            GetUserInfoFakeResp.newBuilder().setResult(ok()).setData(UserInfo.newBuilder().setCustomersId(user.id).setEmail(user.email)
                .setFirstName(user.firstName).setLastName(user.lastName).setGender(user.gender).setBirth(user.birth).setPhotoUrl(user.photoUrl).setNick(user.nick)).build()
        }) { GetUserInfoFakeResp.newBuilder().setResult(it).build() }

        override fun resetPassword(request: ResetPasswordReq, responseObserver: StreamObserver<ResetPasswordFakeResp>) = reply(responseObserver, {
            shop.changePassword(SESSION_KEY.get(), request.password)
            ResetPasswordFakeResp.newBuilder().setResult(ok()).build()
        }) { ResetPasswordFakeResp.newBuilder().setResult(it).build() }

        override fun logout(request: LogoutReq, responseObserver: StreamObserver<LogoutFakeResp>) = reply(responseObserver, {
            shop.logout(SESSION_KEY.get())
            LogoutFakeResp.newBuilder().setResult(ok()).build()
        }) { LogoutFakeResp.newBuilder().setResult(it).build() }
    }

    inner class Checkout : CheckoutGrpc.CheckoutImplBase() {
        /**
         * Prices the cart with the choices given: the coupon, the address (the owner's; the default one for none), the package's
         * shipping method and the shipping insurance. Offers the catalogue's coupons, shipping methods and insurance.
         */
        override fun getCheckoutInfo(request: GetCheckoutInfoReq, responseObserver: StreamObserver<GetCheckoutFakeResp>) = reply(responseObserver, {
            val owner = owner()
            val lines = shop.toBuy(owner)
            if (lines.isEmpty()) throw ShopException("No items are checked for checkout")
            shop.shippingAddress(owner, request.shippingAddressId.toInt())
            val p = price(lines, request.couponCode, request.shippingMethodsList, request.shippingInsuranceSelected)
            synchronized(pricings) { pricings[owner] = request }
            val items = ShippingPackage.newBuilder()
            lines.forEach {
                items.addPackageProducts(OrderProduct.newBuilder().setProductId(it.product.id.toLong()).setProductKey(it.id)
                    .setProductName(it.product.name).setSalePrice(money(it.unitPrice)).setQuantity(it.qty))
            }
            shop.catalogue.shippingMethods.forEach { m ->
                items.addShippingMethods(ShippingMethod.newBuilder().setName(m.name).setSelected(m.name == p.method)
                    .setFee(money(shop.price(lines, null, m.name).shipping)))
            }
            val insurance = shop.catalogue.shippingInsurance
            // The payment methods may be chosen here (Payment.getPayName), else on the cashier page once the order is placed.
            GetCheckoutFakeResp.newBuilder().setResult(ok()).setData(CheckoutData.newBuilder().addShippingPackages(items)
                .addAllCoupons(coupons(lines, request.couponCode))
                .setElementInfo(ElementInfo.newBuilder().setShowCoupon(true).setShowPaymentMethod(true).setShowShippingInsurance(true))
                .setShippingInsurance(shown(insurance.name, insurance.fee).toBuilder().setSelected(request.shippingInsuranceSelected))
                .setPaymentMethod(PayNameBaseDTO.newBuilder().setPayNameCode(PayNameEnum.CREDIT_OR_DEBIT_CARD.name))
                .addOrderSummaryDetails(shown("Subtotal", p.subtotal)).addOrderSummaryDetails(shown("Shipping", p.shipping))
                .addOrderSummaryDetails(shown("Coupon", -p.discount))
                .apply { if (p.insurance > 0) addOrderSummaryDetails(shown(insurance.name, p.insurance)) }
                .setPaymentAmount(shown("Total", p.total))).build()
        }) { GetCheckoutFakeResp.newBuilder().setResult(it).build() }

        /** The catalogue's coupons for the lines: each valid where the subtotal reaches its minimum (else why not), with its amount off and its dates; the one in use selected. */
        private fun coupons(lines: List<CartLine>, inUse: String): List<CouponReward> = shop.catalogue.coupons.map { (code, coupon) ->
            val priced = runCatching { shop.price(lines, code) }
            CouponReward.newBuilder().setCouponCode(code).setCoupon(true).setDiscountType(2).setShowDiscount("${coupon.percent}%")
                .setLimitMinAmount(money(coupon.minSubtotal)).setValid(priced.isSuccess).setInvalidMsg(priced.exceptionOrNull()?.message.orEmpty())
                .setShowAmount(money(priced.getOrNull()?.discount ?: 0.0)).setSelected(code.equals(inUse, true))
                .setStartDate(coupon.from).setExpireDate(coupon.to).build()
        }

        private fun money(amount: Double) = "USD %.2f".format(amount)

        /** A priced line as the screen shows it. */
        private fun shown(name: String, amount: Double): DisplayText = text(name, amount).toBuilder().setValue(money(amount)).build()

        override fun makeCheckout(request: MakeCheckoutInfoReq, responseObserver: StreamObserver<MakeCheckoutFakeResp>) = reply(responseObserver, {
            val owner = owner()
            val order = shop.placeOrder(owner, coupon(request.couponCode), request.shippingAddressId.toInt(), request.shippingMethodsList.firstOrNull().orEmpty(),
                request.shippingInsuranceSelected)
            MakeCheckoutFakeResp.newBuilder().setResult(ok()).setData(OrderBaseData.newBuilder().setOrderId(order.id)
                .setMasterOrderId(order.id).setCurrency("USD").setPayAmount(text("Total", order.pricing.total))).build()
        }) { MakeCheckoutFakeResp.newBuilder().setResult(it).build() }
    }

    inner class Orders : OrderGrpc.OrderImplBase() {
        override fun getAllOrderList(request: GetAllOrderListReq, responseObserver: StreamObserver<GetAllOrderListFakeResp>) = reply(responseObserver, {
            orderList(request.orderStatus, request.offset, request.limit)
        }) { GetAllOrderListFakeResp.newBuilder().setResult(it).build() }

        override fun getOrderListV2(request: GetAllOrderListFakeReq, responseObserver: StreamObserver<GetAllOrderListFakeResp>) = reply(responseObserver, {
            orderList(request.orderStatus, request.offset, request.count)
        }) { GetAllOrderListFakeResp.newBuilder().setResult(it).build() }

        /** One page of the owner's orders of a tab, and the counts of every tab. */
        private fun orderList(statusCode: Int, offset: Int, limit: Int): GetAllOrderListFakeResp {
            val owner = owner()
            val page = tab(owner, statusCode).drop(offset).take(if (limit > 0) limit else 10)
            val vo = GetAllOrderListVo.newBuilder().setOrderListLimit(limit)
            page.forEach { vo.addOrderSummary(summary(it)) }
            STATUSES.forEach { (code, name) ->
                vo.addOrderCount(OrderCountSummary.newBuilder().setOrderStatus(code).setTotalCount(tab(owner, code).size.toLong()))
            }
            return GetAllOrderListFakeResp.newBuilder().setResult(ok()).setData(vo).build()
        }

        /** The owner's orders of a tab: To review's are the received orders with a product still to review. */
        private fun tab(owner: String, statusCode: Int): List<Order> =
            status(statusCode).let { status -> shop.orders(owner, status).filter { status != RECEIVED || !reviewed(it) } }

        /** An order's detail: status, dates (in seconds), address and whether it may change, its package, what it cost and what can be done with it. */
        override fun getOrderDetailV3(request: GetOrderBasicReq, responseObserver: StreamObserver<GetOrderDetailFakeResp>) = reply(responseObserver, {
            val o = shop.order(owner(), request.orderId)
            GetOrderDetailFakeResp.newBuilder().setResult(ok()).setData(OrderDetail.newBuilder().setOrderId(o.id).setDisplayOrderId(o.id.toString())
                .setOrderStatus(statusCode(o.status)).setTimeLeft(o.timeLeft).setNewOrderTrack(true).setCreateDate(o.created / 1000).setUpdateDate(o.history.values.last() / 1000)
                .setAddressModifyInfo(AddressModifyBaseInfo.newBuilder().setModifyEnable(shop.addressEditable(o)))
                // the order's address is its billing address too
                .apply { o.address?.let { a -> OrderAddress.newBuilder().setName("${a.firstName} ${a.lastName}".trim()).setPhone(a.phone)
                    .setSingleLineAddress(listOf(a.line1, a.line2, a.city, a.state, a.postCode).filter { it.isNotEmpty() }.joinToString(", "))
                    .build().let { setAddress(it).setBillAddress(it) } } }
                .addPackageList(orderPackage(o)).addOrderSummaryDetails(text("Subtotal", o.pricing.subtotal))
                .addOrderSummaryDetails(text("Shipping", o.pricing.shipping)).addOrderSummaryDetails(text("Coupon", -o.pricing.discount))
                .apply { if (o.pricing.insurance > 0) addOrderSummaryDetails(text(shop.catalogue.shippingInsurance.name, o.pricing.insurance)) }
                .setShippingMethod(ShippingMethod.newBuilder().setName(o.pricing.method)).setTotalAmount(text("Total", o.pricing.total))
                .addAllActionList(actions(o))).build()
        }) { GetOrderDetailFakeResp.newBuilder().setResult(it).build() }

        override fun cancelOrder(request: CancelOrderReq, responseObserver: StreamObserver<CancelOrderFakeResp>) = reply(responseObserver, {
            shop.cancelOrder(owner(), request.orderId)
            CancelOrderFakeResp.newBuilder().setResult(ok()).build()
        }) { CancelOrderFakeResp.newBuilder().setResult(it).build() }

        override fun confirmDelivery(request: BaseOrderPackageReq, responseObserver: StreamObserver<ConfirmDeliveryFakeResp>) = reply(responseObserver, {
            shop.confirmDelivery(owner(), orderOf(request).id)
            ConfirmDeliveryFakeResp.newBuilder().setResult(ok()).build()
        }) { ConfirmDeliveryFakeResp.newBuilder().setResult(it).build() }

        override fun findOrderById(request: FindOrderByIdRequest, responseObserver: StreamObserver<FindOrderByIdFakeResp>) = reply(responseObserver, {
            FindOrderByIdFakeResp.newBuilder().setResult(ok()).setFindOrder(runCatching { shop.order(owner(), request.orderId) }.isSuccess).build()
        }) { FindOrderByIdFakeResp.newBuilder().setResult(it).build() }

        /** Looks an order up by its id (the only lookup served; the others, by email or phone, need codes this server doesn't send). */
        override fun getVagueOrderByRelateInfo(request: GetVagueOrderByRelateInfoReq, responseObserver: StreamObserver<GetVagueOrderByRelateInfoFakeResp>) = reply(responseObserver, {
            val order = shop.anyOrder(request.orderId.takeIf { it != 0L } ?: request.orderIdStr.toLongOrNull() ?: 0)
            GetVagueOrderByRelateInfoFakeResp.newBuilder().setResult(ok()).setData(GetVagueOrderByRelateInfoResp.newBuilder().apply {
                if (order != null) addData(GetVagueOrderByRelateInfo.newBuilder().setOrderId(order.id).setOrderIdStr(order.id.toString())
                    .setProductItemNum(order.lines.sumOf { it.qty }).setOrderAmountStr("USD %.2f".format(order.pricing.total)).setIsOwnOrder(order.owner == owner()))
            }).build()
        }) { GetVagueOrderByRelateInfoFakeResp.newBuilder().setResult(it).build() }

        /** A package's stages: placed, paid, shipped and delivered (or cancelled), each done (1) with its time or still to come (2). */
        override fun getLogisticsInfo(request: BaseOrderPackageReq, responseObserver: StreamObserver<GetLogisticsInfoFakeResp>) = reply(responseObserver, {
            val order = orderOf(request)
            val stages = if (order.status == CANCELED) listOf(AWAITING_PAYMENT, CANCELED) else listOf(AWAITING_PAYMENT, PROCESSING, SHIPPED, RECEIVED)
            GetLogisticsInfoFakeResp.newBuilder().setResult(ok()).setData(LogisticsInfo.newBuilder().setPackageInfo(orderPackage(order))
                .addAllTimeline(stages.map { stage ->
                    val time = order.history[stage]
                    LogisticsNode.newBuilder().setEvent(LogisticsEvent.newBuilder().setTitle(STAGES.getValue(stage)).setType(stages.indexOf(stage) + 1)
                        .setEventStatus(if (time == null) 2 else 1).setEventTime(time ?: 0).setShow(true)).build()
                })).build()
        }) { GetLogisticsInfoFakeResp.newBuilder().setResult(it).build() }

        /** This call answers the preview alone: an order that isn't the caller's is an error. */
        override fun orderAddressModifyPreview(request: OrderAddressModifyPreviewRequest, responseObserver: StreamObserver<OrderAddressModifyPreview>) {
            try {
                responseObserver.onNext(preview(shop.order(owner(), request.orderId)))
                responseObserver.onCompleted()
            } catch (e: ShopException) {
                responseObserver.onError(Status.NOT_FOUND.withDescription(e.message).asRuntimeException())
            }
        }

        override fun getOrderListCount(request: GetAllOrderListCountReq, responseObserver: StreamObserver<GetAllOrderListCountFakeResp>) = reply(responseObserver, {
            val count = tab(owner(), request.orderStatus).size
            GetAllOrderListCountFakeResp.newBuilder().setResult(ok())
                .addData(OrderCountSummary.newBuilder().setOrderStatus(request.orderStatus).setTotalCount(count.toLong())).build()
        }) { GetAllOrderListCountFakeResp.newBuilder().setResult(it).build() }

        /** A package's review: the points each part earns, the delivery tags, and its products with their tags. */
        override fun getPackagePreReview(request: BaseOrderPackageReq, responseObserver: StreamObserver<GetPackagePreReviewFakeResp>) = reply(responseObserver, {
            val order = orderOf(request)
            GetPackagePreReviewFakeResp.newBuilder().setResult(ok()).putAllPointsRule(REVIEW_POINTS)
                .setMaxPoints(REVIEW_POINTS.getValue("reviewdelivery") + order.lines.size * (REVIEW_POINTS.getValue("reviewcontentpoints") + REVIEW_POINTS.getValue("reviewwithphotopoints")))
                .addAllPackageTag(DELIVERY_TAGS.map { (id, name) -> ReviewTag.newBuilder().setTagId(id).setTagName(name).build() })
                .addAllProductReviewInfo(order.lines.map { l ->
                    ProductPreReviewInfo.newBuilder().setProductId(l.product.id.toLong()).setImageEnable(true)
                        .setSkuInfo(l.valueIds.mapNotNull { shop.catalogue.value(it)?.second?.name }.joinToString(" / "))
                        .addAllReviewTag(PRODUCT_TAGS.map { (id, name) -> ReviewTag.newBuilder().setTagId(id).setTagName(name).build() }).build()
                }).build()
        }) { GetPackagePreReviewFakeResp.newBuilder().setResult(it).build() }

        /** Keeps each product's review (Shop's rule) and gives the points earned: delivery, 20 characters or more, photos. */
        override fun addPackageReview(request: AddPackageReviewReq, responseObserver: StreamObserver<AddPackageReviewFakeResp>) = reply(responseObserver, {
            val owner = owner()
            val order = orderOf(BaseOrderPackageReq.newBuilder().setOrderId(request.orderId).setPackageNo(request.packageNo).build())
            if (request.deliveryRating !in 1..5) throw ShopException("Please rate the delivery")
            val author = request.customerName.ifEmpty { shop.user(SESSION_KEY.get())?.email?.substringBefore('@') ?: owner }
            if (request.productReviewList.any { r -> order.lines.none { it.product.id == r.productId.toString() } }) throw ShopException("No such product in the package")
            var points = REVIEW_POINTS.getValue("reviewdelivery").toLong()
            request.productReviewList.forEach { r ->
                shop.addReview(owner, author, r.productId.toString(), r.rating, r.content).images = r.imageList
                if (r.content.length >= 20) points += REVIEW_POINTS.getValue("reviewcontentpoints")
                if (r.imageCount > 0) points += REVIEW_POINTS.getValue("reviewwithphotopoints")
            }
            AddPackageReviewFakeResp.newBuilder().setResult(ok()).setGetPoints(points).setHasUnReviewedOrder(shop.orders(owner, RECEIVED).any { !reviewed(it) }).build()
        }) { AddPackageReviewFakeResp.newBuilder().setResult(it).build() }
    }

    /** An order and its one package ("<order id>-1"), or the failure of a call that names another. */
    private fun orderOf(request: BaseOrderPackageReq): Order = shop.order(owner(), request.orderId).also {
        if (request.packageNo.isNotEmpty() && request.packageNo != "${it.id}-1") throw ShopException("No such package")
    }

    inner class Addresses : AddressInfoGrpc.AddressInfoImplBase() {
        override fun addAddress(request: AddAddressReq, responseObserver: StreamObserver<AddAddressFakeResp>) = reply(responseObserver, {
            val saved = shop.saveAddress(owner(), fromProto(request.address).apply { id = 0 })
            AddAddressFakeResp.newBuilder().setResult(ok()).setData(AddressInfo.newBuilder().setAddress(toProto(saved))).build()
        }) { AddAddressFakeResp.newBuilder().setResult(it).build() }

        override fun editAddress(request: EditAddressReq, responseObserver: StreamObserver<EditAddressFakeResp>) = reply(responseObserver, {
            val saved = shop.saveAddress(owner(), fromProto(request.address))
            EditAddressFakeResp.newBuilder().setResult(ok()).setData(AddressInfo.newBuilder().setAddress(toProto(saved))).build()
        }) { EditAddressFakeResp.newBuilder().setResult(it).build() }

        override fun deleteAddress(request: DeleteAddressReq, responseObserver: StreamObserver<DeleteAddressFakeResp>) = reply(responseObserver, {
            shop.deleteAddress(owner(), request.id)
            DeleteAddressFakeResp.newBuilder().setResult(ok()).build()
        }) { DeleteAddressFakeResp.newBuilder().setResult(it).build() }

        /** The owner's addresses: those in the country asked for (0 for any) are available, the rest not. */
        override fun queryAddress(request: QueryAddressReq, responseObserver: StreamObserver<QueryAddressFakeResp>) = reply(responseObserver, {
            val (available, unavailable) = shop.addresses(owner()).partition { request.countryId == 0 || it.countryId == request.countryId }
            QueryAddressFakeResp.newBuilder().setResult(ok()).setData(CustomerAddressInfo.newBuilder()
                .addAllAvailableAddressList(available.map { toProto(it) }).addAllUnavailableAddressList(unavailable.map { toProto(it) })).build()
        }) { QueryAddressFakeResp.newBuilder().setResult(it).build() }

        override fun getAddressListForAddressBook(request: GetAddressListForAddressBookReq, responseObserver: StreamObserver<GetAddressListForAddressBookFakeResp>) = reply(responseObserver, {
            GetAddressListForAddressBookFakeResp.newBuilder().setResult(ok()).setData(list()).build()
        }) { GetAddressListForAddressBookFakeResp.newBuilder().setResult(it).build() }

        override fun getShippingAddressListForCheckout(request: GetShippingAddressListForCheckoutReq, responseObserver: StreamObserver<GetShippingAddressListForCheckoutFakeResp>) = reply(responseObserver, {
            GetShippingAddressListForCheckoutFakeResp.newBuilder().setResult(ok()).setData(list()).build()
        }) { GetShippingAddressListForCheckoutFakeResp.newBuilder().setResult(it).build() }

        /** An order's shipping address can change until it ships (status 3: changed, as OrderAddressModifyEnum reads it). */
        override fun modifyOrderAddress(request: ModifyBillingAddressWithOrderReq, responseObserver: StreamObserver<ModifyOrderAddressFakeResp>) = reply(responseObserver, {
            shop.changeOrderAddress(owner(), request.orderId, fromProto(request.address))
            ModifyOrderAddressFakeResp.newBuilder().setResult(ok()).setData(ModifyOrderAddressResp.newBuilder().setStatus(3)).build()
        }) { ModifyOrderAddressFakeResp.newBuilder().setResult(it).build() }

        override fun getOrderAddressModifyPreview(request: GetOrderAddressReq, responseObserver: StreamObserver<GetOrderAddressModifyFakeResp>) = reply(responseObserver, {
            GetOrderAddressModifyFakeResp.newBuilder().setResult(ok()).setData(preview(shop.order(owner(), request.orderId))).build()
        }) { GetOrderAddressModifyFakeResp.newBuilder().setResult(it).build() }

        /** The billing address is the order's; the shop keeps no other, so a change is checked against the order and not kept. */
        override fun modifyBillingAddressWithOrder(request: ModifyBillingAddressWithOrderReq, responseObserver: StreamObserver<ModifyBillingAddressWithOrderFakeResp>) = reply(responseObserver, {
            shop.order(owner(), request.orderId)
            ModifyBillingAddressWithOrderFakeResp.newBuilder().setResult(ok()).build()
        }) { ModifyBillingAddressWithOrderFakeResp.newBuilder().setResult(it).build() }

        /** The billing address: the newest order's, else the default address (none before either). */
        override fun getBillingAddressDetail(request: GetBillingAddressDetailReq, responseObserver: StreamObserver<GetBillingAddressDetailFakeResp>) = reply(responseObserver, {
            val owner = owner()
            val address = shop.orders(owner).firstNotNullOfOrNull { it.address } ?: shop.addresses(owner).firstOrNull { it.isDefault }
            GetBillingAddressDetailFakeResp.newBuilder().setResult(ok()).apply { address?.let { setData(toProto(it)) } }.build()
        }) { GetBillingAddressDetailFakeResp.newBuilder().setResult(it).build() }

        /** The shop keeps no lists of states or phone number rules. */
        override fun getCountryCascadeInfo(request: GetCountryCascadeInfoReq, responseObserver: StreamObserver<GetCountryCascadeInfoFakeResp>) = reply(responseObserver, {
            GetCountryCascadeInfoFakeResp.newBuilder().setResult(ok()).setData(CountryCascadeInfo.getDefaultInstance()).build()
        }) { GetCountryCascadeInfoFakeResp.newBuilder().setResult(it).build() }

        private fun list(): GetAddressInfoListResp = GetAddressInfoListResp.newBuilder()
            .addAllAddressInfoList(shop.addresses(owner()).map { AddressInfo.newBuilder().setAddress(toProto(it)).build() }).build()
    }

    /**
     * The shipping membership is bought, and payment is a stand-in, so no one is a member: a
     * signed-in user is invited to join, and no rule gives it free.
     */
    inner class Vip : VipGrpc.VipImplBase() {
        override fun getVipInfo(request: VipOuterClass.GetVipInfoReq, responseObserver: StreamObserver<VipOuterClass.GetVipInfoFakeResp>) = reply(responseObserver, {
            shop.user(SESSION_KEY.get()) ?: throw ShopException("Please sign in", 401)
            VipOuterClass.GetVipInfoFakeResp.newBuilder().setResult(ok()).setData(VipOuterClass.GetVipInfoResp.newBuilder()
                .setStatusEnum(VipStatusEnum.INVITE_STATUS).setVipValid(false).setTotalSaving(if (request.needTotalSaving) "USD 0.00" else "")).build()
        }) { VipOuterClass.GetVipInfoFakeResp.newBuilder().setResult(it).build() }

        override fun getAvailableVipRule(request: VipOuterClass.GetAvailableVipRuleReq, responseObserver: StreamObserver<VipOuterClass.GetAvailableVipRuleFakeResp>) =
            reply(responseObserver, { VipOuterClass.GetAvailableVipRuleFakeResp.newBuilder().setResult(ok()).build() }) {
                VipOuterClass.GetAvailableVipRuleFakeResp.newBuilder().setResult(it).build()
            }

        override fun checkRuleAndGiftVip(request: VipOuterClass.CheckRuleAndGiftVipReq, responseObserver: StreamObserver<VipOuterClass.CheckRuleAndGiftVipFakeResp>) = reply(responseObserver, {
            shop.user(SESSION_KEY.get()) ?: throw ShopException("Please sign in", 401)
            VipOuterClass.CheckRuleAndGiftVipFakeResp.newBuilder().setResult(ok()).setData(VipOuterClass.CheckRuleAndGiftVipResp.newBuilder().setIsValidVip(false)).build()
        }) { VipOuterClass.CheckRuleAndGiftVipFakeResp.newBuilder().setResult(it).build() }

        override fun getManageVipAmountInfo(request: VipOuterClass.GetManageVipAmountReq, responseObserver: StreamObserver<VipOuterClass.GetManageVipAmountInfoFakeResp>) =
            reply(responseObserver, { VipOuterClass.GetManageVipAmountInfoFakeResp.newBuilder().setResult(ok()).build() }) {
                VipOuterClass.GetManageVipAmountInfoFakeResp.newBuilder().setResult(it).build()
            }
    }

    /**
     * The catalogue's payment methods for an unpaid order, or (order 0) for the checked items before
     * the order is placed, with the amount to pay and the cards accepted. Cash on delivery charges
     * its fee, takes the shipping address's phone, and is not offered above its most.
     */
    inner class Payments : PaymentGrpc.PaymentImplBase() {
        override fun getPayName(request: GetPayNameReq, responseObserver: StreamObserver<GetPayNameFakeResp>) = reply(responseObserver, {
            val owner = owner()
            val (total, address) = if (request.orderId != 0L) {
                val order = shop.order(owner, request.orderId)
                if (order.status != AWAITING_PAYMENT) throw ShopException("This order is not awaiting payment")
                order.pricing.total to order.address
            } else {
                val lines = shop.toBuy(owner)
                if (lines.isEmpty()) throw ShopException("No items are checked for checkout")
                val choices = synchronized(pricings) { pricings[owner] } ?: GetCheckoutInfoReq.getDefaultInstance()
                price(lines, choices.couponCode, choices.shippingMethodsList, choices.shippingInsuranceSelected).total to
                    shop.shippingAddress(owner, choices.shippingAddressId.toInt())
            }
            val methods = shop.catalogue.payMethods.map { m ->
                PayNameDTO.newBuilder().setPayNameCode(PayNameEnum.valueOf(m.code)).setPayNameCodeStr(m.code).setPayChannel(m.channel).apply {
                    if (m.maxAmount > 0) setDisabled(total > m.maxAmount).setCodInfo(CodInfo.newBuilder().setCodCharge(amount(m.fee))
                        .setPhone(address?.phone.orEmpty()).setPromptType(PromptTypeEnum.PROMPT_TYPE_MORE).setPromptAmount(amount(m.maxAmount)))
                }.build()
            }
            GetPayNameFakeResp.newBuilder().setResult(ok()).setData(GetPayNameResp.newBuilder().addAllPayNameList(methods)
                .setOrderInfo(OrderInfoDTO.newBuilder().setOrderId(request.orderId).setOrderNo(request.orderId.toString())
                    .setPaymentAmount("%.2f".format(total)).setRealAmount(amount(total)))
                .addAllCardList(shop.catalogue.cardLogos.map { CardTypeDTO.newBuilder().setLogoUrl(it).build() })).build()
        }) { GetPayNameFakeResp.newBuilder().setResult(it).build() }
    }

    /** Analytics events: accepted, nothing kept. */
    inner class Events : EventCollectGrpc.EventCollectImplBase() {
        override fun eventAdd(request: EventCollectOuterClass.EventAddReq, responseObserver: StreamObserver<EventCollectOuterClass.EventAddFakeResp>) {
            responseObserver.onNext(EventCollectOuterClass.EventAddFakeResp.getDefaultInstance())
            responseObserver.onCompleted()
        }
    }

    private fun summary(o: Order): OrderSummary = OrderSummary.newBuilder().setOrderId(o.id).setOrderNumber(o.id.toString()).setNewOrderTrack(true)
        .setOrderStatus(statusCode(o.status)).setTimeLeft(o.timeLeft).setTotalAmount("USD %.2f".format(o.pricing.total)).addPackageList(orderPackage(o)).build()

    /** An order ships as one package: its status and the word for it, its items, and the actions its status allows. */
    private fun orderPackage(o: Order): OrderPackage = OrderPackage.newBuilder().setPackageNo("${o.id}-1").setPackageStatus(o.status).setStatusDesc(STATUS_WORDS.getValue(o.status))
        .setPackagePayAmount("%.2f".format(o.pricing.total))
        .addAllItems(o.lines.map { l ->
            OrderItem.newBuilder().setProductId(l.product.id).setProductName(l.product.name).setPrice("%.2f".format(l.unitPrice)).setQty(l.qty).setReviewed(shop.reviewed(o, l.product.id))
                .addAllActionList(actions(o).filter { it.actionCode in ITEM_ACTIONS })
                .addAllSelectAttributeList(l.valueIds.mapNotNull { shop.catalogue.value(it) }.map { (option, value) ->
                    SelectAttribute.newBuilder().setAttributeId(option.id.toLong()).setAttributeValueId(value.id.toLong()).setAttributeText(value.name).build()
                }).build()
        })
        .addAllActionList(actions(o)).build()

    /** What can be done with an order now, with the buttons' words (a reviewed order is reviewed no more); its products take the ITEM_ACTIONS among them. */
    private fun actions(o: Order): List<ActionVo> = ACTIONS[o.status].orEmpty().filter { it != "Review" || !reviewed(o) }.map {
        ActionVo.newBuilder().setActionCode(it).setActionDesc(it.replace('_', ' ').replace(Regex("(?<=[a-z])(?=[A-Z])"), " ").lowercase().replaceFirstChar(Char::uppercase)).build()
    }

    /** Whether each of the order's products has its owner's review. */
    private fun reviewed(o: Order): Boolean = o.lines.all { shop.reviewed(o, it.product.id) }

    /** Whether an order's address may change, and the address it has. */
    private fun preview(order: Order): OrderAddressModifyPreview = OrderAddressModifyPreview.newBuilder().setModifyEnable(shop.addressEditable(order))
        .apply { order.address?.let { setViewAddress(toProto(it)) } }.build()

    private fun fromProto(a: Address) = ShopAddress().apply {
        id = a.id
        firstName = a.firstName
        lastName = a.lastName
        line1 = a.addressLine1
        line2 = a.addressLine2
        city = a.city.cityName
        state = a.stateProvinceRegion.stateName
        postCode = a.postCode
        phone = a.phoneNumber
        countryId = a.country.id
        countryName = a.country.name
        countryIso2 = a.country.isoCode2
        countryIso3 = a.country.isoCode3
        given = a
    }

    private fun toProto(a: ShopAddress): Address = (a.given?.toBuilder() ?: Address.newBuilder()).setId(a.id).setFirstName(a.firstName).setLastName(a.lastName)
        .setAddressLine1(a.line1).setAddressLine2(a.line2).setPostCode(a.postCode).setPhoneNumber(a.phone)
        .setCountry(Country.newBuilder().setId(a.countryId).setName(a.countryName).setIsoCode2(a.countryIso2).setIsoCode3(a.countryIso3)).setCity(City.newBuilder().setCityName(a.city))
        .setStateProvinceRegion(StateProvinceRegion.newBuilder().setStateName(a.state)).build()

    companion object {
        val SESSION_KEY: Context.Key<String> = Context.key("sessionkey")
        val SID: Context.Key<String> = Context.key("sid")

        /** The app's order tabs (OrderType) and the statuses they show. */
        private val STATUSES = mapOf(0 to "", 2 to AWAITING_PAYMENT, 3 to PROCESSING, 4 to SHIPPED, 23 to RECEIVED)

        /** What can be done with an order of each status (the app's PackageStatusType codes); paying comes last, as the account tab's card reads it. */
        private val ACTIONS = mapOf(AWAITING_PAYMENT to listOf("Cancel", "CustomerService", "TO_PAY"), PROCESSING to listOf("BUY_AGAIN", "CustomerService"),
            SHIPPED to listOf("ViewTrack", "ConfirmDelivery", "CustomerService"), RECEIVED to listOf("Review", "BUY_AGAIN", "CustomerService"),
            CANCELED to listOf("BUY_AGAIN", "CustomerService"))
        private val ITEM_ACTIONS = listOf("Review", "BUY_AGAIN")

        /** The points of a package review, by the app's rule names. */
        private val REVIEW_POINTS = mapOf("reviewdelivery" to 10, "reviewcontentpoints" to 20, "reviewwithphotopoints" to 30)
        private val DELIVERY_TAGS = listOf(1 to "Fast delivery", 2 to "Well packed", 3 to "Late", 4 to "Damaged box")
        private val PRODUCT_TAGS = listOf(11 to "As described", 12 to "Good quality", 13 to "Runs small", 14 to "Runs large")

        /** The titles of a package's stages. */
        private val STAGES = mapOf(AWAITING_PAYMENT to "Order placed", PROCESSING to "Paid", SHIPPED to "Shipped", RECEIVED to "Delivered", CANCELED to "Cancelled")

        /** The words for the statuses, as an order's package shows them. */
        private val STATUS_WORDS = mapOf(AWAITING_PAYMENT to "Awaiting payment", PROCESSING to "Processing", SHIPPED to "Shipped", RECEIVED to "Received", CANCELED to "Cancelled")

        private fun status(code: Int): String = STATUSES[code] ?: ""

        /** An order's status as the app reads it, a number: its tab's code, 1 for a cancelled one. */
        private fun statusCode(status: String): String = (STATUSES.entries.firstOrNull { it.value == status }?.key ?: 1).toString()

        private fun ok(): Result = Result.newBuilder().setResult(true).setCode("0").build()

        private fun text(name: String, amount: Double): DisplayText = DisplayText.newBuilder().setName(name).setAmount(amount).setValue(amount(amount)).build()

        /** An amount as the screens show it, "USD 9.99" ("-USD 1.00" off). */
        private fun amount(value: Double): String = (if (value < 0) "-" else "") + "USD %.2f".format(Math.abs(value))

        /** Sends the answer, or the failure built from the error. */
        private fun <T> reply(observer: StreamObserver<T>, answer: () -> T, failure: (Result) -> T) {
            observer.onNext(try {
                answer()
            } catch (e: ShopException) {
                failure(Result.newBuilder().setResult(false).setCode(e.code.toString()).setMsg(e.message.orEmpty()).build())
            })
            observer.onCompleted()
        }
    }

    /** Puts the caller's headers into the call's context. */
    object Caller : ServerInterceptor {
        private fun key(name: String) = Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER)

        override fun <ReqT, RespT> interceptCall(call: ServerCall<ReqT, RespT>, headers: Metadata, next: ServerCallHandler<ReqT, RespT>): ServerCall.Listener<ReqT> =
            Contexts.interceptCall(Context.current().withValues(SESSION_KEY, headers.get(key("sessionkey")), SID, headers.get(key("sid"))), call, headers, next)
    }
}
