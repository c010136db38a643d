/*
 * Renders one recipe as a card whose state is all hoisted: the card owns nothing and only writes
 * into the MutableState holders it is given. Tapping the text writes the recipe id into the shared
 * selection. For user recipes, the edit button copies every field into the form states and raises
 * the dialog flag. The delete button only records the recipe in recipeToDelete, so any
 * confirmation or removal is left to whoever observes that state.
 */
package de.landedor.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of one recipe card: tapping the text selects the recipe; user recipes
 * additionally get edit and delete buttons that fill the shared dialog state.
 */
@Composable
internal fun PrepperRecipeCard(
    recipe: PrepperRecipe,
    isUserRecipe: Boolean,
    selectedRecipeId: MutableState<String>,
    index: Int,
    accentColor: Color,
    editingRecipe: MutableState<PrepperRecipe?>,
    recipeTitle: MutableState<String>,
    recipeShortDescription: MutableState<String>,
    recipeJars: MutableState<String>,
    recipeShelfLife: MutableState<String>,
    recipeIngredients: MutableState<String>,
    recipeSteps: MutableState<String>,
    recipeSafetyNote: MutableState<String>,
    showAddRecipeDialog: MutableState<Boolean>,
    recipeToDelete: MutableState<PrepperRecipe?>
) {
    // The 14dp padding applies inside the card, around both the text block and the button row.
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all the width left after the buttons, so long
            // titles wrap instead of pushing the buttons off. The click handler sits on this
            // column only, so tapping edit or delete does not also select the recipe.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { selectedRecipeId.value = recipe.id }
            ) {
            // index is zero-based and shown one higher, so index 0 renders as "1. <title>".
            Text("${index + 1}. ${recipe.title}", color = accentColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(6.dp))
                Text(recipe.shortDescription, color = clubText, fontSize = 13.sp)
                Spacer(modifier = Modifier.height(8.dp))
                Text("Haltbarkeit: ${recipe.shelfLife} • Gläser: ${recipe.jars}", color = accentColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            // Recipes that are not user recipes get no edit or delete buttons and stay read-only.
            if (isUserRecipe) {
                Row(
                    modifier = Modifier.padding(start = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                            // Ingredients and steps are lists joined with "\n", one entry per
                            // line. For example, ["Salt", "Water"] becomes "Salt\nWater", and an
                            // empty list becomes an empty string. All form states are filled in
                            // the same click as showAddRecipeDialog, so the dialog opens with the
                            // recipe already loaded.
                            IconButton(
                                onClick = {
                                    editingRecipe.value = recipe
                            recipeTitle.value = recipe.title
                            recipeShortDescription.value = recipe.shortDescription
                            recipeJars.value = recipe.jars
                            recipeShelfLife.value = recipe.shelfLife
                            recipeIngredients.value = recipe.ingredients.joinToString("\n")
                            recipeSteps.value = recipe.steps.joinToString("\n")
                            recipeSafetyNote.value = recipe.safetyNote
                                    showAddRecipeDialog.value = true
                                },
                        modifier = Modifier.size(32.dp)
                    ) {
                        // The 20dp icon sits inside a 32dp button, so a touch registers slightly
                        // outside the drawn icon.
                        androidx.compose.material3.Icon(
                            androidx.compose.material.icons.Icons.Default.Edit,
                            contentDescription = "Rezept bearbeiten",
                            tint = accentColor,
                            modifier = Modifier.size(20.dp)
                                )
                            }
                            // Only stores the recipe and does not remove it. The card stays
                            // visible until the owning list changes.
                            IconButton(
                                onClick = {
                            recipeToDelete.value = recipe
                                },
                        modifier = Modifier.size(32.dp)
                            ) {
                        // No tint is given, so this icon uses the default content color rather
                        // than accentColor like the edit icon.
                        androidx.compose.material3.Icon(
                            androidx.compose.material.icons.Icons.Default.Delete,
                            contentDescription = "Rezept löschen",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
        }
    }
}
