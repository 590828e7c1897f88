package com.zalleren.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: its status, inbox messages and the recommendation tabs shown under them.
 */
public class Message implements Serializable {

    /** Row kinds of the message list; the ordinal is the adapter's view type. */
    public enum NotificationType {
        InboxType,
        RecommendTabType,
        Empty
    }

    /** Whether there are new messages and a new flash sale. */
    public static class DialogMessage implements Serializable {
        public boolean isHaveNewMsgs;
        public boolean isHaveNewFlashSale;
    }

    /**
     * A message of the inbox; type 7 is a price drop, with the product's name in body, its
     * picture (or product pictures) and the price dropped.
     */
    public static class InboxMessage implements MultiItemEntity, Serializable {
        public String date;
        public String title;
        public int type;
        public String body;
        public String imgUrl;
        public String[] pidUrls;
        public String priceDrop;

        @Override
        public int getItemType() {
            return NotificationType.InboxType.ordinal();
        }
    }

    /** The recommendation tabs under the messages. */
    public static class NotificationTab implements MultiItemEntity, Serializable {
        public ArrayList<Tab> tabList = new ArrayList<>();

        @Override
        public int getItemType() {
            return NotificationType.RecommendTabType.ordinal();
        }
    }

    /** A recommendation tab: its name and the key of the recommendations it shows. */
    public static class Tab implements Serializable {
        public String key;
        public String name;
    }
}
