/*
 * Describes the group buys for one product: a price, a count and a list of groups, each with its
 * members.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupBuyGroupInfo implements Serializable {


    public double  price;
    public int totalCount;
    public ArrayList<GroupBuyGroup> groupList = new ArrayList<GroupBuyGroup>();
    public String productId;

    /**
     * Both classes are inner, not static, so each instance needs an enclosing GroupBuyGroupInfo,
     * and serializing one also writes that enclosing object.
     */
    public class GroupBuyGroup implements Serializable {
        public int groupbuyId;
        public int index;
        /**
         * Null until assigned, unlike groupList, which starts empty.
         */
        public ArrayList<GroupBuyGroupCustomInfo> customInfosList;
        public String endTime;
    }

    public class GroupBuyGroupCustomInfo implements Serializable {
        public String customerId;
        public String customerName;
        public String customerPhoto;
        public boolean sponsor;
    }
}
