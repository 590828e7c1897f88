/*
 * Read-only accessors implemented by both CheckedProduct and its Builder, so either one can be
 * read the same way.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CheckedProductOrBuilder extends MessageLiteOrBuilder {
    int getCartItemType();

    ProductAttribute getProductAttributes(int index);

    int getProductAttributesCount();

    List<ProductAttribute> getProductAttributesList();

    /**
     * Implementations return the default instance, not null, when unset; use hasProductDesignInfo
     * to tell the two apart.
     */
    ProductDesignVo getProductDesignInfo();

    long getProductId();

    String getProductKey();

    ByteString getProductKeyBytes();

    int getQuantity();

    boolean hasProductDesignInfo();
}
