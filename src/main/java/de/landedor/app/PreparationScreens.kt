/*
 * Builds the Compose screens of the preparation area: a hub that routes CMS menu items by their
 * type, a general checklist, scenario and vehicle checklists, and a list of the user's own
 * emergency contacts. All of them share one private SharedPreferences file from
 * prepperPreferences. Each checklist screen reads its ticked set into remembered state once and
 * writes changes through updateChecklist, which updates the state and the stored string set
 * together. Contacts are kept as one JSON array string, read by loadContacts and rewritten in full
 * by saveContacts. Every screen uses PrepColumn, a top bar above a padded lazy list.
 */
package de.landedor.app

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONArray
import org.json.JSONObject

/** Ticks, own contacts and own recipes of the preparation screens. */
internal fun prepperPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("blackout_prepper", Context.MODE_PRIVATE)

/** The checklists' own entry, shown while the CMS has no item of that type under Vorbereitung. */
private val checklistsItem = CmsMenuItem(
    "checklists", "Vorsorge-Checkliste", "Vorräte und Ausrüstung abhaken", "checklists", "checklists", parent = "preparation",
)

/** Ids are unique across all categories; the labels are the app's own advice texts. */
internal val preparationChecklistCategories = listOf(
    ChecklistCategoryDefinition(
        "Wasser und Vorräte", "Grundversorgung, wenn Strom oder Wasser ausfallen.",
        listOf("water" to "Wasser und haltbare Snacks", "food" to "Haltbare Lebensmittel und Konserven", "medicine" to "Persönliche Medikamente bevorraten."),
    ),
    ChecklistCategoryDefinition(
        "Licht und Energie", "Versorgung bei längerem Stromausfall.",
        listOf("light" to "Taschenlampe und Ersatzbatterien", "power" to "Powerbank und Ladekabel", "blanket" to "Decke und wetterfeste Kleidung"),
    ),
    ChecklistCategoryDefinition(
        "Information und Dokumente", "Erreichbar bleiben und wichtige Unterlagen griffbereit haben.",
        listOf("radio" to "PMR-/Freenet- oder CB-Funkgerät", "map" to "Papierkarte der Region", "documents" to "Notfallnummern und Dokumentkopien"),
    ),
)

/** The preparation hub: its CMS items, dispatched by type, and the checklist. */
@Composable
internal fun PreparationScreen(
    items: List<CmsMenuItem>,
    onBack: () -> Unit,
    onChecklists: () -> Unit,
    onScenarios: () -> Unit,
    onVehicleChecklist: () -> Unit,
    onEmergencyContacts: () -> Unit,
    onMail: (CmsMenuItem) -> Unit,
) {
    // The built-in checklist entry is put in front only when no CMS item already has type
    // "checklists". For example, items [scenarios, vehicle] become [checklistsItem, scenarios,
    // vehicle], while a list that has a checklists item is used unchanged. Item ids serve as
    // lazy-list keys, so they must be unique, including against "checklists".
    val entries = if (items.any { it.type == "checklists" }) items else listOf(checklistsItem) + items
    PrepColumn("Vorbereitung", onBack) {
        items(entries, key = { it.id }) { item ->
            ClubMenuButton(item) {
                // An item type other than those listed matches no branch, so clicking it does
                // nothing.
                when (item.type) {
                    "checklists" -> onChecklists()
                    "scenarios" -> onScenarios()
                    "vehicle" -> onVehicleChecklist()
                    "contacts" -> onEmergencyContacts()
                    "email", "link" -> onMail(item)
                }
            }
        }
    }
}

/**
 * Passes the item and the held context to openExternal. It has the (CmsMenuItem) -> Unit shape
 * that PreparationScreen expects for onMail.
 */
internal class PreparationMailAction(private val context: Context) : (CmsMenuItem) -> Unit {
    override fun invoke(item: CmsMenuItem) = openExternal(context, item)
}

@Composable
internal fun BlackoutPreparationChecklistScreen(onBack: () -> Unit) {
    val prefs = prepperPreferences(LocalContext.current)
    // The ticked ids under "done_ids" are read once for the life of this composition. A missing
    // set becomes empty, and later changes live in this state, which is shared by every category.
    val done = remember { mutableStateOf(prefs.getStringSet("done_ids", emptySet()).orEmpty().toSet()) }
    PrepColumn("Vorsorge-Checkliste", onBack) {
        // Rows are addressed by category index, and each row gets all categories, the prefs and
        // the shared done state. Keys are positions, so reordering the categories moves rows
        // without moving their stored ticks.
        items(preparationChecklistCategories.size) { ChecklistCategoryItem(preparationChecklistCategories, prefs, done).invoke(this, it) }
    }
}

/** The scenarios; a chosen one shows its steps, ticked per scenario. Back leaves the scenario first. */
@Composable
internal fun BlackoutScenarioScreen(onBack: () -> Unit) {
    val prefs = prepperPreferences(LocalContext.current)
    // Null means the scenario list is shown; a value means that scenario's steps are shown.
    val selected = remember { mutableStateOf<Scenario?>(null) }
    val scenario = selected.value
    // The handler is active only while a scenario is open, so system back first returns to the
    // list. With no scenario open, back is left to other handlers.
    BackHandler(enabled = scenario != null) { selected.value = null }
    if (scenario == null) {
        PrepColumn("Szenario-Checklisten", onBack) {
            // Titles act as list keys and as the id and link of the synthetic menu item, so
            // scenario titles must be unique.
            items(scenarios, key = { it.title }) { item ->
                ClubMenuButton(CmsMenuItem(item.title, item.title, item.subtitle, "scenario", item.title), onClick = ScenarioSelectAction({ selected.value = it }, item))
            }
        }
    } else {
        // Ticks are stored by the scenario's position in scenarios, e.g. the third one under
        // "scenario_2". Reordering scenarios would attach stored ticks to a different scenario.
        val key = "scenario_${scenarios.indexOf(scenario)}"
        // Keying remember on the storage key reloads the ticks whenever another scenario is
        // opened, so one scenario's ticks never show under another.
        val checked = remember(key) { mutableStateOf(prefs.getStringSet(key, emptySet()).orEmpty().toSet()) }
        // The top bar's back here closes the scenario instead of calling onBack.
        PrepColumn(scenario.title, { selected.value = null }) {
            item { ChecklistSubtitle(scenario.subtitle)(this) }
            checklistRows(prefs, key, checked, scenario.checklist)
        }
    }
}

@Composable
internal fun BlackoutVehicleChecklistScreen(onBack: () -> Unit) {
    val prefs = prepperPreferences(LocalContext.current)
    // The same "vehicle_checked" key is passed to checklistRows, so reads and writes address the
    // same stored set.
    val checked = remember { mutableStateOf(prefs.getStringSet("vehicle_checked", emptySet()).orEmpty().toSet()) }
    PrepColumn("Fahrzeug-Checkliste", onBack) { checklistRows(prefs, "vehicle_checked", checked, vehicleChecklist) }
}

/** Own emergency contacts (added, dialled, deleted) and the emergency numbers. */
@Composable
internal fun BlackoutEmergencyContactsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val prefs = prepperPreferences(context)
    // Read once from the "contacts" JSON. Adding and deleting go through this state, which the row
    // and save-button composables receive.
    val contacts = remember { mutableStateOf(loadContacts(prefs)) }
    val showAddDialog = remember { mutableStateOf(false) }
    // Name and phone are held at screen level, so their text stays between openings of the dialog
    // unless the dialog's buttons clear it.
    val newName = remember { mutableStateOf("") }
    val newPhone = remember { mutableStateOf("") }
    PrepColumn("Notfallkontakte", onBack) {
        item { AddBlackoutEmergencyContactButtonContent(showAddDialog)(this) }
        // Contact ids are the keys, so two stored contacts with the same id cannot both be listed.
        // Each row gets the whole list plus its index.
        items(contacts.value.size, key = { contacts.value[it].id }) { BlackoutEmergencyContactItem(contacts.value, context, prefs, contacts, it) }
        item { Text("Notrufnummern", color = clubOrange, fontWeight = FontWeight.Bold, fontSize = 16.sp) }
        items(emergencyNumbers) { (number, label) ->
            Row(Modifier.fillMaxWidth().background(clubSurface).padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(number, color = clubText, fontWeight = FontWeight.SemiBold)
                    Text(label, color = clubMuted, fontSize = 12.sp)
                }
                // An emergency number is dialled through the contact dial action by wrapping it in
                // a throwaway contact with id 0 and the label as name.
                TextButton(onClick = DialContactAction(context, BlackoutEmergencyContact(0, label, number))) { Text("Anrufen", color = clubOrange) }
            }
        }
    }
    // The dialog exists only while the flag is true. Dismissing it, or the save and cancel
    // contents that receive the flag, control when it closes.
    if (showAddDialog.value) {
        AlertDialog(
            onDismissRequest = { showAddDialog.value = false },
            title = { Text("Notfallkontakt hinzufügen") },
            text = { BlackoutEmergencyContactFields(newName, newPhone) },
            confirmButton = { SaveBlackoutEmergencyContactButtonContent(prefs, newName, newPhone, contacts, showAddDialog)() },
            dismissButton = { CancelBlackoutEmergencyContactButton(showAddDialog) },
        )
    }
}

@Composable
private fun PrepColumn(title: String, onBack: () -> Unit, content: LazyListScope.() -> Unit) {
    // The shared frame of every preparation screen: the title and back action go to the top bar,
    // and content is the LazyListScope builder of the list below it.
    Column(Modifier.fillMaxSize().background(clubBackground)) {
        BushcraftCenteredTopBar(title, onBack)
        LazyColumn(
            Modifier.fillMaxSize().scrollSafeBottom(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}

private fun LazyListScope.checklistRows(prefs: SharedPreferences, key: String, checked: MutableState<Set<String>>, checklist: List<String>) {
    // Rows are addressed by position; each gets every index, the storage key and the shared
    // checked state, so a row's tick is stored as its index.
    items(checklist.size) { ChecklistItemRow(checklist.indices.toList(), prefs, key, checked, checklist).invoke(this, it) }
}

/** Ticks are kept as the set of ticked indices under the list's own key. */
internal fun updateChecklist(prefs: SharedPreferences, storageKey: String, checked: MutableState<Set<String>>, index: Int, isChecked: Boolean) {
    // Indices are stored as strings. Ticking index 3 with {"0"} gives {"0","3"}, and unticking it
    // gives {"0"} again. Adding a present index or removing an absent one leaves the set
    // unchanged.
    val updated = if (isChecked) checked.value + index.toString() else checked.value - index.toString()
    checked.value = updated
    // The state is set first so the UI updates at once. apply then writes the preferences
    // asynchronously.
    prefs.edit().putStringSet(storageKey, updated).apply()
}

/**
 * A missing key reads as "[]", and malformed JSON gives an empty list through runCatching.
 * Non-object entries are skipped, and absent fields become id 0 and empty strings.
 */
internal fun loadContacts(prefs: SharedPreferences): List<BlackoutEmergencyContact> = runCatching {
    val array = JSONArray(prefs.getString("contacts", "[]"))
    (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { BlackoutEmergencyContact(it.optLong("id"), it.optString("name"), it.optString("phone")) }
}.getOrDefault(emptyList())

internal fun saveContacts(prefs: SharedPreferences, contacts: List<BlackoutEmergencyContact>) {
    // The whole stored array is replaced on every save. Field names must match those read by
    // loadContacts.
    val array = JSONArray().apply { contacts.forEach { put(JSONObject().put("id", it.id).put("name", it.name).put("phone", it.phone)) } }
    prefs.edit().putString("contacts", array.toString()).apply()
}
