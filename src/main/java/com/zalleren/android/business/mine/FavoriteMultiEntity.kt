package com.zalleren.android.business.mine

import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.ProductInfo

/**
 * The kinds of rows in the favourites lists; an adapter's view type is the kind's ordinal.
 */
enum class TYPE {
    NORMAL,
    INVALID,
    GRID,
    GRIDINVALID,
    EMPTY_PAGE,
    RECOMMEND_TITLE,
    RECOMMEND,
    BOTTOM
}

/** One row of a favourites list. */
interface FavoriteMultiEntity {
    val type: TYPE
}

/** A favourite that can be bought, in the list. */
class NormalEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type = TYPE.NORMAL
}

/** A favourite that is sold out or off sale, in the list. */
class InvalidEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type = TYPE.INVALID
}

/** A favourite that can be bought, in the grid. */
class GirdViewEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type = TYPE.GRID
}

/** A favourite that is sold out or off sale, in the grid. */
class GirdInvalidViewEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type = TYPE.GRIDINVALID
}

/** The row that tells there are no favourites. */
class EmptyPageEntity : FavoriteMultiEntity {
    override val type = TYPE.EMPTY_PAGE
}

/** The title above the recommendations. */
class RecommendTitleEntity : FavoriteMultiEntity {
    override val type = TYPE.RECOMMEND_TITLE
}

/** A recommended product. */
class RecommendEntity(val info: HomeProductEntity) : FavoriteMultiEntity {
    override val type = TYPE.RECOMMEND
}
