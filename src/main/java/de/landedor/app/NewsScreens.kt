/*
 * Builds the news list and article screens in Compose. A menu-item check decides when news opens.
 * The list screen loads a feed through NewsClient and lays its articles out as styled cards, and
 * the article screen shows either a plain text layout or the article page in a WebView. The list
 * keeps its feed, loading flag and error message in remembered state and reloads whenever a
 * refresh counter changes, so the header icon and the retry button only bump that counter. Card
 * looks come from CmsNewsStyle through styleColor and clamped scale factors, and both screens
 * share NewsHeader.
 */
package de.landedor.app

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import java.util.Locale

/**
 * True for every item of type "news", and for a "link" item whose target, after trimming,
 * lowercasing with the root locale and dropping one trailing slash, equals one of two fixed
 * addresses that differ only in scheme. A target with spaces, capitals or a single trailing slash
 * still matches; two trailing slashes do not.
 */
fun CmsMenuItem.opensFunkclubNews(): Boolean =
    (type == "news") || (
        type == "link" && (
            target.trim()
                .lowercase(Locale.ROOT)
                .removeSuffix("/") == "https://www.radio-verein.example/aktuelle-news.html" ||
                target.trim()
                    .lowercase(Locale.ROOT)
                    .removeSuffix("/") == "http://www.radio-verein.example/aktuelle-news.html"
            )
        )

/**
 * Shows a spinner, an error page or the article list, chosen from three state values that the
 * LaunchedEffect below fills in. A tapped card is passed to onArticle unchanged.
 */
@Composable
fun FunkclubNewsScreen(
    title: String,
    style: CmsNewsStyle,
    onBack: () -> Unit,
    onArticle: (FunkclubNewsArticle) -> Unit,
) {
    val context = LocalContext.current
    // Bumping this counter is the only way to reload, because the effect below is keyed on it.
    var refreshKey by remember { mutableIntStateOf(0) }
    // Keeps the last loaded feed; a failed reload never clears it.
    var feed by remember { mutableStateOf<FunkclubNewsFeed?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }

    // Runs on first composition and again after each counter change; Compose cancels a running
    // load when the key changes.
    LaunchedEffect(refreshKey) {
        loading = true
        error = null
        runCatching { NewsClient.load(context) }
            .onSuccess { feed = it }
            .onFailure { error = "Die News konnten gerade nicht geladen werden." }
        // Reset after both success and failure, so the refresh icon is enabled again either way.
        loading = false
    }

    Column(Modifier.fillMaxSize().background(clubBackground)) {
        NewsHeader(title, onBack) {
            // Disabled while a load runs, so taps cannot start overlapping reloads.
            IconButton(onClick = { refreshKey += 1 }, enabled = !loading) {
                NewsRefreshButton.icon()
            }
        }
        when {
            // The spinner appears only before any feed exists; during a refresh the old list stays
            // on screen.
            loading && feed == null -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                CircularProgressIndicator(color = clubOrange)
            }
            // The error page appears only when nothing was ever loaded; after a failed refresh the
            // old feed stays visible.
            error != null && feed == null -> Column(
                Modifier.fillMaxSize().padding(24.dp),
                Arrangement.Center,
                Alignment.CenterHorizontally,
            ) {
                Text(error.orEmpty(), color = clubText)
                Spacer(Modifier.height(14.dp))
                Button(onClick = { refreshKey += 1 }, content = NewsRetryButton.label)
            }
            else -> BoxWithConstraints(Modifier.fillMaxSize()) {
                // Nothing to show until a feed has been loaded
                val current = feed ?: return@BoxWithConstraints
                // Clamps the percentage before scaling: 200 gives 1.4, 50 gives 0.75, 100 gives
                // 1.0.
                val scaleBase = style.cardScalePercent.coerceIn(75, 140) / 100f
                // Switches to a grid on screens at least 700dp wide. The minimum cell width is
                // 340dp times the scale, so 255dp at scale 0.75.
                if (maxWidth >= 700.dp) {
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive((340f * scaleBase).dp),
                        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
                        contentPadding = PaddingValues(20.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp),
                        horizontalArrangement = Arrangement.spacedBy(18.dp),
                    ) {
                        // The status row spans every column, so it sits alone above the cards.
                        item(span = { GridItemSpan(maxLineSpan) }, content = feedStatusGridItem(current))
                        // Articles are keyed by id, so ids must be unique within a feed, as lazy
                        // layouts require distinct keys.
                        items(
                            count = current.articles.size,
                            key = NewsLazyKey({ it.id }, current.articles),
                            contentType = NewsLazyContentType(NewsLazyNullContentType, current.articles),
                        ) { with(NewsLazyGridItemContent(current.articles, style, onArticle)) { invoke(it) } }
                    }
                } else {
                    // Single-column layout for narrow screens, with tighter padding and spacing
                    // than the grid.
                    LazyColumn(
                        Modifier.fillMaxSize().navigationBarsPadding(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        item(content = feedStatusItem(current))
                        items(
                            count = current.articles.size,
                            key = NewsLazyKey({ it.id }, current.articles),
                            contentType = NewsLazyContentType(NewsLazyNullContentType, current.articles),
                        ) { with(NewsLazyItemContent(current.articles, style, onArticle)) { invoke(it) } }
                    }
                }
            }
        }
    }
}

/**
 * Shows the article count and whether the feed is a saved copy (stale) or a fresh one.
 */
@Composable
internal fun NewsFeedStatus(feed: FunkclubNewsFeed) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("${feed.articles.size} Beiträge", color = clubText, fontWeight = FontWeight.Bold)
        Text(
            if (feed.stale) "Gespeicherter Stand – die Webseite ist vorübergehend nicht erreichbar."
            else "Automatisch von der Webseite des Radiovereins aktualisiert.",
            color = clubMuted,
            fontSize = 12.sp,
        )
    }
}

@Composable
internal fun FunkclubNewsCard(
    article: FunkclubNewsArticle,
    style: CmsNewsStyle,
    onClick: () -> Unit,
) {
    // Uses the same 75–140 percent clamp as the list screen, so cards and grid cells scale
    // together.
    val scale = style.cardScalePercent.coerceIn(75, 140) / 100f
    // Each style colour goes through styleColor with a club colour as its fallback.
    val cardBackground = styleColor(style.cardBackground, clubSurface)
    val border = styleColor(style.cardBorder, clubOrange)
    val titleColor = styleColor(style.title, clubText)
    val summaryColor = styleColor(style.summary, clubMuted)
    val dateColor = styleColor(style.date, clubOrange)
    val buttonBackground = styleColor(style.buttonBackground, clubOrange)
    val buttonText = styleColor(style.buttonText, clubBackground)
    // Unknown or empty shape names fall back to the shared club corner radius.
    val buttonShape = when (style.buttonShape) {
        "square" -> RoundedCornerShape(4.dp)
        "rounded" -> RoundedCornerShape(18.dp)
        "pill" -> RoundedCornerShape(32.dp)
        else -> RoundedCornerShape(clubCornerRadius)
    }
    // Padding grows with the scale: "large" at scale 1.2 gives 24dp horizontal and 15.6dp
    // vertical.
    val buttonPadding = when (style.buttonSize) {
        "compact" -> PaddingValues(horizontal = (13f * scale).dp, vertical = (7f * scale).dp)
        "large" -> PaddingValues(horizontal = (20f * scale).dp, vertical = (13f * scale).dp)
        else -> PaddingValues(horizontal = (16f * scale).dp, vertical = (10f * scale).dp)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(style.cardCornerRadius.coerceIn(4, 30).dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground),
        border = BorderStroke(1.dp, border),
    ) {
        Column {
            // The image is drawn only for a non-blank URL. Its height is 190dp times the scale,
            // and it is cropped to fill the width.
            if (article.imageUrl.isNotBlank()) {
                AsyncImage(
                    model = article.imageUrl,
                    contentDescription = article.title,
                    modifier = Modifier.fillMaxWidth().height((190f * scale).dp),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(Modifier.padding((16f * scale).dp), verticalArrangement = Arrangement.spacedBy((9f * scale).dp)) {
                Text(article.date, color = dateColor, fontWeight = FontWeight.Bold, fontSize = (12f * scale).sp)
                Text(article.title, color = titleColor, fontSize = (19f * scale).sp, fontWeight = FontWeight.Bold)
                // The summary is skipped when blank and cut off after five lines.
                if (article.summary.isNotBlank()) {
                    Text(
                        article.summary,
                        color = summaryColor,
                        fontSize = (14f * scale).sp,
                        lineHeight = (20f * scale).sp,
                        maxLines = 5,
                    )
                }
                // Placed at the end edge of the card, and the whole click goes to onClick.
                Button(
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.End),
                    shape = buttonShape,
                    colors = ButtonDefaults.buttonColors(containerColor = buttonBackground, contentColor = buttonText),
                    contentPadding = buttonPadding,
                    content = readMoreLabel(scale),
                )
            }
        }
    }
}

/**
 * Shows a text layout when the article has no URL; otherwise it loads the page into a WebView with
 * a spinner on top.
 */
@Composable
fun FunkclubNewsArticleScreen(
    article: FunkclubNewsArticle,
    onBack: () -> Unit,
) {
    // Keyed on the article id, so a different article gets fresh state. It starts true only when
    // there is a page to load.
    val loading = remember(article.id) { mutableStateOf(article.url.isNotBlank()) }
    Column(Modifier.fillMaxSize().background(clubBackground)) {
        NewsHeader(article.title, onBack)
        // Without a URL, the image, date, title and summary are shown in a list capped at 900dp
        // wide and centred.
        if (article.url.isBlank()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .widthIn(max = 900.dp)
                    .align(Alignment.CenterHorizontally)
                    .navigationBarsPadding(),
                contentPadding = PaddingValues(18.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The image row is added only when an image URL exists; the other three rows are
                // always present.
                if (article.imageUrl.isNotBlank()) item(content = articleImageItem(article))
                item(content = articleDateItem(article))
                item(content = articleTitleItem(article))
                item(content = articleSummaryItem(article))
            }
        } else {
            Box(Modifier.fillMaxSize()) {
                // The factory builds and configures the WebView when the view is first created,
                // and the URL is loaded there.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { viewContext ->
                        WebView(viewContext).apply {
                            setBackgroundColor(android.graphics.Color.rgb(13, 14, 16))
                            // Scripts and DOM storage are turned on, so pages that need them can
                            // render.
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.loadsImagesAutomatically = true
                            // The client receives the same loading state that controls the spinner
                            // below.
                            webViewClient = ArticleWebViewClient(loading)
                            loadUrl(article.url)
                        }
                    },
                )
                // The spinner stays over the WebView for as long as the loading state is true.
                if (loading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).size(42.dp),
                        color = clubOrange,
                    )
                }
            }
        }
    }
}

/**
 * Top bar shared by both screens: a back button, then the title taking the remaining width, up to
 * two lines.
 */
@Composable
private fun NewsHeader(
    title: String,
    onBack: () -> Unit,
    actions: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(clubSurface)
            .statusBarsPadding()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button always calls onBack; what happens next is up to the caller.
        IconButton(onClick = onBack, content = NewsBackButton.icon)
        Text(
            title,
            Modifier.weight(1f),
            color = clubText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
        )
        // Extra controls such as refresh go at the end of the bar; when none are given, the bar
        // has only back and title.
        actions?.invoke()
    }
}

/**
 * Passes the style string and the fallback to parseThemeColor, so every card colour comes through
 * one place.
 */
@Composable
private fun styleColor(value: String, fallback: Color): Color = parseThemeColor(value, fallback)
