/*
 * Adds one lazy-list item to the menu editor for editing the app's title and subtitle. Each text
 * field passes its new value to onContent as a copy of the given CmsContent with only that field
 * changed. The caller owns the state and must supply the updated content again for the fields to
 * show the edit.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun LazyListScope.menuEditorContentItem(
        content: CmsContent,
        onContent: (CmsContent) -> Unit,
) {
    item {
        Column(
            Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("App-Kopf", fontWeight = FontWeight.Bold, color = AdminOrange)
            // Nothing is changed in place, so if onContent drops the copy, the field keeps showing
            // the old title.
            AdminOutlinedTextField(content.appTitle, {
                onContent(
                    content.copy(
                        appTitle = it
                    )
                )
            }, "App-Name", Modifier.fillMaxWidth())
            AdminOutlinedTextField(content.appSubtitle, {
                onContent(
                    content.copy(
                        appSubtitle = it
                    )
                )
            }, "Unterzeile", Modifier.fillMaxWidth())
            Text(
                "Tippe die Texte direkt an. Die Position legt fest, ob ein Button auf der Startseite oder unter Vorbereitung erscheint.",
                color = AdminMuted,
                fontSize = 13.sp
            )
        }
    }
}
