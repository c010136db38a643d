/*
 * Draws the controls below a page editor's block list: a button that appends a text block with a
 * default heading, a button that opens an image picker, an optional status message and a save
 * button. Every value comes in through the constructor, and the uploading and saving flags are
 * read at composition to enable or disable buttons. New blocks leave this class only through
 * updatePage with onContent.
 */
package de.landedor.app

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.UUID

internal class PageEditorItemContent(
    private val onContent: (CmsContent) -> Unit, private val content: CmsContent, private val pageKey: String, private val page: CmsPage,
    private val picker: ManagedActivityResultLauncher<String, Uri?>, private val message: String?, private val saving: Boolean, private val onSave: () -> Unit,
    private val uploading: MutableState<Boolean>,
) {
    @Composable
    @Suppress("ComposableParamOrder")
    fun invoke(scope: LazyItemScope) {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
          // Each new block gets a random UUID id and goes after all existing blocks, so their
          // order is kept. Two presses add two separate blocks.
          OutlinedButton(
            onClick = {
              val blocks = page.blocks
              val newBlock = CmsBlock(
                id = UUID.randomUUID().toString(),
                type = "text",
                heading = "Neue Überschrift",
                body = "",
              )
              updatePage(onContent, content, pageKey, page.copy(blocks = blocks + newBlock))
            },
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, AdminOrange),
            colors = adminOutlinedButtonColors(),
          ) { Text("+ Überschrift") }
          // Picking an image starts the upload; disabled while one is running
          OutlinedButton(
            onClick = { picker.launch("image/*") },
            modifier = Modifier.fillMaxWidth(),
            enabled = !uploading.value,
            border = BorderStroke(1.dp, AdminOrange),
            colors = adminOutlinedButtonColors(),
          ) { Text(if (uploading.value) "Foto wird hochgeladen …" else "+ Foto") }
          // With no message the column holds only the three buttons.
          if (message != null) {
            // The muted colour sets the status text apart from the buttons.
            Text(message, color = AdminMuted)
          }
          // The button is disabled while saving is true, so onSave is not called again until the
          // caller clears the flag.
          Button(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth(),
            enabled = !saving,
            colors = ButtonDefaults.buttonColors(containerColor = AdminOrange, contentColor = AdminBackground),
          ) { Text("Speichern") }
        }
    }
}
