/*
 * Renders one checklist category as a card whose item rows show checkboxes driven by a shared set
 * of completed item ids. The class holds the category list, the preferences and the mutable done
 * set; invoke is called per lazy-list index, takes the category at that index and draws its title,
 * description and one row per item. Checked state is read from done.value on each composition, and
 * both the row click and the checkbox change build handlers from the same id, prefs and done, so
 * either path acts on the same state.
 */
package de.landedor.app

import android.content.SharedPreferences
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card for a single checklist category — provides the title, description,
 * and a list of item rows that the user can check off.
 */
internal class ChecklistCategoryItem(
    private val items: List<ChecklistCategoryDefinition>,
    private val prefs: SharedPreferences,
    private val done: MutableState<Set<String>>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // i must be a valid index into items, since an index out of range throws.
        val category = items[i]
        Card(
            colors = CardDefaults.cardColors(containerColor = clubSurface),
            border = BorderStroke(1.dp, pantryOutlineColor),
            shape = RoundedCornerShape(14.dp),
        ) {
            Column(Modifier.padding(14.dp)) {
                Text(category.title, color = clubText, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text(category.description, color = clubMuted, fontSize = 13.sp)
                Spacer(Modifier.height(8.dp))
                // Each entry destructures into an id, which is looked up in the done set, and a
                // label, which is only displayed.
                for ((id, label) in category.items) {
                    // Each row shows a checkbox and the item label; tapping the row or the box toggles the item.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = remember(id, prefs) { ChecklistToggleAction(id, prefs, done) })
                            .padding(vertical = 5.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Reading done.value here makes the row recompose when the set is
                        // replaced.
                        val checked = done.value.contains(id)
                        // The handler is remembered keyed on id and prefs, so it is rebuilt only
                        // when those change; done is not a key, so the first captured state object
                        // is kept.
                        Checkbox(
                            checked,
                            onCheckedChange = remember(id, prefs) { ChecklistToggleOnChange(id, prefs, done) },
                            colors = CheckboxDefaults.colors(clubOrange, clubOrange, clubBackground),
                        )
                        // weight(1f) gives the label the remaining row width beside the checkbox.
                        Text(
                            text = label,
                            modifier = Modifier.weight(1f).padding(top = 10.dp),
                            color = clubText,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }
}
