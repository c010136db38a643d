package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card D, whose body comes from BlackoutPrepperFeaturesLambda49 with the card's content
 * scope passed on.
 */
internal object BlackoutPrepperFeaturesLambda50 {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "D) Notsignale: sichtbar & hörbar (SOS/Alpines Notsignal)",
            content = { BlackoutPrepperFeaturesLambda49.invoke(this) }
        )
    }

}
