/*
 * Checks the recipe list with its built-in and user recipes, and the product catalogue's shop
 * links and back handling. Scrolling matches a substring of the text, because list entries carry
 * numbers and longer text. User recipes are entered through the UI and read back with
 * loadUserRecipes on prepperPreferences. A key(generation) wrapper lets the test rebuild the
 * recipe screen from stored state alone.
 */
package de.landedor.app

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecipesProductsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Raising this discards the remembered state of whatever is composed inside key(generation).
     */
    private var generation by mutableIntStateOf(0)

    private fun scrollTo(text: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true))

    private fun field(label: String) = rule.onNode(hasText(label) and hasSetTextAction())

    @Test
    fun builtInRecipesOpenTheirDetail() {
        rule.setContent { PrepperRecipesScreen {} }
        // Scrolls down to the sixth built-in recipe, then back up to the third before opening it.
        scrollTo("6. Bohnen-Reis-Pfanne")
        scrollTo("3. Linsen-Topf")
        rule.onNodeWithText("3. Linsen-Topf").performClick()
        // A substring match is needed because this text is only part of a longer step.
        rule.onNodeWithText("Zwiebeln anbraten", substring = true).assertExists()
        scrollTo("Zurück zur Rezeptliste")
        rule.onNodeWithText("Zurück zur Rezeptliste").performClick()
        scrollTo("1. Brot aus der Pfanne")
    }

    @Test
    fun ownRecipesAreAddedKeptEditedAndDeleted() {
        rule.setContent { key(generation) { PrepperRecipesScreen {} } }
        rule.onNodeWithText("+ Eigenes Rezept").performClick()
        // Save stays disabled for an empty or whitespace-only title and becomes enabled once the
        // title has real text.
        rule.onNodeWithText("Speichern").assertIsNotEnabled()
        field("Rezepttitel").performTextReplacement("   ")
        rule.onNodeWithText("Speichern").assertIsNotEnabled()
        field("Rezepttitel").performTextReplacement("Apfelmus")
        // Ingredients entered one per line are stored as separate list elements, as the later
        // check of the stored ingredients shows.
        field("Zutaten").performTextReplacement("Äpfel\nZucker")
        rule.onNodeWithText("Speichern").assertIsEnabled().performClick()
        // Recomposing from scratch shows that the recipe comes from storage. It is numbered 7,
        // after the six built-in ones.
        generation++
        scrollTo("7. Apfelmus")
        rule.onNode(hasContentDescription("Rezept bearbeiten")).performClick()
        // Editing replaces the title in place rather than adding a second recipe, which the single
        // stored entry confirms.
        field("Rezepttitel").performTextReplacement("Apfelkompott")
        rule.onNodeWithText("Speichern").performClick()
        scrollTo("7. Apfelkompott")
        assertEquals(listOf("Apfelkompott"), loadUserRecipes(prepperPreferences(app)).map { it.title })
        assertEquals(listOf("Äpfel", "Zucker"), loadUserRecipes(prepperPreferences(app)).single().ingredients)
        rule.onNode(hasContentDescription("Rezept löschen")).performClick()
        // Deleting needs a confirming tap before the recipe disappears from both the list and
        // storage.
        rule.onNodeWithText("Löschen").performClick()
        rule.onNodeWithText("7. Apfelkompott").assertDoesNotExist()
        assertEquals(emptyList<PrepperRecipe>(), loadUserRecipes(prepperPreferences(app)))
    }

    @Test
    fun aProductOpensItsShopAndBackLeavesTheCategoryFirst() {
        var left = 0
        rule.setContent { BlackoutPrepperProductsScreen { left++ } }
        // Opening a category and then a product starts a view intent with that product's shop
        // link.
        rule.onNodeWithText("Kommunikation · Outdoor-Handys").performClick()
        rule.onNodeWithText("Blackview FORT 1 Outdoor Handy").performClick()
        val shop = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://www.amazon.de/dp/B0FF1KDGD8?tag=YOUR_AFFILIATE_TAG&linkCode=osi&th=1&psc=1", shop.dataString)
        // The first back press only closes the open category and returns to the category list,
        // without calling the screen's back callback. The second back press calls it.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.onNodeWithText("Kommunikation · CB-Funk").assertExists()
        assertEquals(0, left)
        rule.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, left)
    }
}
