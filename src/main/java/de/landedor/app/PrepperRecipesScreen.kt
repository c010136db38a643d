/*
 * Shows the recipe screen: the built-in recipes taken from the app's recipe list, plus the user's
 * own recipes, stored as a JSON array under "user_recipes" in the prepper preferences. One screen
 * switches between list and detail through selectedRecipeId. Three dialogs (add or edit, delete
 * confirmation, tips) each appear while their own state is set. Seven text states are shared
 * between the recipe cards, which receive them together with editingRecipe and the dialog flag,
 * and the add/edit dialog, which reads them to build a recipe. Every change to userRecipes is
 * followed by saveUserRecipes, so the stored array follows the state.
 */
package de.landedor.app

import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** The app's recipes (ContentData), as the recipe screen shows them. */
internal val builtInPrepperRecipes = PrepperRecipeCategory(
    "builtin", "Prepper-Rezepte", "Einfache Gerichte aus Vorräten",
    recipes.mapIndexed { index, recipe ->
        PrepperRecipe("builtin-$index", recipe.title, recipe.ingredients, "–", recipe.shelfLife, recipe.ingredients.split(", "), listOf(recipe.steps))
    },
)

/** The built-in recipes, own recipes (kept on the device), a recipe's detail, and tips. */
@Composable
internal fun PrepperRecipesScreen(onBack: () -> Unit) {
    val prefs = prepperPreferences(LocalContext.current)
    // Loaded once; from then on the state is the source, and each edit writes it back.
    val userRecipes = remember { mutableStateOf(loadUserRecipes(prefs)) }
    // An empty string means no recipe is open and the list is shown.
    val selectedRecipeId = remember { mutableStateOf("") }
    // Null while a new recipe is being written; otherwise the recipe being edited, whose id is
    // kept on save.
    val editingRecipe = remember { mutableStateOf<PrepperRecipe?>(null) }
    // Each of the seven fields gets its own remembered state. The count is fixed, so the remember
    // calls keep the same order between compositions.
    val fields = List(7) { remember { mutableStateOf("") } }
    // Kotlin's List destructuring stops at component5, which is why the last two fields are taken
    // by index below.
    val (title, shortDescription, jars, shelfLife, ingredients) = fields
    val steps = fields[5]
    val safetyNote = fields[6]
    val showAddRecipeDialog = remember { mutableStateOf(false) }
    val recipeToDelete = remember { mutableStateOf<PrepperRecipe?>(null) }
    val showTips = remember { mutableStateOf(false) }
    val accent = clubOrange
    // Looked up again in both lists on every composition. If the open user recipe is deleted, this
    // becomes null and the screen falls back to the list.
    val selected = (builtInPrepperRecipes.recipes + userRecipes.value).firstOrNull { it.id == selectedRecipeId.value }
    BackHandler(enabled = selected != null) { selectedRecipeId.value = "" }

    // Clears editingRecipe and all seven fields before opening the dialog, so text from an earlier
    // edit does not carry into a new recipe.
    fun startNewRecipe() {
        editingRecipe.value = null
        fields.forEach { it.value = "" }
        showAddRecipeDialog.value = true
    }

    Column(Modifier.fillMaxSize().background(clubBackground)) {
        // The top bar's back closes an open recipe first and calls onBack only from the list.
        BushcraftCenteredTopBar(selected?.title ?: builtInPrepperRecipes.title) { if (selected != null) selectedRecipeId.value = "" else onBack() }
        LazyColumn(
            Modifier.fillMaxSize().scrollSafeBottom(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (selected != null) {
                item { RecipeDetail(selected) }
                item { Button(onClick = { selectedRecipeId.value = "" }) { BackToRecipeListLabel.invoke(this) } }
            } else {
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = ::startNewRecipe, border = BorderStroke(1.dp, accent)) { AddOwnRecipeShortLabel(this) }
                        OutlinedButton(onClick = { showTips.value = true }, border = BorderStroke(1.dp, accent)) { OutlinedButtonTipsContent() }
                    }
                }
                // Pairs each recipe with whether it is the user's own, built-in ones first. The
                // index passed to the card is the position in this combined list.
                val all = builtInPrepperRecipes.recipes.map { it to false } + userRecipes.value.map { it to true }
                // Ids are the keys; new own recipes get a "user-" prefix, apart from the built-in
                // "builtin-<n>" ids.
                itemsIndexed(all, key = { _, (recipe, _) -> recipe.id }) { index, (recipe, isUserRecipe) ->
                    Card(colors = CardDefaults.cardColors(containerColor = clubSurface), border = BorderStroke(1.dp, accent.copy(alpha = 0.6f))) {
                        // The card receives the selection, the editing target, all field states
                        // and both dialog flags, so it can open a recipe, fill the fields for
                        // editing, or ask for deletion.
                        PrepperRecipeCard(
                            recipe, isUserRecipe, selectedRecipeId, index, accent, editingRecipe,
                            title, shortDescription, jars, shelfLife, ingredients, steps, safetyNote, showAddRecipeDialog, recipeToDelete,
                        )
                    }
                }
                item {
                    Button(onClick = ::startNewRecipe, colors = ButtonDefaults.buttonColors(containerColor = accent, contentColor = clubBackground), content = AddOwnRecipeLabel)
                }
            }
        }
    }

    // Save is disabled while the title is blank. It keeps the edited recipe's id or makes
    // "user-<random UUID>". A recipe whose id is already listed is replaced in place; otherwise it
    // is appended. Ingredients and steps are split by line, trimmed, and blank lines dropped:
    // "Mehl\n\n Salz " gives [Mehl, Salz]. Other fields are only trimmed.
    if (showAddRecipeDialog.value) {
        AlertDialog(
            onDismissRequest = { showAddRecipeDialog.value = false },
            title = { Text(if (editingRecipe.value == null) "Eigenes Rezept" else "Rezept bearbeiten") },
            text = { PrepperRecipeDialogFields(accent, title, shortDescription, jars, shelfLife, ingredients, steps, safetyNote)() },
            confirmButton = {
                // A recipe needs a title; everything else may stay empty
                Button(enabled = title.value.isNotBlank(), onClick = {
                    val recipe = PrepperRecipe(
                        id = editingRecipe.value?.id ?: "user-${UUID.randomUUID()}",
                        title = title.value.trim(),
                        shortDescription = shortDescription.value.trim(),
                        jars = jars.value.trim(),
                        shelfLife = shelfLife.value.trim(),
                        ingredients = ingredients.value.lines().map { it.trim() }.filter { it.isNotEmpty() },
                        steps = steps.value.lines().map { it.trim() }.filter { it.isNotEmpty() },
                        safetyNote = safetyNote.value.trim(),
                    )
                    val existing = userRecipes.value
                    userRecipes.value = if (existing.any { it.id == recipe.id }) existing.map { if (it.id == recipe.id) recipe else it } else existing + recipe
                    saveUserRecipes(prefs, userRecipes.value)
                    editingRecipe.value = null
                    showAddRecipeDialog.value = false
                }) { Text("Speichern") }
            },
            dismissButton = { TextButton(onClick = { showAddRecipeDialog.value = false }) { CancelLabel(this) } },
        )
    }
    // Shown while a recipe is marked for deletion. Confirming removes every recipe with that id
    // and saves; either button or a dismissal clears the mark.
    recipeToDelete.value?.let { recipe ->
        AlertDialog(
            onDismissRequest = { recipeToDelete.value = null },
            title = { Text("Rezept löschen?") },
            text = { Text(recipe.title) },
            confirmButton = {
                TextButton(onClick = {
                    userRecipes.value = userRecipes.value.filterNot { it.id == recipe.id }
                    saveUserRecipes(prefs, userRecipes.value)
                    recipeToDelete.value = null
                }) { DeleteLabel(this) }
            },
            dismissButton = { TextButton(onClick = { recipeToDelete.value = null }) { RecipeDeleteCancelLabel(this) } },
        )
    }
    // A static text dialog; it only changes the showTips flag.
    if (showTips.value) {
        AlertDialog(
            onDismissRequest = { showTips.value = false },
            title = { Text("Tipps zum Einkochen & Konservieren") },
            text = {
                Text(
                    "• Nur saubere, heiß ausgespülte Gläser und neue Deckel verwenden.\n" +
                        "• Einkochzeit und Temperatur nach geprüfter Anleitung einhalten.\n" +
                        "• Gläser beschriften und kühl, dunkel und trocken lagern.\n" +
                        "• Gewölbte Deckel, Schaum oder fremder Geruch: nicht mehr essen.",
                )
            },
            confirmButton = { TextButton(onClick = { showTips.value = false }) { CloseLabel(this) } },
        )
    }
}

@Composable
private fun RecipeDetail(recipe: PrepperRecipe) {
    // Short description and safety note appear only when not blank. Shelf life and jars are always
    // shown, and built-in recipes carry "–" as jars.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (recipe.shortDescription.isNotBlank()) Text(recipe.shortDescription, color = clubText, fontSize = 14.sp)
        Text("Haltbarkeit: ${recipe.shelfLife} • Gläser: ${recipe.jars}", color = clubOrange, fontSize = 13.sp)
        Text("Zutaten", color = clubText, fontWeight = FontWeight.Bold)
        recipe.ingredients.forEach { BushcraftBullet(it) }
        Text("Zubereitung", color = clubText, fontWeight = FontWeight.Bold)
        // Steps are numbered from one, so the first step reads "1. <step>".
        recipe.steps.forEachIndexed { index, step -> Text("${index + 1}. $step", color = clubText, fontSize = 14.sp) }
        if (recipe.safetyNote.isNotBlank()) Text("Sicherheitshinweis: ${recipe.safetyNote}", color = clubMuted, fontSize = 13.sp)
    }
}

/**
 * A missing key reads as "[]", and malformed JSON gives an empty list. Absent strings become
 * empty, and absent arrays become empty lists through the local lines helper.
 */
internal fun loadUserRecipes(prefs: SharedPreferences): List<PrepperRecipe> = runCatching {
    val array = JSONArray(prefs.getString("user_recipes", "[]"))
    (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { json ->
        fun lines(name: String) = json.optJSONArray(name)?.let { list -> (0 until list.length()).map { list.optString(it) } }.orEmpty()
        // The arguments are positional and must follow the constructor order id, title,
        // shortDescription, jars, shelfLife, ingredients, steps, safetyNote, as in the named call
        // of the save button.
        PrepperRecipe(
            json.optString("id"), json.optString("title"), json.optString("shortDescription"), json.optString("jars"),
            json.optString("shelfLife"), lines("ingredients"), lines("steps"), json.optString("safetyNote"),
        )
    }
}.getOrDefault(emptyList())

private fun saveUserRecipes(prefs: SharedPreferences, recipes: List<PrepperRecipe>) {
    val array = JSONArray()
    recipes.forEach {
        // Ingredients and steps go out as JSON arrays, which loadUserRecipes reads back as lists.
        // The key names must match those it reads.
        array.put(
            JSONObject().put("id", it.id).put("title", it.title).put("shortDescription", it.shortDescription).put("jars", it.jars)
                .put("shelfLife", it.shelfLife).put("ingredients", JSONArray(it.ingredients)).put("steps", JSONArray(it.steps))
                .put("safetyNote", it.safetyNote),
        )
    }
    // The full list replaces the stored array on every save; apply writes asynchronously.
    prefs.edit().putString("user_recipes", array.toString()).apply()
}
