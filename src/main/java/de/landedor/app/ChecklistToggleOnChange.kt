/*
 * Performs the same toggle as ChecklistToggleAction, shaped as a (Boolean) -> Unit checked-change
 * callback.
 */
package de.landedor.app

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

internal class ChecklistToggleOnChange(
    private val id: String,
    private val prefs: SharedPreferences,
    private val done: MutableState<Set<String>>,
) : (Boolean) -> Unit {

    // The checked value is ignored; the stored state is toggled instead
    override fun invoke(checked: Boolean) {
        // With the argument unused, two calls both passing true still flip the item twice and
        // leave it as before.
        val newSet = if (id in done.value) {
            done.value - id
        } else {
            done.value + id
        }
        done.value = newSet
        prefs.edit().putStringSet("done_ids", newSet).apply()
    }

}
