/*
 * Sends the checkout-success tracking request and reads the order totals from the reply. get()
 * puts the stored user id and a fixed set of flags, each set to 1, into the optional parameters
 * and passes the request to HttpManager. On success, parseSuccessResult builds a Response that
 * holds an OrderBean with an OrderTotalBean. Of all the nested bean fields, parseSuccessResult
 * fills only sub_total, coupon and subTotalWithoutEstVat, and every other field keeps its default.
 */
package com.zalleren.android.network.ad;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import java.util.List;

import org.json.JSONObject;

public class CheckoutSuccessTagService extends ZeusJsonObjectRequest {

    /**
     * Takes the request type from the caller and registers no listener here.
     */
    public CheckoutSuccessTagService(RequestType requestType) {
        super(requestType);
    }

    public CheckoutSuccessTagService(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NONE, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/trackings/checkoutSuccessTag";
    }

    /**
     * The customer id comes from the pref_user_id preference. Each int is stored as its
     * String.valueOf text, so 1 is sent as "1". The optional map is keyed by name, so the repeated
     * useAstropayInstallment and limitRewardCoupon calls leave one entry each, still holding 1.
     */
    public void get() {
        int customerId = FileUtil.loadInt("pref_user_id");
        addOptionalParam("customer_id", customerId);
        addOptionalParam("place_order_zeus", 1);
        addOptionalParam("useExpressRecommendation", 1);
        addOptionalParam("partial_check_out", 1);
        addOptionalParam("couponLimit", 1);
        addOptionalParam("useAstropayInstallment", 1);
        addOptionalParam("limitRewardCoupon", 1);
        addOptionalParam("useCod", 1);
        addOptionalParam("useAstropayInstallment", 1);
        addOptionalParam("codRestrict", 1);
        addOptionalParam("limitRewardCoupon", 1);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object o) {
        // Any missing piece yields null instead of an exception. If "order" is absent,
        // optJSONObject returns null and the chained call throws a NullPointerException. getDouble
        // throws a JSONException when a key is missing or not numeric. Both are caught below.
        try {
            LogUtils.d("parseSuccessResult");
            JSONObject objResult = (JSONObject) o;
            Response response = new Response();
            // Only order.order_total is read; the customer, info and products parts of the reply
            // are never parsed into the beans.
            JSONObject objOrder = objResult.optJSONObject("order").optJSONObject("order_total");
            // Each bean is attached to its parent before its values are set. This works because
            // the parent keeps the same object reference, which is filled in afterwards.
            Response.OrderBean orderBean = new Response.OrderBean();
            response.setOrder(orderBean);
            Response.OrderBean.OrderTotalBean orderTotalBean = new Response.OrderBean.OrderTotalBean();
            orderBean.order_total = orderTotalBean;
            // getDouble also accepts numeric strings, so a value sent as "12.50" is stored as
            // 12.5.
            orderTotalBean.sub_total = objOrder.getDouble("sub_total");
            orderTotalBean.setCoupon(objOrder.getDouble("coupon"));
            orderTotalBean.subTotalWithoutEstVat = objOrder.getDouble("subTotalWithoutEstVat");
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Mirrors the reply's shape. parseSuccessResult fills order, while customer stays null unless
     * it is set through setCustomer. toString prints the nested beans through their own toString.
     */
    public static class Response {

        public OrderBean order;
        public CustomerBean customer;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "order=" + order +
                    ", customer=" + customer +
                    '}';
        }

        /**
         * An inner (non-static) class, so creating an instance needs an enclosing Response;
         * customer_order_quantity and customers_gender have no accessors here.
         */
        public class CustomerBean {
            private int customer_id;
            private int customer_order_quantity;
            private String customers_gender;

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }
        }

        /**
         * Being static, it can be created as new Response.OrderBean() without a Response, which
         * parseSuccessResult relies on. order_total has no setter and is assigned directly.
         */
        public static class OrderBean {

            public InfoBean info;
            public OrderTotalBean order_total;
            public List<ProductsBean> products;

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            @Override
            public String toString() {
                return "OrderBean{" +
                        "info=" + info +
                        ", order_total=" + order_total +
                        ", products=" + products +
                        '}';
            }

            /**
             * Inner to OrderBean, so an InfoBean needs an OrderBean to exist. Its order_total is a
             * single double, separate from the OrderTotalBean field of the same name on OrderBean.
             */
            public class InfoBean {

                public String currency;
                public double order_total;
                public String orders_id;
                public String display_orders_id;
                public String delivery_postcode;
                public String shipping_module_code;
                public String payment_module_code;
                public String coupon_code;

                public String getCoupon_code() {
                    return coupon_code;
                }

                public void setCoupon_code(String coupon_code) {
                    this.coupon_code = coupon_code;
                }

                public String getCurrency() {
                    return currency;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                @Override
                public String toString() {
                    return "InfoBean{" +
                            "currency='" + currency + '\'' +
                            ", order_total=" + order_total +
                            ", orders_id='" + orders_id + '\'' +
                            ", display_orders_id='" + display_orders_id + '\'' +
                            ", delivery_postcode='" + delivery_postcode + '\'' +
                            ", shipping_module_code='" + shipping_module_code + '\'' +
                            ", payment_module_code='" + payment_module_code + '\'' +
                            ", coupon_code='" + coupon_code + '\'' +
                            '}';
                }
            }

            /**
             * All amounts are doubles. parseSuccessResult sets only sub_total, coupon and
             * subTotalWithoutEstVat, so duty, total_discount, shipping_fee_calculate and shipping
             * stay 0.0.
             */
            public static class OrderTotalBean {

                public double sub_total;
                public double duty;
                public double total_discount;
                public double shipping_fee_calculate;
                public double shipping;
                public double coupon;
                public double subTotalWithoutEstVat;

                public double getCoupon() {
                    return coupon;
                }

                public void setCoupon(double coupon) {
                    this.coupon = coupon;
                }

                public double getShipping() {
                    return shipping;
                }

                public void setShipping(double shipping) {
                    this.shipping = shipping;
                }


                @Override
                public String toString() {
                    return "OrderTotalBean{" +
                            "sub_total=" + sub_total +
                            ", duty=" + duty +
                            ", total_discount=" + total_discount +
                            ", shipping_fee_calculate=" + shipping_fee_calculate +
                            ", shipping=" + shipping +
                            ", coupon=" + coupon +
                            '}';
                }
            }

            /**
             * Prices are held partly as strings (products_price, final_price and both USD fields)
             * and partly as doubles; categories_path holds CategoriesPathBean entries.
             */
            public class ProductsBean {

                public String products_price;
                public String final_price_usd;
                public String products_price_usd;
                public double procurement_price;
                public double products_quantity;
                public String final_price;
                public int products_id;
                public String products_name;
                public List<CategoriesPathBean> categories_path;
                public double payment_price;
                public double paymentPriceWithoutVat;
                public double vatEstimation;

                @Override
                public String toString() {
                    return "ProductsBean{" +
                            "products_price='" + products_price + '\'' +
                            ", final_price_usd='" + final_price_usd + '\'' +
                            ", products_price_usd='" + products_price_usd + '\'' +
                            ", procurement_price=" + procurement_price +
                            ", products_quantity=" + products_quantity +
                            ", final_price='" + final_price + '\'' +
                            ", products_id=" + products_id +
                            ", products_name='" + products_name + '\'' +
                            ", categories_path=" + categories_path + '\'' +
                            ", payment_price=" + payment_price +
                            '}';
                }

                public class CategoriesPathBean {

                    private int categories_id;
                    private String categories_name;

                    public int getCategories_id() {
                        return categories_id;
                    }

                    public void setCategories_id(int categories_id) {
                        this.categories_id = categories_id;
                    }

                    public String getCategories_name() {
                        return categories_name;
                    }

                    public void setCategories_name(String categories_name) {
                        this.categories_name = categories_name;
                    }
                }
            }
        }
    }
}
