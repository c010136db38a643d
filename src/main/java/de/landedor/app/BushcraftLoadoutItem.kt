package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card B, whose body is BushcraftLoadoutBody with the card's column scope.
 */
internal object BushcraftLoadoutItem {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "B) Rucksack Loadout – Beispiel komplett",
            content = { BushcraftLoadoutBody.invoke(this) }
        )
    }

}
