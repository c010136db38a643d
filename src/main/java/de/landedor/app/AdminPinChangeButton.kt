package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.AdminPinChangeButton(
    isLoading: Boolean,
) {
    // Shows a small 20 dp spinner instead of the label while the PIN change runs.
    if (isLoading) CircularProgressIndicator(
        Modifier.size(20.dp),
        color = AdminBackground,
        strokeWidth = 2.dp
    ) else Text("PIN ändern")
}
