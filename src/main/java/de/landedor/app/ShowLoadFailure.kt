package de.landedor.app

import androidx.compose.runtime.MutableState

/**
 * Clears the loading flag so the failure text replaces the spinner.
 */
private suspend fun showLoadFailure(errorText: MutableState<String?>, isLoading: MutableState<Boolean>) {
    errorText.value = "Warnungen konnten nicht geladen werden."
    isLoading.value = false
}
