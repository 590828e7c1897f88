package com.zalleren.android.business.home.adapter

/**
 * The pages of the one-big-two-small flash sale row: the same three products a page as
 * FlashP3Adapter; the row sizes its pager for the big one over the two small ones.
 */
class FlashP1And2Adapter : FlashP3Adapter()
