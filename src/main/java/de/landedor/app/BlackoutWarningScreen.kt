/*
 * Shows a full-screen card listing current warnings for a chosen country and, where the country
 * has regions, a chosen region, with buttons for manual loads and a switch for periodic reloads.
 * All screen state lives in remembered Compose state inside the one composable, and every load
 * goes through the local refreshWarnings helper. The helper cancels any previous load, launches
 * loadWarnings in the composition's coroutine scope and writes the result, notes or error back
 * into that state. The list area then picks one of three views from the loading flag and the
 * loaded list.
 */
package de.landedor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Called from outside with only a close callback; the back button in the header invokes it
 * directly, and this screen does no cleanup of its own beyond what leaving composition cancels.
 */
@Composable
internal fun BlackoutWarningScreen(
    onClose: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val textColor = clubText

    // The starting country comes from getWarnungenCode() once, when the screen first enters
    // composition; later choices in the country menu replace it only in local state.
    var selectedCountryCode by remember { mutableStateOf(getWarnungenCode()) }

    val selectedCountryOption = getWarningCountryOption(selectedCountryCode)
    val selectedCountryName = selectedCountryOption.name
    // Keyed on nothing, so the country list is built once per screen instance and reused on every
    // recomposition.
    val countryOptions = remember { getWarningCountryOptions() }
    var countryMenuExpanded by remember { mutableStateOf(false) }

    // Keyed on the country code, so the regions are looked up again only when the country changes,
    // not on each recomposition.
    val regions = remember(selectedCountryCode) {
        getWarningRegions(selectedCountryCode)
    }
    val hasRegionalSelection = regions.isNotEmpty()

    // Also keyed on the country code: switching country drops the old region and starts at the new
    // country's first region, or an empty string when it has none.
    var selectedRegion by remember(selectedCountryCode) { mutableStateOf(regions.firstOrNull() ?: "") }
    var regionMenuExpanded by remember { mutableStateOf(false) }

    val sourceLine = getWarningSourceLine("offizielle nationale Quellen")

    var isLoading by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf<String?>(null) }
    var selectedWarning by remember { mutableStateOf<UiWarning?>(null) }
    var showsWildfireWarningsOnly by remember { mutableStateOf(false) }
    var warnings by remember { mutableStateOf<List<UiWarning>>(emptyList()) }

    var autoCheckEnabled by remember { mutableStateOf(true) }
    var loadJob by remember { mutableStateOf<Job?>(null) }

    // The wildfireOnly argument decides which kind of list is requested; the
    // showsWildfireWarningsOnly state is updated to match only after a successful load.
    fun refreshWarnings(wildfireOnly: Boolean) {
        isLoading = true
        errorText = null
        // The open warning is cleared before loading, so an expanded entry can't point at an item
        // from the list about to be replaced.
        selectedWarning = null

        // Region and country are copied into locals before the coroutine starts, so the request
        // uses the choice made at the moment of the call even if the user changes the menus while
        // it runs.
        val currentSelectedRegion = selectedRegion
        val currentSelectedCountryName = selectedCountryName
        val currentSelectedCountryCode = selectedCountryCode

        // A load still running is cancelled, so an older, slower one can't overwrite this one.
        loadJob?.cancel()
        // The job is kept in state so the next call can cancel it.
        loadJob = scope.launch {
            // onNote lets loadWarnings put a message into errorText even when the load succeeds,
            // so a note can appear above a filled list.
            loadWarnings(
                selectedCountry = currentSelectedCountryName,
                selectedRegion = currentSelectedRegion,
                selectedCountryCode = currentSelectedCountryCode,
                showsWildfireWarningsOnly = wildfireOnly,
                onNote = { errorText = it }
            )
                .onSuccess { loadedWarnings ->
                    warnings = loadedWarnings
                    // Stored here rather than before the launch, so a failed load keeps the old
                    // list together with the flag it was loaded under.
                    showsWildfireWarningsOnly = wildfireOnly
                }
                .onFailure { error ->
                    errorText = error.message ?: "Warnungen konnten nicht geladen werden."
                }

            // Runs after either outcome, which re-enables both load buttons and swaps the loading
            // item for the list or empty view.
            isLoading = false
        }
    }

    // Erste Warnungen beim Öffnen laden.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition and always starts with
        // the full, unfiltered list.
        refreshWarnings(false)
    }

    // Periodisch neu laden, solange die Maske geöffnet und der Schalter aktiv ist.
    LaunchedEffect(autoCheckEnabled, selectedCountryCode, selectedRegion) {
        // The effect restarts whenever the switch changes. Turning it off cancels the running
        // loop, even during the delay, and this early return keeps the new run from starting one.
        // It restarts with a new country or region too, so each check loads the current choice.
        if (!autoCheckEnabled) return@LaunchedEffect

        while (autoCheckEnabled) {
            // The first periodic load comes one full interval after the effect starts, so changing
            // country or region waits PREFETCH_MIN_INTERVAL_MS before the new choice is fetched by
            // this loop.
            delay(PREFETCH_MIN_INTERVAL_MS)
            if (autoCheckEnabled) {
                // Passes the mode of the last successful load, so a wildfire-only list keeps
                // refreshing as wildfire-only until a manual full load succeeds.
                refreshWarnings(showsWildfireWarningsOnly)
            }
        }
    }

    Card {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ModernBackButton(onClick = onClose)

                    Spacer(modifier = Modifier.width(12.dp))

                    Text(
                        text = "Aktuelle Warnungen",
                        modifier = Modifier.padding(start = 4.dp),
                        color = textColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Hinweis zur Datenquelle.
            Text(
                text = sourceLine,
                color = textColor,
                fontSize = 12.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "Land wählen",
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(4.dp))

            Box {
                OutlinedButton(
                    onClick = { countryMenuExpanded = true },
                    colors = pantryOutlinedButtonColors(),
                    border = BorderStroke(1.dp, pantryOutlineColor),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The label shows the name derived from selectedCountryOption on this
                    // composition, so it follows the chosen code without extra state.
                    CountryButtonLabel(
                        selectedCountryName = selectedCountryName,
                        clubText = textColor
                    )
                }

                DropdownMenu(
                    expanded = countryMenuExpanded,
                    onDismissRequest = { countryMenuExpanded = false },
                    containerColor = clubSurface
                ) {
                    // The region setter is passed along with the country setter, so picking a
                    // country can change both through this screen's state.
                    CountryMenuItems(
                        countryOptions = countryOptions,
                        selectedRegion = selectedRegion,
                        setSelectedRegion = { selectedRegion = it },
                        clubText = textColor,
                        selectedCountryCode = selectedCountryCode,
                        setSelectedCountryCode = { code ->
                            selectedCountryCode = code
                        },
                        countryMenuExpanded = countryMenuExpanded,
                        setCountryMenuExpanded = { countryMenuExpanded = it }
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Regions-Picker nur für Länder mit regionaler Auswahl.
            if (hasRegionalSelection) {
                Text(
                    text = "Gebiet",
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(4.dp))

                Box {
                    OutlinedButton(
                        onClick = { regionMenuExpanded = true },
                        colors = pantryOutlinedButtonColors(),
                        border = BorderStroke(1.dp, pantryOutlineColor),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        RegionButtonLabel(
                            selectedRegion = selectedRegion,
                            clubText = textColor
                        )
                    }

                    DropdownMenu(
                        expanded = regionMenuExpanded,
                        onDismissRequest = { regionMenuExpanded = false },
                        containerColor = clubSurface
                    ) {
                        // Receives the same regions list the picker was shown for, and writes the
                        // choice back through setSelectedRegion, which also restarts the
                        // auto-check effect.
                        RegionMenuItems(
                            regions = regions,
                            selectedRegion = selectedRegion,
                            setSelectedRegion = { selectedRegion = it },
                            clubText = textColor,
                            regionMenuExpanded = regionMenuExpanded,
                            setRegionMenuExpanded = { regionMenuExpanded = it }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))
            }

            OutlinedButton(
                onClick = { refreshWarnings(false) },
                enabled = !isLoading,
                colors = pantryOutlinedButtonColors(),
                border = BorderStroke(1.dp, pantryOutlineColor),
                modifier = Modifier.fillMaxWidth()
            ) {
                RefreshButtonLabel(
                    isLoading = isLoading,
                    clubText = textColor
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            OutlinedButton(
                onClick = { refreshWarnings(true) },
                enabled = !isLoading,
                colors = pantryOutlinedButtonColors(),
                border = BorderStroke(1.dp, pantryOutlineColor),
                modifier = Modifier.fillMaxWidth()
            ) {
                AutoRefreshButtonLabel(
                    isLoading = isLoading,
                    clubText = textColor
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Auto-Check ein-/ausschalten.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Switch(
                    checked = autoCheckEnabled,
                    onCheckedChange = { autoCheckEnabled = it },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = clubText,
                        checkedTrackColor = pantryOutlineColor.copy(alpha = 0.45f),
                        checkedBorderColor = pantryOutlineColor,
                        uncheckedThumbColor = clubText,
                        uncheckedTrackColor = clubSurfaceLight,
                        uncheckedBorderColor = pantryOutlineColor
                    )
                )

                Spacer(modifier = Modifier.width(8.dp))

                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Automatisch prüfen",
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    Text(
                        text = "Solange dieser Bildschirm geöffnet ist, werden die Warnungen automatisch in regelmäßigen Abständen neu geladen.",
                        color = textColor,
                        fontSize = 11.sp
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // An error or note is shown above the list whatever the list contains, and it is
            // cleared at the start of the next refresh.
            if (errorText != null) {
                Text(
                    text = errorText ?: "",
                    color = textColor,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // weight(1f) gives the list the height left below the controls, so it scrolls inside
            // the card while the controls stay in place.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .scrollSafeBottom(),
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The list is read into a local once so the emptiness check and the items call see
                // the same list.
                val currentWarnings = warnings
                when {
                    // Loading takes priority: during any load, the old warnings are hidden behind
                    // a single loading item, even if a list was already shown.
                    isLoading -> {
                        item {
                            LoadingItem(clubText = textColor)
                        }
                    }

                    currentWarnings.isEmpty() -> {
                        item {
                            // The empty view gets the filter flag, so it can tell apart an empty
                            // full list and an empty wildfire-only list.
                            EmptyItem(clubText = textColor, showsWildfireWarningsOnly = showsWildfireWarningsOnly)
                        }
                    }

                    else -> {
                        // The selected warning is passed to every item and owned here, so opening
                        // one entry replaces the previous selection, and each refresh clears it.
                        items(currentWarnings) { warning ->
                            WarningItem(
                                warning = warning,
                                selectedWarning = selectedWarning,
                                setSelectedWarning = { selectedWarning = it },
                                clubText = textColor
                            )
                        }
                    }
                }
            }
        }
    }
}
