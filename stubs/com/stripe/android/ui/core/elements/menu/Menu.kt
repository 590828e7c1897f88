// Stand-in for Stripe's Android UI module (com.stripe.android.ui.core.elements.menu), served only as an AAR:
// the menu composables that unnamed/AndroidMenu.kt calls, written from its calls on Compose's common API.
package com.stripe.android.ui.core.elements.menu

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

object MenuDefaults {
    val DropdownMenuItemContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
}

/** The point of the menu that it scales from: the anchor's centre, held inside the menu. */
fun calculateTransformOrigin(parentBounds: IntRect, menuBounds: IntRect): TransformOrigin {
    fun pivot(anchor: Int, start: Int, size: Int) =
        if (size == 0) 0f else ((anchor - start).toFloat() / size).coerceIn(0f, 1f)
    return TransformOrigin(
        pivot(parentBounds.center.x, menuBounds.left, menuBounds.width),
        pivot(parentBounds.center.y, menuBounds.top, menuBounds.height)
    )
}

/** Places the menu under its anchor (above it when there is no room below), inside the window. */
class DropdownMenuPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: (IntRect, IntRect) -> Unit = { _, _ -> }
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val dx = with(density) { contentOffset.x.roundToPx() }
        val dy = with(density) { contentOffset.y.roundToPx() }
        val startX = if (layoutDirection == LayoutDirection.Ltr) anchorBounds.left + dx
        else anchorBounds.right - popupContentSize.width - dx
        val below = anchorBounds.bottom + dy
        val startY = if (below + popupContentSize.height <= windowSize.height) below
        else anchorBounds.top - popupContentSize.height - dy
        val position = IntOffset(
            startX.coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width)),
            startY.coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height))
        )
        onPositionCalculated(anchorBounds, IntRect(position, popupContentSize))
        return position
    }
}

/** The menu's list, scaling and fading in and out as expandedStates moves. */
@Composable
fun DropdownMenuContent(
    expandedStates: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    initialFirstVisibleItemIndex: Int,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    val transition = rememberTransition(expandedStates, "DropdownMenu")
    val scale by transition.animateFloat(label = "scale") { if (it) 1f else 0.8f }
    val alpha by transition.animateFloat(label = "alpha") { if (it) 1f else 0f }
    LazyColumn(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                transformOrigin = transformOriginState.value
            }
            .background(Color.White)
            .padding(vertical = 8.dp),
        state = rememberLazyListState(initialFirstVisibleItemIndex),
        content = content
    )
}

/** One row of the menu: clickable while enabled, dimmed when not. */
@Composable
fun DropdownMenuItemContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
    interactionSource: MutableInteractionSource,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
            .fillMaxWidth()
            .padding(contentPadding)
            .alpha(if (enabled) 1f else 0.38f),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
