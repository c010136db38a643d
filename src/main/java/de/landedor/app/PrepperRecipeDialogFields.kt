/*
 * Shows a scrollable form for editing a recipe's title, short description, jars, shelf life,
 * ingredients, preparation steps and safety note, each as an outlined text field. The caller
 * creates the seven string states and passes them in, so the class only reads them and writes
 * edits back. Calling the instance inside a composable draws the fields, and the caller can read
 * the current text from its own states at any time, for example when saving.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Nothing is remembered here: each state lives exactly as long as the caller keeps it, and the
 * accent colour is used only for the focused border.
 */
internal class PrepperRecipeDialogFields(
    private val accentColor: Color,
    private val recipeTitleState: MutableState<String>,
    private val recipeShortDescriptionState: MutableState<String>,
    private val recipeJarsState: MutableState<String>,
    private val recipeShelfLifeState: MutableState<String>,
    private val recipeIngredientsState: MutableState<String>,
    private val recipeStepsState: MutableState<String>,
    private val recipeSafetyNoteState: MutableState<String>
) {
    /**
     * As an operator, this lets a dialog draw the form by calling the instance directly, as
     * fields().
     */
    @Composable
    operator fun invoke() {
        // The modifier order matters: heightIn(max = 500.dp) comes before verticalScroll, so the
        // viewport is capped at 500 dp and the fields scroll inside it at their full height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 500.dp)
                .verticalScroll(rememberScrollState())
                .scrollSafeBottom()
        ) {
            // Delegation binds each local to its shared state: reading it subscribes this
            // composable to changes, and assigning writes straight through. For example, typing
            // "6" into the jars field sets recipeJarsState.value to "6". Text is kept exactly as
            // typed with no parsing or checks, so "abc" in the jars or shelf-life field is stored
            // unchanged.
            var title by recipeTitleState
            var recipeShortDescription by recipeShortDescriptionState
            var recipeJars by recipeJarsState
            var recipeShelfLife by recipeShelfLifeState
            var recipeIngredients by recipeIngredientsState
            var recipeSteps by recipeStepsState
            var recipeSafetyNote by recipeSafetyNoteState

            // singleLine keeps Enter from inserting a line break and holds the first four fields
            // to one row.
            OutlinedTextField(
                value = title,
                onValueChange = { title = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Rezepttitel") },
                singleLine = true,
                colors = fieldColors()
            )
            // The same 8 dp gap separates every pair of fields.
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = recipeShortDescription,
                onValueChange = { recipeShortDescription = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Kurzbeschreibung") },
                singleLine = true,
                colors = fieldColors()
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = recipeJars,
                onValueChange = { recipeJars = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Gläser") },
                singleLine = true,
                colors = fieldColors()
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = recipeShelfLife,
                onValueChange = { recipeShelfLife = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Haltbarkeit") },
                singleLine = true,
                colors = fieldColors()
            )
            Spacer(Modifier.height(8.dp))
            // The field starts at least 100 dp tall and grows with its text up to 10 lines; longer
            // text scrolls inside the field. Because singleLine is not set, Enter adds a new line,
            // so each ingredient can sit on its own line.
            OutlinedTextField(
                value = recipeIngredients,
                onValueChange = { recipeIngredients = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                label = { Text("Zutaten") },
                maxLines = 10,
                colors = fieldColors()
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = recipeSteps,
                onValueChange = { recipeSteps = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                label = { Text("Zubereitung") },
                maxLines = 10,
                colors = fieldColors()
            )
            Spacer(Modifier.height(8.dp))
            // The safety note allows up to 3 lines but, unlike ingredients and steps, sets no
            // minimum height, so it starts at normal field height.
            OutlinedTextField(
                value = recipeSafetyNote,
                onValueChange = { recipeSafetyNote = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Sicherheitshinweis") },
                maxLines = 3,
                colors = fieldColors()
            )
        }
    }

    // Club text colour, accent border when focused, light surface border otherwise.
    @Composable
    private fun fieldColors() = OutlinedTextFieldDefaults.colors(
        focusedTextColor = clubText,
        unfocusedTextColor = clubText,
        focusedBorderColor = accentColor,
        unfocusedBorderColor = clubSurfaceLight
    )
}
