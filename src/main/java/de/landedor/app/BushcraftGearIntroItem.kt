package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card "Einleitung", whose body is BushcraftGearIntroBody with the card's
 * ColumnScope.
 */
internal object BushcraftGearIntroItem {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "Einleitung",
            content = { BushcraftGearIntroBody.invoke(this) }
        )
    }

}
