package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card "Einleitung", whose body is BlackoutPrepperFeaturesLambda51 with the card's
 * ColumnScope.
 */
internal object BlackoutPrepperFeaturesLambda52 {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "Einleitung",
            content = { BlackoutPrepperFeaturesLambda51.invoke(this) }
        )
    }

}
