/*
 * Draws one checklist entry as a clickable card with a checkbox and its text, for use as a lazy
 * list item. The page position is mapped through items to a checklist index, and that index,
 * written as a string, is what the shared checked set holds. Clicking the card and changing the
 * checkbox both pass the index and the wanted new state to updateChecklist, along with prefs and
 * storageKey. The set in checked is read again on each recomposition, so the drawn state follows
 * it.
 */
package de.landedor.app

import android.content.SharedPreferences
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ChecklistItemRow(
    private val items: List<Int>,
    private val prefs: SharedPreferences,
    private val storageKey: String,
    private val checked: MutableState<Set<String>>,
    private val checklist: List<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, page: Int) {
        // items maps the lazy-list position to the real checklist index. page must lie within
        // items, and the result within checklist, or the lookups throw.
        val index = items[page]
        val checkedKeys = checked.value
        // Keys are decimal strings, so index 3 counts as checked only when "3" is in the set.
        val isChecked = checkedKeys.contains(index.toString())
        Card(
            modifier = Modifier
                .fillMaxWidth()
                // Toggle based on the state at click time
                .clickable { updateChecklist(prefs, storageKey, checked, index, !checked.value.contains(index.toString())) },
            colors = CardDefaults.cardColors(
                containerColor = clubSurface
            ),
            border = BorderStroke(1.dp, if (isChecked) clubOrange else clubSurfaceLight)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox hands over its own new value rather than negating the set, so both
                // tap targets ask for the same change.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { updateChecklist(prefs, storageKey, checked, index, it) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = clubOrange,
                        checkmarkColor = clubBackground
                    )
                )
                Text(
                    text = checklist[index],
                    color = clubText,
                    fontSize = 14.sp
                )
            }
        }
    }
}
