/*
 * Shows the photo upload button's icon and label, reading uploading.value to switch the text
 * between an in-progress message and an invitation to add a photo.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun RowScope.UploadButtonLabel(uploading: MutableState<Boolean>) {
    Icon(Icons.Filled.Image, null)
    Text(if (uploading.value) " Foto wird hochgeladen …" else " Foto vom Handy hinzufügen")
}
