/*
 * Checks how cmsContentFromJson parses content: an empty document, values out of range, unknown
 * options, the internal chat style inheriting from the public one, and a round trip through
 * toJson. It also checks how loadCachedCmsContent and cacheCmsContent use SharedPreferences. Each
 * test compares whole data-class values, so a new field with a default changes what equality
 * expects. The cache test needs a real Context, which Robolectric supplies.
 */
package de.landedor.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CmsContentTest {
    @Test
    fun emptyDocumentGivesDefaults() {
        // An empty object must yield every field's default, and the title default is a fixed
        // non-empty string.
        val content = cmsContentFromJson(JSONObject("{}"))
        assertEquals("DEUTSCHER FUNKCLUB", content.appTitle)
        assertEquals("", content.appSubtitle)
        assertTrue(content.menu.isEmpty() && content.pages.isEmpty())
        assertEquals(CmsTheme(), content.theme)
        assertEquals(CmsChatStyle(), content.chatStyle)
        // With no internalChatStyle key, the internal style equals the default chat style with
        // only its title changed.
        assertEquals(CmsChatStyle(title = "Interner Chat"), content.internalChatStyle)
        assertEquals(CmsNewsStyle(), content.newsStyle)
    }

    @Test
    fun clampsAndUnknownOptionsFallBack() {
        // One document combines several faults: out-of-range numbers, unknown option strings, a
        // menu entry that is not an object, and a page whose value is a number.
        val content = cmsContentFromJson(JSONObject("""{
            "theme": {"cornerRadius": 40},
            "chatStyle": {"bubbleCornerRadius": 1, "buttonSize": "huge"},
            "newsStyle": {"cardScalePercent": 200, "cardCornerRadius": 99, "buttonShape": "star"},
            "menu": [{"id": "a", "title": "A", "buttonSize": "giant", "buttonShape": "circle"}, "no object",
                     {"id": "b", "type": "link", "visible": false, "parent": "preparation", "buttonSize": "large"}],
            "pages": {"p": {"title": "P", "blocks": [{"id": "x"}]}, "q": 3}
        }"""))
        // Out-of-range values are clamped rather than rejected: cornerRadius 40 becomes 26,
        // bubbleCornerRadius 1 becomes 4, cardScalePercent 200 becomes 140 and cardCornerRadius 99
        // becomes 30.
        assertEquals(26, content.theme.cornerRadius)
        assertEquals(4, content.chatStyle.bubbleCornerRadius)
        // Unknown options such as "huge", "star", "giant" and "circle" fall back to "standard" or
        // "theme", while a known size such as "large" is kept.
        assertEquals("standard", content.chatStyle.buttonSize)
        assertEquals(140, content.newsStyle.cardScalePercent)
        assertEquals(30, content.newsStyle.cardCornerRadius)
        assertEquals("theme", content.newsStyle.buttonShape)
        // The non-object entry is dropped. Item a gains the defaults type "info", visible true and
        // parent "home", while b keeps its own type, its false visibility and its parent.
        assertEquals(
            listOf(
                CmsMenuItem("a", "A", "", "info", "", true, "home", "", "standard", "theme", ""),
                CmsMenuItem("b", "", "", "link", "", false, "preparation", "", "large", "theme", ""),
            ),
            content.menu,
        )
        // Page q is dropped because its value is not an object, and a block without a type
        // defaults to "text".
        assertEquals(mapOf("p" to CmsPage("P", "", listOf(CmsBlock("x", "text")))), content.pages)
    }

    @Test
    fun internalChatStyleInheritsThePublicOne() {
        val content = cmsContentFromJson(JSONObject("""{
            "chatStyle": {"accent": "#112233", "text": "#FFFFFF"},
            "internalChatStyle": {"accent": "#445566"}
        }"""))
        // The internal style keeps its own accent but takes text from the public chatStyle, and
        // its title stays the internal default.
        assertEquals("Interner Chat", content.internalChatStyle.title)
        assertEquals("#445566", content.internalChatStyle.accent)
        assertEquals("#FFFFFF", content.internalChatStyle.text)
        val absent = cmsContentFromJson(JSONObject("""{"chatStyle": {"accent": "#112233"}}"""))
        assertEquals(absent.chatStyle.copy(title = "Interner Chat"), absent.internalChatStyle)
    }

    @Test
    fun toJsonThenParseGivesTheSameContent() {
        val content = defaultCmsContent().copy(
            appSubtitle = "Unterzeile",
            theme = CmsTheme(accent = "#00FF00", cornerRadius = 20),
            homeBackgroundImageUrl = "http://127.0.0.1/bg.png",
            newsStyle = CmsNewsStyle(cardScalePercent = 120, buttonShape = "pill"),
        )
        // Serialising with toJson, turning that into a string and parsing it again must keep every
        // field, including the in-range radius 20 and the percent 120.
        assertEquals(content, cmsContentFromJson(JSONObject(content.toJson().toString())))
    }

    @Test
    fun brokenCacheFallsBackToTheBuiltInContent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit() writes synchronously, so the corrupt entry is in place before loading. An
        // unparsable "published" value must give defaultCmsContent() instead of throwing.
        context.getSharedPreferences("cms_content", Context.MODE_PRIVATE).edit().putString("published", "[kaputt").commit()
        assertEquals(defaultCmsContent(), loadCachedCmsContent(context))
        val saved = defaultCmsContent().copy(appTitle = "GESPEICHERT")
        // A later save replaces the broken entry and must load back equal.
        cacheCmsContent(context, saved)
        assertEquals(saved, loadCachedCmsContent(context))
    }
}
