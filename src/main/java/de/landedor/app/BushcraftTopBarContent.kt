/*
 * Builds the centred bushcraft top bar and routes its back action through the shared currentRoute
 * state.
 */
package de.landedor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class BushcraftTopBarContent(
    private val topBarTitle: String,
    private val inSubMenu: Boolean,
    private val currentRoute: MutableState<String?>,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        BushcraftCenteredTopBar(
            title = topBarTitle,
            onBack = {
                // Back first leaves an open sub menu, otherwise the whole screen
                if (inSubMenu) {
                    // Setting null drops the key that BushcraftScreenContent uses to pick a topic.
                    currentRoute.value = null
                } else {
                    onBack()
                }
            },
        )
    }
}
