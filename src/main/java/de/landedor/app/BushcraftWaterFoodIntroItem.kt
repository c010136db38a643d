/*
 * Shows the water and food intro inside a section card titled Einleitung, as one lazy-list item.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object BushcraftWaterFoodIntroItem {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    BushcraftSectionCard("Einleitung") { BushcraftWaterFoodIntroBody(this) }
  }
}
