/*
 * Provides the building blocks of the warnings screen: a country list with German display names,
 * the Land list for Germany, dropdown entries, button and status labels, and an expandable card
 * for each warning. The screen keeps all state itself; these composables only read the values
 * passed in and report picks through the setter lambdas. Picking a country also resets the region
 * through getWarningRegions, so the region shown always belongs to the chosen country. Country
 * names come from Locale display names in German, and the sort order follows those names.
 */
package de.landedor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * The code is the two-letter region code given to Locale, and the name is its German display name,
 * which serves as both the menu label and the sort key.
 */
internal data class WarningCountryOption(val code: String, val name: String)

internal fun getWarnungenCode(): String = "DE"

/** Germany, Austria, Israel, the USA, the MeteoAlarm members, and a few countries without a free official feed. */
internal fun getWarningCountryOptions(): List<WarningCountryOption> =
    (listOf("DE", "AT", "IL", "US") + METEOALARM_COUNTRY_CODES + listOf("JP", "CA", "AU"))
        .distinct()
        .map { WarningCountryOption(it, Locale("", it).getDisplayCountry(Locale.GERMAN)) }
        .let { options -> options.take(1) + options.drop(1).sortedBy { it.name } }

/**
 * Rebuilds the whole option list on each call and searches it by code. A code that is not in the
 * list still gets an option, named through Locale in the same way, so this never returns null or
 * throws for an unlisted code.
 */
internal fun getWarningCountryOption(code: String): WarningCountryOption =
    getWarningCountryOptions().firstOrNull { it.code == code } ?: WarningCountryOption(code, Locale("", code).getDisplayCountry(Locale.GERMAN))

/** Germany can be narrowed to a Land; the names are those RefreshWarnings knows. */
internal fun getWarningRegions(countryCode: String): List<String> = if (countryCode != "DE") emptyList() else listOf(
    "Ganz Deutschland", "Baden-Württemberg", "Bayern", "Berlin", "Brandenburg", "Bremen", "Hamburg", "Hessen",
    "Mecklenburg-Vorpommern", "Niedersachsen", "Nordrhein-Westfalen", "Rheinland-Pfalz", "Saarland", "Sachsen",
    "Sachsen-Anhalt", "Schleswig-Holstein", "Thüringen",
)

/**
 * The caller's sources come first and the two fixed sources are always appended. For example, "X,
 * Y" gives "Quellen: X, Y, GDACS und USGS – ohne Gewähr."
 */
internal fun getWarningSourceLine(sources: String): String = "Quellen: $sources, GDACS und USGS – ohne Gewähr."

@Composable
internal fun ModernBackButton(onClick: () -> Unit) {
    // The tint comes from the file-level clubText, not from a parameter. The "Zurück" content
    // description is also how tests find this button.
    IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Zurück", tint = clubText) }
}

/**
 * This is an extension on RowScope, so it can only be called inside a Row, because weight needs
 * that scope.
 */
@Composable
internal fun RowScope.CountryButtonLabel(selectedCountryName: String, clubText: Color) {
    // Weight 1f gives the name all the width the arrow leaves free, which pushes the arrow to the
    // row's end.
    Text(selectedCountryName, Modifier.weight(1f), color = clubText)
    // The arrow is decorative, so its null content description keeps it out of the accessibility
    // text.
    Icon(Icons.Filled.ArrowDropDown, null, tint = clubText)
}

/**
 * The layout matches CountryButtonLabel and differs only in the text it shows.
 */
@Composable
internal fun RowScope.RegionButtonLabel(selectedRegion: String, clubText: Color) {
    Text(selectedRegion, Modifier.weight(1f), color = clubText)
    Icon(Icons.Filled.ArrowDropDown, null, tint = clubText)
}

@Composable
internal fun CountryMenuItems(
    countryOptions: List<WarningCountryOption>,
    selectedRegion: String,
    setSelectedRegion: (String) -> Unit,
    clubText: Color,
    selectedCountryCode: String,
    setSelectedCountryCode: (String) -> Unit,
    countryMenuExpanded: Boolean,
    setCountryMenuExpanded: (Boolean) -> Unit,
) {
    // Each option becomes one entry, and the current country is shown in bold. A click sets the
    // country first and then resets the region to that country's first entry. That is "Ganz
    // Deutschland" for DE and an empty string for every other code, because only DE has regions.
    // The click then closes the menu.
    countryOptions.forEach { option ->
        DropdownMenuItem(
            text = { Text(option.name, color = clubText, fontWeight = if (option.code == selectedCountryCode) FontWeight.Bold else FontWeight.Normal) },
            onClick = {
                setSelectedCountryCode(option.code)
                setSelectedRegion(getWarningRegions(option.code).firstOrNull() ?: "")
                setCountryMenuExpanded(false)
            },
        )
    }
}

@Composable
internal fun RegionMenuItems(
    regions: List<String>,
    selectedRegion: String,
    setSelectedRegion: (String) -> Unit,
    clubText: Color,
    regionMenuExpanded: Boolean,
    setRegionMenuExpanded: (Boolean) -> Unit,
) {
    // Selection is matched by string equality, so the bold entry is the one whose text equals
    // selectedRegion. A click stores that region and closes the menu.
    regions.forEach { region ->
        DropdownMenuItem(
            text = { Text(region, color = clubText, fontWeight = if (region == selectedRegion) FontWeight.Bold else FontWeight.Normal) },
            onClick = {
                setSelectedRegion(region)
                setRegionMenuExpanded(false)
            },
        )
    }
}

@Composable
internal fun RefreshButtonLabel(isLoading: Boolean, clubText: Color) {
    // While isLoading is true the button shows progress in its own label instead of its action.
    Text(if (isLoading) "Warnungen werden geladen …" else "Warnungen aktualisieren", color = clubText)
}

/** The second button loads the wildfire warnings only. */
@Composable
internal fun AutoRefreshButtonLabel(isLoading: Boolean, clubText: Color) {
    Text(if (isLoading) "Bitte warten …" else "Nur Waldbrandwarnungen", color = clubText)
}

@Composable
internal fun LoadingItem(clubText: Color) {
    // The spinner and the text sit 10 dp apart and are centred vertically.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // The spinner is kept at 20 dp with a 2 dp stroke so that it sits level with one line of
        // text.
        CircularProgressIndicator(Modifier.size(20.dp), color = clubOrange, strokeWidth = 2.dp)
        Text("Warnungen werden geladen …", color = clubText)
    }
}

@Composable
internal fun EmptyItem(clubText: Color, showsWildfireWarningsOnly: Boolean) {
    // The mode picks the message, so an empty wildfire-only result reads differently from an empty
    // full result.
    Text(if (showsWildfireWarningsOnly) NO_WILDFIRE_WARNINGS else NO_WARNINGS, color = clubText)
}

/** A tap opens the warning's description and instruction, a second one closes it. */
@Composable
internal fun WarningItem(warning: UiWarning, selectedWarning: UiWarning?, setSelectedWarning: (UiWarning?) -> Unit, clubText: Color) {
    // The card counts as selected when the warning equals the stored selection under ==.
    val selected = warning == selectedWarning
    // A click stores null when this card is open and this warning otherwise. Only one warning is
    // stored, so opening one card closes any other. The border is full orange when the card is
    // selected and at 40% alpha otherwise.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { setSelectedWarning(if (selected) null else warning) },
        colors = CardDefaults.cardColors(containerColor = clubSurface),
        border = BorderStroke(1.dp, if (selected) clubOrange else clubOrange.copy(alpha = 0.4f)),
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Joins source and level with a middle dot and skips whichever is null. For example,
            // source "X" with a null level gives just "X", and two nulls give an empty line.
            Text(listOfNotNull(warning.source, warning.level).joinToString(" · "), color = clubOrange, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Text(warning.headline, color = clubText, fontWeight = FontWeight.SemiBold)
            // The region and validity lines are left out entirely when their values are null.
            warning.region?.let { Text(it, color = clubMuted, fontSize = 12.sp) }
            warning.validUntil?.let { Text("Gültig bis: $it", color = clubMuted, fontSize = 12.sp) }
            // The description and instruction are composed only while this card is the selected
            // one.
            if (selected) {
                warning.description?.let { Text(it, color = clubText, fontSize = 13.sp) }
                warning.instruction?.let { Text("Empfehlung: $it", color = clubText, fontSize = 13.sp) }
            }
        }
    }
}
