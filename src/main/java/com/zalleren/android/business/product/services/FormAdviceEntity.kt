package com.zalleren.android.business.product.services

/** A product's size advice form; the product page has none to show. */
class FormAdviceEntity
