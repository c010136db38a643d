package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsNewsScreens2 {
    /**
     * The RowScope receiver fits button content slots; "Erneut versuchen" is the only label.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit =
        @Composable {
            Text("Erneut versuchen")
        }
}
