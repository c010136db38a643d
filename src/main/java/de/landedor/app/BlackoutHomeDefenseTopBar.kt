/*
 * Puts a centered top bar over the home defense screen and sends its back arrow through
 * onBackClick, which gets the sub-menu flag and the shared topic title state.
 */
package de.landedor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlin.Unit

@Composable
internal fun BlackoutHomeDefenseTopBar(
    topBarTitle: String,
    inSubMenu: Boolean,
    currentTopicTitle: MutableState<String?>,
    onBack: Function0<Unit>
) {
    // The handler is keyed on all three inputs, so it is rebuilt whenever the sub-menu flag, the
    // state or the callback changes, and never acts on old ones.
    BushcraftCenteredTopBar(
        title = topBarTitle,
        onBack = remember(inSubMenu, currentTopicTitle, onBack) {
            { onBackClick(inSubMenu, onBack, currentTopicTitle) }
        }
    )
}

// Leaves the open topic first; only outside a topic does back leave the screen.
private fun onBackClick(
    inSubMenu: Boolean,
    onBack: Function0<Unit>,
    state: MutableState<String?>
): Unit {
    if (inSubMenu) {
        state.value = null
    } else {
        onBack.invoke()
    }
}
