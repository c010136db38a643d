package de.landedor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A centred title with a back arrow at the start. */
@Composable
internal fun BushcraftCenteredTopBar(title: String, onBack: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(clubSurface).statusBarsPadding().padding(4.dp)) {
        Box(Modifier.align(Alignment.CenterStart)) { ModernBackButton(onClick = onBack) }
        Text(
            title,
            Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            color = clubText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
