/*
 * Shows a fixed load-failure message and clears the loading flag.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState

internal suspend fun showWarningError(errorText: MutableState<String?>, isLoading: MutableState<Boolean>) {
    errorText.value = "Warnungen konnten nicht geladen werden."
    isLoading.value = false
}
