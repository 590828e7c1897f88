/*
 * Shows a dropdown menu as a Popup whose body is a lazy list, and a clickable menu row.
 * DropdownMenu drives a MutableTransitionState from the expanded flag and keeps the Popup composed
 * while either the current or target state is true. Its position provider places the menu and
 * writes a transform origin into shared state, which DropdownMenuContent receives along with the
 * transition state. DropdownMenuItem passes all its arguments unchanged to
 * DropdownMenuItemContent.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.stripe.android.ui.core.elements.menu.DropdownMenuContent
import com.stripe.android.ui.core.elements.menu.DropdownMenuItemContent
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.ui.core.elements.menu.MenuDefaults
import com.stripe.android.ui.core.elements.menu.calculateTransformOrigin

@Composable
fun DropdownMenu(
    expanded: Boolean,
    initialFirstVisibleItemIndex: Int,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: LazyListScope.() -> Unit
) {
    // Starts false, so a menu first composed with expanded true has current false and target true
    // and moves toward open.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded
    // When expanded turns false, target becomes false but current stays true until the transition
    // settles, so the Popup remains composed until then.
    if (expandedStates.currentState || expandedStates.targetState) {
        // Center is used until the position provider reports bounds.
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // The callback derives the origin from the parent and menu bounds handed to it and stores
        // it for the content.
        val popupPositionProvider = DropdownMenuPositionProvider(
            offset,
            density
        ) { parentBounds, menuBounds -> transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds) }

        Popup(
            onDismissRequest = onDismissRequest,
            popupPositionProvider = popupPositionProvider,
            properties = properties
        ) {
            DropdownMenuContent(
                expandedStates = expandedStates,
                transformOriginState = transformOriginState,
                initialFirstVisibleItemIndex = initialFirstVisibleItemIndex,
                modifier = modifier,
                content = content
            )
        }
    }
}

@Composable
fun DropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
) {
    DropdownMenuItemContent(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content
    )
}
