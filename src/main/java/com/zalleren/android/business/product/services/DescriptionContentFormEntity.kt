package com.zalleren.android.business.product.services

/** One line of a product's description form; the product page has none to show. */
class DescriptionContentFormEntity
