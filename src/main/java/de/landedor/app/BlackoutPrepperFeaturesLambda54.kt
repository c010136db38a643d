package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card A, whose body is BlackoutPrepperFeaturesLambda53 with the card's column scope.
 */
internal object BlackoutPrepperFeaturesLambda54 {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "A) 24h Overnighter – sinnvolle Packliste",
            content = { BlackoutPrepperFeaturesLambda53.invoke(this) }
        )
    }

}
