/*
 * Draws the bushcraft screen body from the shared currentRoute state. With no sub menu open it
 * lists one button per route pair, and a tap stores that route key; with a sub menu open it shows
 * the topic content that matches the stored key.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BushcraftScreenContent(
    private val inSubMenu: Boolean,
    private val routes: List<Pair<String, String>>,
    private val currentRoute: MutableState<String?>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val baseModifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 14.dp)
            .navigationBarsPadding()
        // The list or the topic view is chosen by the inSubMenu flag alone, so a null or unknown
        // key with the flag set shows the placeholder.
        if (!inSubMenu) {
            LazyColumn(
                modifier = baseModifier.scrollSafeBottom(),
                contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Buttons follow the order of routes; each pair gives the key first and the label
                // second, so only the label is shown and only the key is stored.
                items(count = routes.size) { index ->
                    val (routeKey, label) = routes[index]
                    BushcraftMenuButton(text = label, onClick = { currentRoute.value = routeKey })
                }
            }
        } else {
            val route = currentRoute.value
            when {
                // Keys are matched by exact string equality, so a route key spelled differently
                // here ends in the placeholder.
                route == "bushcraft_feuer" -> BushcraftFireMakingContent(baseModifier)
                route == "bushcraft_unterschlupf" -> BushcraftShelterBuildingContent(baseModifier)
                route == "bushcraft_wasser_nahrung" -> BushcraftWaterFoodContent(baseModifier)
                route == "bushcraft_werkzeuge_messer" -> BushcraftToolsAndKnivesContent(baseModifier)
                route == "bushcraft_orientierung" -> BushcraftOrientationContent(baseModifier)
                route == "bushcraft_notfaelle" -> BushcraftEmergenciesContent(baseModifier)
                route == "bushcraft_ausruestung_checklisten" -> BushcraftGearChecklistsContent(baseModifier)
                else -> BushcraftSubPlaceholderContent(baseModifier)
            }
        }
    }
}
