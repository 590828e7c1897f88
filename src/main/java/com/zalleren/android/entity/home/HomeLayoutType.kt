package com.zalleren.android.entity.home

/**
 * The kinds of rows on the home page. layoutType is the adapter's view type of the row; param
 * names the kind in tracking areas and is the "type" that an aggregation row (AggEntity) carries.
 */
enum class HomeLayoutType(val layoutType: Int, val param: String) {
    Other(0, "other"),
    Product(1, "product"),
    MostPopular(2, "mostPopular"),
    TopList(3, "topList"),
    Product4(4, "product4"),
    Category4(5, "category4"),
    Product1And3(6, "product1And3"),
    Product1And2(7, "product1And2"),
    FlashP3(8, "flashP3"),
    FlashP1And2(9, "flashP1And2"),
    BannerOne(10, "bannerOne"),
    BannerTwo(11, "bannerTwo"),
    BannerThree(12, "bannerThree"),
    BannerFour(13, "bannerFour"),
    CategoryOne(14, "categoryOne"),
    CategoryTwo(15, "categoryTwo"),
    CollectionOne(16, "collectionOne"),
    CollectionTwo(17, "collectionTwo"),
    HotCategory(18, "hotCategory"),
    NewCoupon(19, "newCoupon"),
    EvenlyBanner(20, "evenlyBanner"),
    COMMUNITY_SECOND_TAB(21, "community_second_tab"),
    Quick(22, "quick"),
    NewUserBanner(23, "newUserBanner"),
    NewProducts(24, "newProducts"),
    HotProducts(25, "hotProducts"),
    FlashDeal(26, "flashDeal"),
    AutoPlayRatioBanner(27, "autoPlayRatioBanner"),
    AdvanceSale(28, "advanceSale");

    companion object {
        /** The kind whose param is the given type, or Other. */
        fun getByParam(param: String?): HomeLayoutType = values().firstOrNull { it.param == param } ?: Other
    }
}
