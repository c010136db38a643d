/*
 * Defines the CMS content model and converts it to and from JSON, with a built-in default and a
 * SharedPreferences cache. defaultCmsContent builds the fallback from the fixed infoPages,
 * scenarios and recipes. toJson and its private helpers serialize every field, and
 * cmsContentFromJson reads the same shape back, filling missing values and clamping or resetting
 * invalid ones. loadCachedCmsContent and cacheCmsContent store that JSON under one preferences
 * key, and the loader falls back to the default whenever nothing usable is stored.
 */
package de.landedor.app

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fields with defaults are the ones defaultCmsContent leaves unset; internalChatStyle starts
 * out differing from chatStyle only in its title.
 */
data class CmsContent(
    val appTitle: String,
    val appSubtitle: String,
    val menu: List<CmsMenuItem>,
    val pages: Map<String, CmsPage>,
    val updatedAt: String = "",
    val theme: CmsTheme = CmsTheme(),
    val homeBackgroundImageUrl: String = "",
    val chatStyle: CmsChatStyle = CmsChatStyle(),
    val internalChatStyle: CmsChatStyle = CmsChatStyle(title = "Interner Chat"),
    val newsStyle: CmsNewsStyle = CmsNewsStyle()
)

/** Leitet vollständige Standardinhalte aus den festen Artikeln und Ratgebern ab. */
internal fun defaultCmsContent(): CmsContent {
    /**
     * Each fixed info page becomes a CmsPage whose sections turn into text blocks with 1-based
     * ids, e.g. key cb and its second section give cb-text-2.
     */
    val pages = infoPages.mapValues { (key, page) ->
        CmsPage(page.title, page.intro, page.sections.mapIndexed { index, section ->
            CmsBlock("$key-text-${index + 1}", "text", section.heading, section.body)
        })
    }
    /**
     * Argument order is id, title, subtitle, type, target; items without a parent argument use the
     * constructor default, and the three checklist entries hang under preparation. Scenario and
     * recipe entries are appended after this list with ids such as scenario-0 and their list index
     * as target, under the parents scenarios and recipes; recipes show shelfLife as subtitle.
     */
    val menu = listOf(
        CmsMenuItem("club", "Infos zum Club", "Gemeinschaft, Ziele und Mitgliedschaft", "info", "club"),
        CmsMenuItem("cb", "Infos CB-Funk", "Kanäle, Reichweite und Ausrüstung", "info", "cb"),
        CmsMenuItem("amateur", "Infos Amateurfunk", "Lizenz, Rufzeichen und Betriebsarten", "info", "amateur"),
        CmsMenuItem("pmr", "Infos PMR plus Freenet", "Lizenzfreier Funk für Gruppen", "info", "pmr"),
        CmsMenuItem("notfunk", "Infos Notfunk", "Kommunikation bei Ausfällen", "info", "notfunk"),
        CmsMenuItem("warnings", "Aktuelle Warnung", "BBK/NINA, DWD und weitere offizielle Kanäle", "warnings", "warnings"),
        CmsMenuItem("preparation", "Vorbereitung", "Szenarien, Fahrzeug und Notfallkontakte", "preparation", "preparation"),
        CmsMenuItem("home_defense", "Home Defense", "Schutz von Menschen und Zuhause", "info", "home_defense"),
        CmsMenuItem("shelter", "Bunker und Schutzräume", "Auswahl, Ausstattung und Sicherheit", "info", "shelter"),
        CmsMenuItem("products", "Prepper-Produkte", "Ausrüstung nach Bereichen", "info", "products"),
        CmsMenuItem("recipes", "Prepper-Rezepte", "Einfache Gerichte aus Vorräten", "recipes", "recipes"),
        CmsMenuItem("bushcraft", "Bushcraft und Survival", "Wasser, Feuer, Schutz und Orientierung", "info", "bushcraft"),
        CmsMenuItem("partner", "Partner", "Kooperationen und Clubpartner", "info", "partner"),
        CmsMenuItem("contact", "Kontakt", "Kontakt, Impressum und Datenschutz", "info", "contact"),
        CmsMenuItem("scenarios", "Szenario-Checklisten", "Verhalten in elf unterschiedlichen Notlagen", "scenarios", "scenarios", parent = "preparation"),
        CmsMenuItem("vehicle", "Fahrzeug-Checkliste", "Ausrüstung für Panne, Wetter und Ausfall", "vehicle", "vehicle", parent = "preparation"),
        CmsMenuItem("contacts", "Notfallkontakte", "Wichtige Rufnummern schnell erreichbar", "contacts", "contacts", parent = "preparation"),
    ) + scenarios.mapIndexed { index, scenario ->
        CmsMenuItem("scenario-$index", scenario.title, scenario.subtitle, "scenario", index.toString(), parent = "scenarios")
    } + recipes.mapIndexed { index, recipe ->
        CmsMenuItem("recipe-$index", recipe.title, recipe.shelfLife, "recipe", index.toString(), parent = "recipes")
    }
    /**
     * Only the titles, menu and pages are set, so updatedAt, theme, home background image and all
     * styles keep their constructor defaults.
     */
    return CmsContent("DEUTSCHER FUNKCLUB", "Funkwissen · Gemeinschaft · Vorbereitung", menu, pages)
}

/**
 * Writes schemaVersion 1, which cmsContentFromJson does not read; the other key names mirror the
 * ones the parser reads.
 */
internal fun CmsContent.toJson(): JSONObject = JSONObject()
        .put("schemaVersion", 1)
        .put("appTitle", appTitle)
        .put("appSubtitle", appSubtitle)
        .put("homeBackgroundImageUrl", homeBackgroundImageUrl)
        .put("updatedAt", updatedAt)
        .put("theme", theme.toJson())
        .put("chatStyle", chatStyle.toJson())
        .put("internalChatStyle", internalChatStyle.toJson())
        .put("newsStyle", newsStyle.toJson())
        .put("menu", JSONArray().apply { menu.forEach { put(it.toJson()) } })
        .put("pages", JSONObject().apply {
            pages.forEach { (key, page) -> put(key, page.toJson()) }
        })

/**
 * Numbers are written as numbers so the parser's optInt reads them back; cornerRadius is written
 * unclamped and limited to 4..26 only when parsing.
 */
private fun CmsTheme.toJson(): JSONObject = JSONObject().apply {
    put("background", background); put("surface", surface); put("surfaceAlt", surfaceAlt); put("accent", accent); put("text", text); put("muted", muted); put("cornerRadius", cornerRadius)
}

/**
 * The same key names serve both chatStyle and internalChatStyle, and the parser reads both with
 * them.
 */
private fun CmsChatStyle.toJson(): JSONObject = JSONObject().apply {
    put("title", title); put("buttonTitle", buttonTitle); put("buttonSubtitle", buttonSubtitle); put("buttonImageUrl", buttonImageUrl); put("buttonSize", buttonSize); put("buttonShape", buttonShape); put("background", background); put("header", header); put("ownBubble", ownBubble); put("otherBubble", otherBubble); put("input", input); put("accent", accent); put("text", text); put("muted", muted); put("backgroundImageUrl", backgroundImageUrl); put("headerImageUrl", headerImageUrl); put("bubbleCornerRadius", bubbleCornerRadius)
}

/**
 * cardScalePercent and cardCornerRadius are written as given; the 75..140 and 4..30 limits apply
 * only when reading.
 */
private fun CmsNewsStyle.toJson(): JSONObject = JSONObject().apply {
    put("cardBackground", cardBackground); put("cardBorder", cardBorder); put("title", title); put("summary", summary); put("date", date); put("buttonBackground", buttonBackground); put("buttonText", buttonText); put("cardCornerRadius", cardCornerRadius); put("cardScalePercent", cardScalePercent); put("buttonSize", buttonSize); put("buttonShape", buttonShape)
}

/**
 * Every menu field is written, including visible and parent, so hidden and nested items keep their
 * place after parsing.
 */
private fun CmsMenuItem.toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("title", title)
        .put("subtitle", subtitle)
        .put("type", type)
        .put("target", target)
        .put("visible", visible)
        .put("parent", parent)
        .put("imageUrl", imageUrl)
        .put("buttonSize", buttonSize)
        .put("buttonShape", buttonShape)
        .put("backgroundImageUrl", backgroundImageUrl)

private fun CmsPage.toJson(): JSONObject = JSONObject()
        .put("title", title)
        .put("intro", intro)
        .put("backgroundImageUrl", backgroundImageUrl)
        .put("blocks", JSONArray().apply { blocks.forEach { put(it.toJson()) } })

private fun CmsBlock.toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("type", type)
        .put("heading", heading)
        .put("body", body)
        .put("imageUrl", imageUrl)
        .put("caption", caption)
        .put("linkUrl", linkUrl)

/**
 * Every value is read with opt calls and a fallback, so missing keys or wrongly typed entries
 * don't throw here. An absent menu or pages object gives an empty list or map, not the default
 * content.
 */
internal fun cmsContentFromJson(root: JSONObject): CmsContent {
    val menuJson = root.optJSONArray("menu") ?: JSONArray()
    val menu = buildList {
        for (i in 0 until menuJson.length()) {
            // Entries that are not JSON objects are skipped rather than failing the whole menu.
            val item = menuJson.optJSONObject(i) ?: continue
            // Missing fields default to type info, visible true and parent home; a buttonSize or
            // buttonShape outside its allowed keywords, e.g. huge, becomes standard or theme.
            add(CmsMenuItem(item.optString("id"), item.optString("title"), item.optString("subtitle"), item.optString("type", "info"), item.optString("target"), item.optBoolean("visible", true), item.optString("parent", "home"), item.optString("imageUrl"), item.optString("buttonSize", "standard").takeIf { it in setOf("compact","standard","large") } ?: "standard", item.optString("buttonShape", "theme").takeIf { it in setOf("theme","square","rounded","pill") } ?: "theme", item.optString("backgroundImageUrl")))
        }
    }
    val pagesJson = root.optJSONObject("pages") ?: JSONObject()
    val pages = buildMap {
        // A page value that is not an object is dropped, leaving no entry for that key.
        pagesJson.keys().forEach { key ->
            val page = pagesJson.optJSONObject(key) ?: return@forEach
            val blocksJson = page.optJSONArray("blocks") ?: JSONArray()
            val blocks = buildList {
                for (i in 0 until blocksJson.length()) {
                    val block = blocksJson.optJSONObject(i) ?: continue
                    // Blocks without a type default to text; other missing strings become empty.
                    add(CmsBlock(block.optString("id"), block.optString("type", "text"), block.optString("heading"), block.optString("body"), block.optString("imageUrl"), block.optString("caption"), block.optString("linkUrl")))
                }
            }
            put(key, CmsPage(page.optString("title"), page.optString("intro"), blocks, page.optString("backgroundImageUrl")))
        }
    }
    val themeJson = root.optJSONObject("theme")
    // Missing keys get the built-in dark palette; cornerRadius is clamped to 4..26, so 40 becomes
    // 26 and 0 becomes 4.
    val theme = CmsTheme(themeJson?.optString("background", "#0D0E10") ?: "#0D0E10", themeJson?.optString("surface", "#191B1F") ?: "#191B1F", themeJson?.optString("surfaceAlt", "#25282D") ?: "#25282D", themeJson?.optString("accent", "#F59E42") ?: "#F59E42", themeJson?.optString("text", "#F1F2F4") ?: "#F1F2F4", themeJson?.optString("muted", "#A7ABB2") ?: "#A7ABB2", (themeJson?.optInt("cornerRadius", 12) ?: 12).coerceIn(4, 26))
    val chatJson = root.optJSONObject("chatStyle")
    // Chat colours and image URLs default to empty strings when absent, and bubbleCornerRadius is
    // clamped to 4..30.
    val chatStyle = CmsChatStyle(chatJson?.optString("title", "Club-Chat") ?: "Club-Chat", chatJson?.optString("buttonTitle", "Club-Chat") ?: "Club-Chat", chatJson?.optString("buttonSubtitle", "Geschützter Chat für freigeschaltete Mitglieder") ?: "Geschützter Chat für freigeschaltete Mitglieder", chatJson?.optString("buttonImageUrl") ?: "", (chatJson?.optString("buttonSize", "standard") ?: "standard").takeIf { it in setOf("compact","standard","large") } ?: "standard", (chatJson?.optString("buttonShape", "theme") ?: "theme").takeIf { it in setOf("theme","square","rounded","pill") } ?: "theme", chatJson?.optString("background") ?: "", chatJson?.optString("header") ?: "", chatJson?.optString("ownBubble") ?: "", chatJson?.optString("otherBubble") ?: "", chatJson?.optString("input") ?: "", chatJson?.optString("accent") ?: "", chatJson?.optString("text") ?: "", chatJson?.optString("muted") ?: "", chatJson?.optString("backgroundImageUrl") ?: "", chatJson?.optString("headerImageUrl") ?: "", (chatJson?.optInt("bubbleCornerRadius", 12) ?: 12).coerceIn(4, 30))
    val internalJson = root.optJSONObject("internalChatStyle")
    // Without an internalChatStyle object the internal chat copies the public style and only
    // changes the title. With one, each missing key inherits the public value, e.g. an object
    // holding only accent #FF0000 changes just the accent, and the title falls back to Interner
    // Chat. An invalid size or shape keyword falls back to the public style's keyword, not to the
    // fixed default.
    val internalChatStyle = if (internalJson == null) chatStyle.copy(title = "Interner Chat") else CmsChatStyle(internalJson.optString("title", "Interner Chat"), internalJson.optString("buttonTitle", chatStyle.buttonTitle), internalJson.optString("buttonSubtitle", chatStyle.buttonSubtitle), internalJson.optString("buttonImageUrl", chatStyle.buttonImageUrl), internalJson.optString("buttonSize", chatStyle.buttonSize).takeIf { it in setOf("compact","standard","large") } ?: chatStyle.buttonSize, internalJson.optString("buttonShape", chatStyle.buttonShape).takeIf { it in setOf("theme","square","rounded","pill") } ?: chatStyle.buttonShape, internalJson.optString("background", chatStyle.background), internalJson.optString("header", chatStyle.header), internalJson.optString("ownBubble", chatStyle.ownBubble), internalJson.optString("otherBubble", chatStyle.otherBubble), internalJson.optString("input", chatStyle.input), internalJson.optString("accent", chatStyle.accent), internalJson.optString("text", chatStyle.text), internalJson.optString("muted", chatStyle.muted), internalJson.optString("backgroundImageUrl", chatStyle.backgroundImageUrl), internalJson.optString("headerImageUrl", chatStyle.headerImageUrl), internalJson.optInt("bubbleCornerRadius", chatStyle.bubbleCornerRadius).coerceIn(4, 30))
    val newsJson = root.optJSONObject("newsStyle")
    // cardScalePercent is clamped to 75..140, so 200 becomes 140, and cardCornerRadius to 4..30.
    val newsStyle = CmsNewsStyle(newsJson?.optString("cardBackground") ?: "", newsJson?.optString("cardBorder") ?: "", newsJson?.optString("title") ?: "", newsJson?.optString("summary") ?: "", newsJson?.optString("date") ?: "", newsJson?.optString("buttonBackground") ?: "", newsJson?.optString("buttonText") ?: "", (newsJson?.optInt("cardCornerRadius", 12) ?: 12).coerceIn(4, 30), (newsJson?.optInt("cardScalePercent", 100) ?: 100).coerceIn(75, 140), (newsJson?.optString("buttonSize", "standard") ?: "standard").takeIf { it in setOf("compact","standard","large") } ?: "standard", (newsJson?.optString("buttonShape", "theme") ?: "theme").takeIf { it in setOf("theme","square","rounded","pill") } ?: "theme")
    // appTitle falls back to the default club name; appSubtitle, updatedAt and
    // homeBackgroundImageUrl fall back to empty strings.
    return CmsContent(root.optString("appTitle", "DEUTSCHER FUNKCLUB"), root.optString("appSubtitle"), menu, pages, root.optString("updatedAt"), theme, root.optString("homeBackgroundImageUrl"), chatStyle, internalChatStyle, newsStyle)
}

/**
 * Reads the content last stored by cacheCmsContent; if no string is stored, or the stored one is
 * not a valid JSON object, defaultCmsContent is returned.
 */
internal fun loadCachedCmsContent(context: Context): CmsContent {
    val preferences = context.getSharedPreferences("cms_content", Context.MODE_PRIVATE)
    return preferences.getString("published", null)
        ?.let { raw -> runCatching { cmsContentFromJson(JSONObject(raw)) }.getOrNull() }
        ?: defaultCmsContent()
}

/**
 * Stores the full serialized content under the file and key that loadCachedCmsContent reads;
 * apply() writes asynchronously, so the data may not be on disk yet when this returns.
 */
internal fun cacheCmsContent(context: Context, content: CmsContent) {
    context.getSharedPreferences("cms_content", Context.MODE_PRIVATE)
        .edit()
        .putString("published", content.toJson().toString())
        .apply()
}
