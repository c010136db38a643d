/*
 * Turns raw warnings into the displayed list, then writes the list, the loading flag and a status
 * message into Compose state.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState

internal suspend fun publishWarnings(
    allWarnings: List<UiWarning>, wildfireOnly: Boolean,
    unavailableProviderMessage: String?,
    warnings: MutableState<List<UiWarning>>,
    isLoading: MutableState<Boolean>,
    errorText: MutableState<String?>,
) {
        // Keeps only current warnings (only wildfire ones when wildfireOnly is set), keeps the
        // first of any warnings sharing source, headline and expiry, and sorts unparseable
        // expiries last.
        val processed = allWarnings
            .filter { isCurrentWarning(it) }
            .filter { warning -> !wildfireOnly || isWildfireWarning(warning) }
            .distinctBy { "${it.source}|${it.headline}|${it.validUntil.orEmpty()}" }
            // Latest expiry first, then by source and headline
            .sortedWith(
                compareByDescending<UiWarning> { parseWarningDateMillis(it.validUntil) ?: Long.MIN_VALUE }
                    .thenBy { it.source }
                    .thenBy { it.headline }
            )
        warnings.value = processed
        isLoading.value = false
        // Precedence: an empty wildfire result, then a non-blank provider message, then a generic
        // empty notice; otherwise any existing error stays.
        errorText.value = when {
            processed.isEmpty() && wildfireOnly ->
                "Aktuell liegen keine Waldbrandwarnungen für das gewählte Gebiet vor."
            processed.isEmpty() && unavailableProviderMessage?.isNotBlank() == true ->
                unavailableProviderMessage
            // This reads the previous error, since the assignment happens only after the when is
            // evaluated, so an earlier error survives an empty result.
            processed.isEmpty() && errorText.value == null ->
                "Derzeit liegen keine Warnungen für das gewählte Gebiet vor."

            // A non-empty list still shows the provider message.
            unavailableProviderMessage?.isNotBlank() == true ->
                unavailableProviderMessage

            else -> errorText.value
        }
}
