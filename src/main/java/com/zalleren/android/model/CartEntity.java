package com.zalleren.android.model;

import com.zalleren.android.business.cart.PurchaseLimitType;
import com.zalleren.android.business.cart.vm.CartNoticeType;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.entity.product.ProductAddCartCartMessage;
import com.zalleren.android.entity.product.ProductItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart: its items and their groups (normal, flash sale...), totals, messages, promotions and
 * cash-on-delivery tips.
 */
public class CartEntity implements Serializable {
    public Integer totalResults;
    public List<CartItem> cartItems;
    public List<CartTotal> cartTotals;
    public List<CartMessage> messages;
    public List<ProductAddCartCartMessage> operateMessages;
    private List<CartItemsGroup> cartItemsGroups;
    private List<Promotion> showPromotionList;
    private CodTipsRef codTipsRef;

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public List<CartItemsGroup> getCartItemsGroups() {
        return cartItemsGroups;
    }

    public List<Promotion> getShowPromotionList() {
        return showPromotionList;
    }

    /** The promotion the cart tells about (the first one), or null. */
    public Promotion showPromotion() {
        return showPromotionList == null || showPromotionList.isEmpty() ? null : showPromotionList.get(0);
    }

    public CodTipsRef getCodTipsRef() {
        return codTipsRef;
    }

    /** An item of the cart. */
    public static class CartItem implements Serializable, Cloneable {
        public String cartItemId = "";
        public String cartItemKey;
        public Long itemId;
        public Long masterCategoriesId;
        public String itemTitle;
        public String thumbnailImgUrl;
        public String currency;
        public Double salePrice;
        public Double salePriceUsd;
        public Double originalPrice;
        public Double listingPrice;
        public Double priceReductionAfterAdded;
        public Integer itemQty;
        public int oldQty;
        public Integer qtyOrderMin;
        public Integer qtyOrderMax;
        public Integer stockQuantity;
        public String qtyErrorMessage;
        public Boolean checked;
        public Boolean customerTag;
        public Boolean isChannel;
        public Boolean showNewShippingRule;
        public boolean isShipIn24;
        public boolean isInvalidProduct;
        public String saleStatus;
        public String selectedSkuCode;
        public List<SelectedSku> selectedSkus;
        public CartDesignInfo productDesign;
        public List<ProductItemEntity.ProductDiscountInfo> discounts;
        public ProductItemEntity.ProductPreSellInfo productPresellInfo;
        public ProductFlashInfoEntity newProductFlashInfoRef;
        public List<PurchaseLimitType> purchaseLimitTypes;

        public Integer getItemQty() {
            return itemQty;
        }

        /** A shallow copy, to edit before the cart is updated. */
        public CartItem copy() {
            try {
                return (CartItem) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /** The chosen SKUs as shown under the item, e.g. "Color: Red, Size: M". */
        public String showSelectSkuAttr() {
            StringBuilder builder = new StringBuilder();
            if (selectedSkus != null) {
                for (SelectedSku sku : selectedSkus) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(sku.attributeTitle).append(": ").append(sku.valueName != null ? sku.valueName : sku.value);
                }
            }
            return builder.toString();
        }
    }

    /** A chosen SKU of an item: its id, the attribute's title, the value's id (as the SKU sheet gives it) and the value's name. */
    public static class SelectedSku implements Serializable {
        public String skuId;
        public String attributeTitle;
        public String value;
        public String valueName;

        public SelectedSku(String skuId, String value) {
            this.skuId = skuId;
            this.value = value;
        }
    }

    /** A group of items shown together, with its message, link and (for flash sales) its times. */
    public static class CartItemsGroup implements Serializable {
        public List<CartItem> cartItems = new ArrayList<>();
        public String groupTypeName;
        public String showMessage;
        public String link;
        public long startTime;
        public Long endToTime;
    }

    /** A total of the cart (type "cart-total", "cart-del-total"...). */
    public static class CartTotal implements Serializable {
        public String type;
        public Double price;
        public String currency;
    }

    /** A message about the cart; only the ones that are valid are shown. */
    public static class CartMessage implements Serializable {
        public Boolean isValidate;
        public String text;

        public CartNoticeType showMessageType() {
            return CartNoticeType.CART_TOP_NOTICE;
        }
    }

    /** The design a customer made for an item: its id and picture. */
    public static class CartDesignInfo implements Serializable {
        public String designId;
        public String mainImageUrl;
        public long designTime;
        public String patternVersion;
        public List<String> cutImageUrls = new ArrayList<>();
        public List<DesignLayer> designLayers = new ArrayList<>();
    }

    /** One layer of a customer's design: its group, the pictures of its effect, and its material. */
    public static class DesignLayer implements Serializable {
        public String displayGroup;
        public List<String> effectImageUrls = new ArrayList<>();
        public DesignMaterial material;
    }

    public static class DesignMaterial implements Serializable {
        public String imageUrl;
        public int materialType;
    }

    /**
     * Whether cash on delivery is possible, and why not: tipsType 1 when the order is below minAmt
     * (needMoreAmt missing), 3 when above maxAmt, 2 when available.
     */
    public static class CodTipsRef implements Serializable {
        public Boolean isSupport;
        public Integer tipsType;
        public Double minAmt;
        public Double maxAmt;
        public Double needMoreAmt;
        public String currencySymbol;
    }
}
