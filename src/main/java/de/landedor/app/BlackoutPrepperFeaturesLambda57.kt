package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card B, whose body is BlackoutPrepperFeaturesLambda55 with the card's column scope.
 */
internal object BlackoutPrepperFeaturesLambda57 {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "B) Rucksack Loadout – Beispiel komplett",
            content = { BlackoutPrepperFeaturesLambda55.invoke(this) }
        )
    }

}
