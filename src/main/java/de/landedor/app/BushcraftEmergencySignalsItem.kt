package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Section card D, whose body comes from BushcraftEmergencySignalsBody with the card's content
 * scope passed on.
 */
internal object BushcraftEmergencySignalsItem {
    @Composable
    fun invoke(scope: LazyItemScope) {
        BushcraftSectionCard(
            title = "D) Notsignale: sichtbar & hörbar (SOS/Alpines Notsignal)",
            content = { BushcraftEmergencySignalsBody.invoke(this) }
        )
    }

}
