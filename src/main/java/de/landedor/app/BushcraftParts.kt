package de.landedor.app

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A centred title with a back arrow at the start. */
@Composable
internal fun BushcraftCenteredTopBar(title: String, onBack: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(clubSurface).statusBarsPadding().padding(4.dp)) {
        Box(Modifier.align(Alignment.CenterStart)) { ModernBackButton(onClick = onBack) }
        Text(
            title,
            Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            color = clubText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

/** Bushcraft and survival: a menu of topics, each a list of guide cards. Back leaves a topic first. */
@Composable
internal fun BlackoutBushcraftSurvivalScreen(onBack: () -> Unit) {
    val currentRoute = remember { mutableStateOf<String?>(null) }
    val routes = listOf(
        "bushcraft_feuer" to "Feuer",
        "bushcraft_unterschlupf" to "Unterschlupf",
        "bushcraft_wasser_nahrung" to "Wasser & Nahrung",
        "bushcraft_werkzeuge_messer" to "Werkzeuge & Messer",
        "bushcraft_orientierung" to "Orientierung",
        "bushcraft_notfaelle" to "Notfälle",
        "bushcraft_ausruestung_checklisten" to "Ausrüstung & Checklisten",
    )
    val inSubMenu = currentRoute.value != null
    BackHandler(enabled = inSubMenu) { currentRoute.value = null }
    val title = routes.firstOrNull { it.first == currentRoute.value }?.second ?: "Bushcraft und Survival"
    Scaffold(topBar = { BushcraftTopBarContent(title, inSubMenu, currentRoute, onBack)() }, containerColor = clubBackground) {
        BushcraftScreenContent(inSubMenu, routes, currentRoute)(it)
    }
}

@Composable
internal fun BushcraftMenuButton(text: String, onClick: () -> Unit) {
    MainMenuGlowingTile(Modifier.fillMaxWidth().heightIn(min = 64.dp), clubOrange, clubCornerRadius, onClick) { MenuButtonContent(text) }
}

@Composable
private fun BushcraftCards(modifier: Modifier, cards: LazyListScope.() -> Unit) {
    LazyColumn(modifier, contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(10.dp), content = cards)
}

@Composable
internal fun BushcraftFireMakingContent(modifier: Modifier) {
    val context = LocalContext.current
    BushcraftCards(modifier) {
        item { with(BushcraftHandDrillItem(context, BushcraftVideoUrls.FIRE_HAND_DRILL)) { BushcraftHandDrillSection() } }
        item { with(BushcraftFerroRodItem(context, BushcraftVideoUrls.FIRE_FERRO_ROD)) { BushcraftFerroRodSection() } }
        item { FlintMethodItem(context, BushcraftVideoUrls.FIRE_FLINT_STEEL) }
        item { SunMethodItem(context, BushcraftVideoUrls.FIRE_SUN_LENS) }
    }
}

@Composable
internal fun BushcraftShelterBuildingContent(modifier: Modifier) = BushcraftCards(modifier) {
    item { BushcraftShelterIntroItem(this) }
    item { TarpLeanToItem(BushcraftVideoUrls.SHELTER_TARP_LEAN_TO) }
    item { DebrisHutItem(BushcraftVideoUrls.SHELTER_DEBRIS_HUT) }
    item { ShelterBuildingItem(BushcraftVideoUrls.SHELTER_LEAN_TO_NATURE) }
}

@Composable
internal fun BushcraftWaterFoodContent(modifier: Modifier) = BushcraftCards(modifier) {
    item { BushcraftWaterFoodIntroItem(this) }
    item { WaterFoodItem(BushcraftVideoUrls.WATER_FIND) }
    item { WaterPurifySection(BushcraftVideoUrls.WATER_PURIFY) }
    item { WildPlantsSection(BushcraftVideoUrls.WATER_WILD_PLANTS) }
    item { BushcraftFishItem(BushcraftVideoUrls.WATER_FISH_TRAPS)(this) }
}

@Composable
internal fun BushcraftToolsAndKnivesContent(modifier: Modifier) = BushcraftCards(modifier) {
    item { BushcraftToolsIntroItem(this) }
    item { with(BushcraftKnifeBasicsItem) { Item() } }
    item { with(BushcraftTechniquesItem) { Item() } }
}

@Composable
internal fun BushcraftOrientationContent(modifier: Modifier) = BushcraftCards(modifier) {
    item(content = MapCompassBasicsItem)
    item(content = MapCompassTechniquesItem)
    item(content = SunWatchOrientationItem)
}

@Composable
internal fun BushcraftEmergenciesContent(modifier: Modifier) = BushcraftCards(modifier) {
    item { BushcraftEmergencySignalsItem.invoke(this) }
}

@Composable
internal fun BushcraftGearChecklistsContent(modifier: Modifier) = BushcraftCards(modifier) {
    item { BushcraftGearIntroItem.invoke(this) }
    item { BushcraftOvernighterItem.invoke(this) }
    item { BushcraftLoadoutItem.invoke(this) }
}

@Composable
internal fun BushcraftSubPlaceholderContent(modifier: Modifier) = BushcraftCards(modifier) {
    item { BushcraftBodyText("Zu diesem Bereich gibt es noch keine Inhalte.") }
}

/** Card D "Notsignale": its video. */
internal object BushcraftEmergencySignalsBody {
    @Composable
    fun invoke(scope: ColumnScope) {
        BushcraftVideoLinkBlock(title = "Video ansehen: Notsignale (SOS/Alpines Notsignal)", url = BushcraftVideoUrls.EMERGENCY_SIGNALS)
    }
}

/** A titled guide card. */
@Composable
internal fun BushcraftSectionCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(clubCornerRadius),
        colors = CardDefaults.cardColors(containerColor = clubSurface),
        border = BorderStroke(1.dp, clubOrange.copy(alpha = 0.6f)),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = clubOrange, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

@Composable
internal fun BushcraftBodyText(text: String) {
    Text(text, color = clubText, fontSize = 14.sp, lineHeight = 20.sp)
}

@Composable
internal fun BushcraftBullet(text: String) {
    Row {
        Text("•  ", color = clubOrange, fontSize = 14.sp)
        Text(text, color = clubText, fontSize = 14.sp, lineHeight = 20.sp)
    }
}

@Composable
internal fun BushcraftStep(title: String, text: String) {
    Column(Modifier.padding(vertical = 2.dp)) {
        Text(title, color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(text, color = clubMuted, fontSize = 13.sp, lineHeight = 19.sp)
    }
}

/** A tile that opens the video, then its channel and the note that it leaves the app. */
@Composable
internal fun BushcraftVideoLinkBlock(
    title: String,
    url: String,
    channel: String = "",
    hint: String = "(YouTube)",
    note: String = "Hinweis: Externer Link, öffnet YouTube.",
) {
    val context = LocalContext.current
    MainMenuGlowingTile(
        Modifier.fillMaxWidth().heightIn(min = 56.dp),
        clubOrange,
        12.dp,
        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
        enableGlow = false,
        contentAlignment = Alignment.Center,
    ) { VideoLinkBlockContent(title) }
    Text(listOf(channel, hint).filter { it.isNotBlank() }.joinToString(" "), color = clubMuted, fontSize = 12.sp)
    Text(note, color = clubMuted, fontSize = 11.sp)
}

/** Home defense topics, each from a text block of the CMS page "home_defense"; an image block's link is a source of the topic before it. */
internal fun homeDefenseTopics(content: CmsContent): List<HomeDefenseTopic> {
    val page = content.pages["home_defense"] ?: defaultCmsContent().pages.getValue("home_defense")
    val topics = mutableListOf<HomeDefenseTopic>()
    for (block in page.blocks) {
        if (block.type != "image" && block.heading.isNotBlank()) {
            val section = HomeDefenseDetailSection(block.heading, listOf(block.body).filter { it.isNotBlank() }, emptyList(), emptyList())
            topics += HomeDefenseTopic(block.heading, Icons.Filled.Shield, page.intro, emptyList(), listOf(section))
        } else if (block.linkUrl.isNotBlank() && topics.isNotEmpty()) {
            val last = topics.removeAt(topics.lastIndex)
            topics += last.copy(sources = last.sources + HomeDefenseSourceLink(block.caption.ifBlank { block.linkUrl }, block.linkUrl))
        }
    }
    return topics
}

/** Home defense: its topics as tiles; a topic shows its intro, sources and sections. Back leaves a topic first. */
@Composable
internal fun BlackoutHomeDefenseScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val topics = remember { homeDefenseTopics(loadCachedCmsContent(context)) }
    val currentTopicTitle = remember { mutableStateOf<String?>(null) }
    val topic = topics.firstOrNull { it.title == currentTopicTitle.value }
    BackHandler(enabled = topic != null) { currentTopicTitle.value = null }
    Column(Modifier.fillMaxSize().background(clubBackground)) {
        BlackoutHomeDefenseTopBar(topic?.title ?: "Home Defense", topic != null, currentTopicTitle, onBack)
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 14.dp).scrollSafeBottom(),
            contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (topic == null) {
                items(topics) {
                    MainMenuGlowingTile(Modifier.fillMaxWidth().heightIn(min = 64.dp), clubOrange, clubCornerRadius, BlackoutHomeDefenseTopicAction(it, currentTopicTitle)) {
                        HomeDefenseMenuButtonContent(it)(this)
                    }
                }
            } else {
                item { HomeDefenseTopicIntroContent(topic) }
                items(topic.sources) { source ->
                    MainMenuGlowingTile(
                        Modifier.fillMaxWidth(), clubOrange, clubCornerRadius,
                        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(source.url))) },
                        enableGlow = false,
                    ) { HomeDefenseSourceButtonContent(source) }
                }
                items(topic.details.size) { HomeDefenseTopicItemContent(topic.details, it) }
            }
        }
    }
}
