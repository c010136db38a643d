/*
 * Click handler for one checklist item that keeps the done-id set in Compose state and
 * SharedPreferences in step.
 */
package de.landedor.app

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

internal class ChecklistToggleAction(
    private val id: String,
    private val prefs: SharedPreferences,
    private val done: MutableState<Set<String>>,
) : () -> Unit {

    // Flips the item's done state and persists the whole set
    override fun invoke() {
        val newSet = if (id in done.value) {
            done.value - id
        } else {
            done.value + id
        }
        done.value = newSet
        // apply() writes asynchronously under done_ids, always storing the new set built by plus
        // or minus.
        prefs.edit().putStringSet("done_ids", newSet).apply()
    }

}
