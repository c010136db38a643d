/*
 * Draws the page's title and intro fields in a padded column. Each edit builds a copy of the page
 * with only that field changed and hands it to updatePage, along with onContent, the content and
 * the page key.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PageEditorBodyContent(private val page: CmsPage, private val onContent: ((CmsContent) -> Unit), private val content: CmsContent, private val pageKey: String) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            AdminOutlinedTextField(
                page.title,
                remember(onContent, content, pageKey, page) {
                    { it: String -> updatePage(onContent, content, pageKey, page.copy(title = it)) }
                },
                "Seitenüberschrift",
                Modifier.fillMaxWidth()
            )
            AdminOutlinedTextField(
                page.intro,
                remember(onContent, content, pageKey, page) {
                    { it: String -> updatePage(onContent, content, pageKey, page.copy(intro = it)) }
                },
                "Einleitung",
                Modifier.fillMaxWidth(),
                minLines = 3
            )
        }
    }
}
