package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card A, whose body is BushcraftOvernighterBody with the card's column scope.
 */
internal object BushcraftOvernighterItem {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "A) 24h Overnighter – sinnvolle Packliste",
            content = { BushcraftOvernighterBody.invoke(this) }
        )
    }

}
