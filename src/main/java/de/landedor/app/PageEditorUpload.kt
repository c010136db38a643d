/*
 * Uploads a picked image and, on success, appends it as an image block to the page under pageKey.
 * Progress and outcome are reported through onMessage, and uploading stays true for the whole
 * call, which disables the picker button.
 */
package de.landedor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.UUID

internal suspend fun pageEditorUpload(
    onMessage: (String) -> Unit,
    uploading: MutableState<Boolean>,
    accessToken: String,
    context: Context,
    uri: Uri,
    onContent: (CmsContent) -> Unit,
    content: State<CmsContent>,
    pageKey: String,
) {
    uploading.value = true
    onMessage("Foto wird hochgeladen …")
    runCatching { CmsClient.uploadImage(accessToken, context.contentResolver, uri) }
        .onSuccess { url ->
            val newBlock = CmsBlock(
                id = UUID.randomUUID().toString(),
                type = "image",
                imageUrl = url,
            )
            // Built on the content as it is now, so edits made during the upload stay.
            val page = content.value.pages[pageKey] ?: CmsPage("", "", emptyList())
            // If pageKey has no page, the image becomes the only block of a new page with empty
            // fields.
            updatePage(onContent, content.value, pageKey, page.copy(blocks = page.blocks + newBlock))
            onMessage("Foto wurde hinzugefügt.")
        }
        .onFailure { onMessage(it.message ?: "Foto konnte nicht hochgeladen werden.") }
    // This runs after both success and failure, because runCatching stops the error from
    // propagating.
    uploading.value = false
}
