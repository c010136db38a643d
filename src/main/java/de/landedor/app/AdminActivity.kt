/*
 * Lets a signed-in administrator edit the app's CMS menu and pages in Compose screens and publish
 * them. AdminActivity hosts AdminApp, which owns all session state and picks the login, loading,
 * menu or page screen from it. That state is the token kept in the "cms_admin" preferences, the
 * loaded CmsContent, the page being edited, messages and busy flags. Editors never change content
 * in place; they hand a modified copy back through onContentChange, and only save() sends it to
 * the server and caches the reply. The PIN dialog changes the admin PIN first on the chat side,
 * then on the server, and restores the chat PIN if the server step fails.
 */
package de.landedor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

/**
 * Dark palette shared by every admin screen and by the MaterialTheme set up in AdminActivity, so
 * fields, buttons and theme colors match.
 */
internal val AdminBackground = Color(0xFF0D0E10)
internal val AdminSurface = Color(0xFF191B1F)
internal val AdminOrange = Color(0xFFF59E42)
internal val AdminText = Color(0xFFF1F2F4)
internal val AdminMuted = Color(0xFFA7ABB2)

/**
 * Wrapper over OutlinedTextField that passes every argument straight through and only fixes the
 * colors: white text and labels on AdminSurface, an orange border when focused and faded white
 * variants when disabled.
 */
@Composable
internal fun AdminOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = {
            Text(
                text = label,
                color = Color.White
            )
        },
        modifier = modifier,
        singleLine = singleLine,
        minLines = minLines,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            disabledTextColor = Color.White.copy(alpha = 0.65f),

            focusedContainerColor = AdminSurface,
            unfocusedContainerColor = AdminSurface,
            disabledContainerColor = AdminSurface,

            cursorColor = Color.White,

            focusedBorderColor = AdminOrange,
            unfocusedBorderColor = Color.White.copy(alpha = 0.72f),
            disabledBorderColor = Color.White.copy(alpha = 0.35f),

            focusedLabelColor = Color.White,
            unfocusedLabelColor = Color.White,
            disabledLabelColor = Color.White.copy(alpha = 0.65f)
        )
    )
}

/**
 * Outlined-button colors with white content so the buttons stay readable on the dark background;
 * disabled content is dimmed to 55 % alpha.
 */
@Composable
internal fun adminOutlinedButtonColors() = ButtonDefaults.outlinedButtonColors(
    contentColor = Color.White,
    disabledContentColor = Color.White.copy(alpha = 0.55f)
)


/**
 * Session root of the admin area. The token starts from the stored preference, so a user who did
 * not log out goes straight to loading content; login, logout and the PIN change are the places
 * that write it.
 */
@Composable
fun AdminApp(onBack: () -> Unit) {
    val context = LocalContext.current
    // Same preference file and key that hasCmsAdminSession reads, so its answer follows login and
    // logout here.
    val preferences = remember { context.getSharedPreferences("cms_admin", Context.MODE_PRIVATE) }
    val scope = rememberCoroutineScope()
    // Kept as a MutableState object as well as a delegated var, because adminAppLogin receives the
    // holder itself rather than the current value.
    val tokenState = remember { mutableStateOf(preferences.getString("token", "") ?: "") }
    var token by tokenState
    var content by remember { mutableStateOf<CmsContent?>(null) }
    var editingPage by remember { mutableStateOf<String?>(null) }
    // Starts true when a stored token exists, since the effect below loads content at once;
    // loadingState and messageState are also handed to adminAppLogin as holders.
    val loadingState = remember { mutableStateOf(token.isNotBlank()) }
    var loading by loadingState
    var saving by remember { mutableStateOf(false) }
    val messageState = remember { mutableStateOf<String?>(null) }
    var message by messageState
    var showPinChange by remember { mutableStateOf(false) }
    var changingPin by remember { mutableStateOf(false) }
    var pinChangeError by remember { mutableStateOf<String?>(null) }

    // Clears the session in memory and on disk; with token blank the when below shows the login
    // screen again, and content set to null makes the next login reload from the server.
    fun logout() {
        token = ""
        content = null
        editingPage = null
        preferences.edit().remove("token").apply()
        // Firebase is signed out as well, so the chat side loses its admin session together with
        // the CMS one.
        FirebaseAuth.getInstance().signOut()
    }

    // Publishes the whole current content with the session token; without loaded content it does
    // nothing. The server's reply, not the local copy, becomes the new content and is cached, so
    // the editor shows what was stored.
    fun save() {
        val current = content ?: return
        scope.launch {
            saving = true
            message = null
            runCatching { CmsClient.saveContent(token, current) }
                .onSuccess {
                    content = it
                    cacheCmsContent(context, it)
                    message = "Änderungen wurden für alle Nutzer veröffentlicht."
                }
                .onFailure { message = it.message ?: "Speichern fehlgeschlagen." }
            // Reset after both outcomes, since runCatching keeps an exception from skipping this
            // line.
            saving = false
        }
    }

    // Order matters: the login with the old PIN comes first, so if it throws, neither PIN has been
    // touched. Then the chat PIN is changed, then the server PIN. Any exception ends in the outer
    // catch, which shows its message in the dialog and leaves the dialog open.
    fun changeAdminPin(oldPin: String, newPin: String) {
        scope.launch {
            changingPin = true
            pinChangeError = null
            try {
                // Fresh token made with the fixed admin user name and the old PIN rather than the
                // session token, so the old PIN is checked by the server before anything changes.
                val adminToken = CmsClient.login("Mustermann", oldPin)
                changeFunkclubFirebaseAdminPin(oldPin, newPin)
                val newToken = try {
                    CmsClient.changeAdminPin(adminToken, oldPin, newPin)
                } catch (e: Exception) {
                    // Restore the chat PIN when the server rejects the change
                    runCatching { changeFunkclubFirebaseAdminPin(newPin, oldPin) }
                    // Rethrown after the restore attempt; a failing restore is swallowed by
                    // runCatching, so the server's error is the one the dialog shows.
                    throw e
                }
                // The token returned by the server replaces the session token in memory and in
                // preferences. Changing token restarts the LaunchedEffect below, which returns at
                // once because content is already loaded.
                token = newToken
                preferences.edit().putString("token", newToken).apply()
                showPinChange = false
                message = "Administrator-PIN wurde auf dem Server geändert."
            } catch (e: Exception) {
                pinChangeError = e.message ?: "Administrator-PIN konnte nicht geändert werden."
            }
            // Cleared on success and failure alike, which re-enables the dialog buttons and lets
            // the dialog be dismissed again.
            changingPin = false
        }
    }

    // Keyed on token, so it runs at first composition and again after every login, logout or PIN
    // change. It loads only when a token exists and nothing is loaded yet; after a load failure
    // content stays null, so the loading screen shows the message until token changes.
    LaunchedEffect(token) {
        if (token.isBlank() || content != null) return@LaunchedEffect
        loading = true
        runCatching { CmsClient.loadContent() }
            .onSuccess {
                content = it
                cacheCmsContent(context, it)
            }
            .onFailure { message = "Inhalte konnten nicht geladen werden: ${it.message}" }
        loading = false
    }

    when {
        // Checked in this order: no token always means login; a token without content means
        // loading; then the page editor if a page was chosen, else the menu. The login callback
        // passes the state holders to adminAppLogin, and a token written there starts the load
        // effect above.
        token.isBlank() -> AdminLogin(message, loading, onBack) { user, password ->
            scope.launch { adminAppLogin(user, password, preferences, loadingState, messageState, tokenState) }
        }
        loading || content == null -> LoadingAdmin(message, onBack)
        // editingPage holds the id chosen in the menu editor and is the key into content.pages;
        // both !! are covered, editingPage by this branch's condition and content by the branch
        // before it.
        editingPage != null -> AdminPageEditor(
            pageName = editingPage!!,
            content = content!!,
            token = token,
            message = message,
            onContentChange = { content = it },
            onMessage = { message = it },
            onBack = { editingPage = null },
            onSave = ::save,
            saving = saving
        )
        else -> AdminMenuEditor(
            content = content!!,
            message = message,
            saving = saving,
            onContentChange = { content = it },
            onEditPage = { editingPage = it },
            onSave = ::save,
            onShowPinChange = {
                pinChangeError = null
                showPinChange = true
            },
            onLogout = ::logout,
            onBack = onBack
        )
    }

    // Composed after the screens so the dialog overlays whichever one is showing; dismissing is
    // ignored while a change is running.
    if (showPinChange) {
        AdminPinChangeDialog(
            loading = changingPin,
            error = pinChangeError,
            onDismiss = { if (!changingPin) showPinChange = false },
            onConfirm = ::changeAdminPin
        )
    }
}

/**
 * Collects the old PIN and the new PIN twice and validates them locally before calling onConfirm;
 * the server error passed in as error shows only while no local validation message is set. Its
 * fields are remembered inside the dialog, so closing and reopening it starts them empty.
 */
@Composable
private fun AdminPinChangeDialog(
    loading: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit
) {
    var oldPin by remember { mutableStateOf("") }
    var newPin by remember { mutableStateOf("") }
    var confirmation by remember { mutableStateOf("") }
    var validationError by remember { mutableStateOf<String?>(null) }
    // NumberPassword asks for a digit keypad with masked input; the onValueChange filters below
    // still strip anything that is not a digit.
    val pinKeyboard = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Administrator-PIN ändern") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(
                    "Der neue PIN gilt danach für die App-Verwaltung und den Chat-Administrator.",
                    color = AdminMuted,
                    fontSize = 13.sp
                )
                // Each field keeps digits only and at most 12 of them, e.g. pasting
                // "12a34567890123" leaves "123456789012"; any edit clears the local error, so the
                // server error, if any, shows again.
                AdminOutlinedTextField(
                    value = oldPin,
                    onValueChange = { oldPin = it.filter(Char::isDigit).take(12); validationError = null },
                    label = "Bisheriger PIN",
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = pinKeyboard,
                    modifier = Modifier.fillMaxWidth()
                )
                AdminOutlinedTextField(
                    value = newPin,
                    onValueChange = { newPin = it.filter(Char::isDigit).take(12); validationError = null },
                    label = "Neuer PIN",
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = pinKeyboard,
                    modifier = Modifier.fillMaxWidth()
                )
                AdminOutlinedTextField(
                    value = confirmation,
                    onValueChange = { confirmation = it.filter(Char::isDigit).take(12); validationError = null },
                    label = "Neuen PIN wiederholen",
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = pinKeyboard,
                    modifier = Modifier.fillMaxWidth()
                )
                (validationError ?: error)?.let { Text(it, color = Color(0xFFFF8A80), fontSize = 13.sp) }
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    validationError = when {
                        // First failing rule wins: an old PIN "1234" has 4 digits and stops here;
                        // a new "12345" with confirmation "12346" passes the length checks and
                        // fails the match; equal 5-digit new and old PINs end at the last rule.
                        oldPin.length !in 5..12 -> "Bitte den bisherigen PIN vollständig eingeben."
                        newPin.length !in 5..12 -> "Der neue PIN muss aus 5 bis 12 Ziffern bestehen."
                        newPin != confirmation -> "Die beiden neuen PIN-Eingaben stimmen nicht überein."
                        newPin == oldPin -> "Der neue PIN muss sich vom bisherigen PIN unterscheiden."
                        else -> null
                    }
                    if (validationError == null) onConfirm(oldPin, newPin)
                },
                enabled = !loading,
                colors = ButtonDefaults.buttonColors(containerColor = AdminOrange, contentColor = AdminBackground)
            ) {
                // While a change runs the label becomes a spinner and the button is disabled, so a
                // second tap cannot start a parallel change.
                if (loading) CircularProgressIndicator(Modifier.size(20.dp), color = AdminBackground, strokeWidth = 2.dp)
                else Text("Speichern")
            }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !loading) { Text("Abbrechen") } },
        containerColor = AdminSurface
    )
}

/**
 * Login form; the user name field starts prefilled and the password empty, and the button stays
 * disabled while a login runs or while either field is blank.
 */
@Composable
private fun AdminLogin(
    message: String?,
    loading: Boolean,
    onBack: () -> Unit,
    onLogin: (String, String) -> Unit
) {
    var username by remember { mutableStateOf("Mustermann") }
    var password by remember { mutableStateOf("") }
    Column(
        Modifier
            .fillMaxSize()
            .background(AdminBackground)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        AdminHeader("Administrator-Anmeldung", onBack)
        Column(
            Modifier
                .widthIn(max = 720.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Nur Administratoren können Inhalte und Bilder verändern.", color = AdminMuted)
            AdminOutlinedTextField(
                value = username,
                onValueChange = { username = it },
                label = "Benutzername",
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            AdminOutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = "Passwort",
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth()
            )
            // message is shared with the rest of AdminApp, so an error written through
            // messageState during login appears here.
            message?.let { Text(it, color = Color(0xFFFF8A80)) }
            // The user name is trimmed before use; the password is passed exactly as typed.
            Button(
                onClick = { onLogin(username.trim(), password) },
                enabled = !loading && username.isNotBlank() && password.isNotBlank(),
                colors = ButtonDefaults.buttonColors(containerColor = AdminOrange, contentColor = AdminBackground)
            ) {
                if (loading) CircularProgressIndicator(Modifier.height(20.dp), color = AdminBackground, strokeWidth = 2.dp)
                else Text("Anmelden")
            }
        }
    }
}

/**
 * Spinner screen shown while content loads, with a message such as a load failure under it. It
 * sets no background of its own, so the Surface color from AdminActivity shows through.
 */
@Composable
private fun LoadingAdmin(message: String?, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AdminHeader("App bearbeiten", onBack)
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Top, Alignment.CenterHorizontally) {
            CircularProgressIndicator(color = AdminOrange)
            message?.let { Text(it, Modifier.padding(top = 16.dp), color = AdminText) }
        }
    }
}

/**
 * List editor for the top-level menu: every change is built as a new menu list and passed up
 * through onContentChange, and nothing is published until onSave.
 */
@Composable
private fun MenuEditor(
    content: CmsContent,
    message: String?,
    saving: Boolean,
    onContentChange: (CmsContent) -> Unit,
    onEditPage: (String) -> Unit,
    onSave: () -> Unit,
    onShowPinChange: () -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit
) {
    // Centers the list on screens wider than 1000 dp
    val horizontalPadding = ((LocalConfiguration.current.screenWidthDp - 1000).coerceAtLeast(0) / 2).dp

    // Replaces the entry at index with an edited copy; index comes from itemsIndexed, so it
    // matches the list being shown.
    fun updateItem(index: Int, item: CmsMenuItem) {
        val updated = content.menu.toMutableList().also { it[index] = item }
        onContentChange(content.copy(menu = updated))
    }

    // Swaps neighbours by remove and reinsert: in [a, b, c], moving index 2 by -1 gives target 1,
    // removing c and inserting it at 1 yields [a, c, b]. A target outside the list, as when moving
    // the first entry up, changes nothing.
    fun move(index: Int, direction: Int) {
        val target = index + direction
        if (target !in content.menu.indices) return
        val updated = content.menu.toMutableList()
        val moved = updated.removeAt(index)
        updated.add(target, moved)
        onContentChange(content.copy(menu = updated))
    }

    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(AdminBackground)
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = horizontalPadding),
        contentPadding = PaddingValues(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            AdminHeader(
                title = "Menü",
                onBack = onBack,
                actions = {
                    TextButton(onClick = onShowPinChange) { Text("PIN", color = AdminText) }
                    TextButton(onClick = onLogout) { Text("Abmelden", color = AdminText) }
                    TextButton(onClick = onSave, enabled = !saving) { Text("Speichern", color = AdminOrange) }
                }
            )
        }
        // A new entry gets the first menu id no current entry uses, plus a default title, and is
        // appended at the end.
        item {
            Button(onClick = {
                onContentChange(content.copy(menu = content.menu + CmsMenuItem(nextMenuId(content), "Neuer Menüpunkt", "", "page", "")))
            }) { Text("Menüpunkt hinzufügen") }
        }
        itemsIndexed(content.menu) { index, item ->
            Row(Modifier.fillMaxWidth().background(AdminSurface).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                AdminOutlinedTextField(
                    value = item.title,
                    onValueChange = { updateItem(index, item.copy(title = it)) },
                    label = "Name",
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // The pencil opens the page editor with this item's id as the page key.
                IconButton(onClick = { onEditPage(item.id) }) { Text("✎", color = AdminText) }
                IconButton(onClick = { move(index, -1) }) { Text("↑", color = AdminText) }
                IconButton(onClick = { move(index, 1) }) { Text("↓", color = AdminText) }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onSave, enabled = !saving) { Text("Änderungen speichern") }
                OutlinedButton(onClick = onShowPinChange, colors = adminOutlinedButtonColors()) { Text("Administrator-PIN ändern") }
                message?.let { Text(it, color = AdminMuted) }
            }
        }
    }
}

/**
 * Edits one page's title and blocks, text or image, and adds new ones; like the menu editor it
 * only passes changed copies of content upward. Images are uploaded at once, but the message tells
 * the admin they become visible to others only after saving.
 */
@Composable
private fun PageEditor(
    pageName: String,
    content: CmsContent,
    token: String,
    message: String?,
    onContentChange: (CmsContent) -> Unit,
    onMessage: (String?) -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    saving: Boolean
) {
    val context = LocalContext.current
    // Centers the list on screens wider than 1000 dp
    val horizontalPadding = ((LocalConfiguration.current.screenWidthDp - 1000).coerceAtLeast(0) / 2).dp
    val scope = rememberCoroutineScope()
    val page = content.pages[pageName] ?: CmsPage("", "", emptyList())
    var uploadingImage by remember { mutableStateOf(false) }
    // Tracks the newest content across recompositions, so the upload callback below, which
    // finishes later, merges into current content instead of the content from when the picker
    // returned.
    val latestContent by rememberUpdatedState(content)

    // Map plus a pair replaces the entry under pageName or adds it, so the first edit of a missing
    // page creates it.
    fun updatePage(updated: CmsPage) {
        onContentChange(content.copy(pages = content.pages + (pageName to updated)))
    }

    fun updateBlock(index: Int, block: CmsBlock) {
        val updated = page.blocks.toMutableList().also { it[index] = block }
        updatePage(page.copy(blocks = updated))
    }

    fun move(index: Int, direction: Int) {
        val target = index + direction
        if (target !in page.blocks.indices) return
        val updated = page.blocks.toMutableList()
        val moved = updated.removeAt(index)
        updated.add(target, moved)
        updatePage(page.copy(blocks = updated))
    }

    // GetContent gives null when the user backs out, which ends the callback with no upload. The
    // new block id is chosen before the upload and also names the upload path, e.g. page "start"
    // with blocks start-1 and start-2 uploads to "start/start-3".
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        scope.launch {
            uploadingImage = true
            val block = CmsBlock(nextBlockId(content, pageName), "image")
            runCatching { uploadAppImage(context, token, uri, "$pageName/${block.id}") }
                .onSuccess { stored ->
                    // Built on the content as it is now, so edits made during the upload stay.
                    val latestPage = latestContent.pages[pageName] ?: page
                    onContentChange(latestContent.copy(pages = latestContent.pages + (pageName to latestPage.copy(blocks = latestPage.blocks + block.copy(imageUrl = stored.url, imageGeneratedWidthPx = stored.generatedWidthPx, imageOriginalWidthPx = stored.originalWidthPx)))))
                    onMessage("Bild wurde hochgeladen. Speichern macht es extern sichtbar.")
                }
                .onFailure { onMessage(it.message ?: "Bild konnte nicht hochgeladen werden.") }
            // Cleared after success or failure, which re-enables both add buttons.
            uploadingImage = false
        }
    }

    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(AdminBackground)
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = horizontalPadding),
        contentPadding = PaddingValues(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            AdminHeader(
                title = "Seite bearbeiten",
                onBack = onBack,
                actions = {
                    TextButton(onClick = onSave, enabled = !saving) { Text("Speichern", color = AdminOrange) }
                }
            )
        }
        item {
            Row(Modifier.fillMaxWidth().background(AdminSurface).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                AdminOutlinedTextField(
                    value = page.title,
                    onValueChange = { updatePage(page.copy(title = it)) },
                    label = "Seitenname",
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        itemsIndexed(page.blocks) { index, block ->
            Row(Modifier.fillMaxWidth().background(AdminSurface).padding(10.dp), verticalAlignment = Alignment.Top) {
                // Image blocks show a preview and a width note; every other type shows a
                // multi-line text field bound to body.
                if (block.type == "image") {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text("Bild ${index + 1}", fontWeight = FontWeight.Bold, color = AdminText)
                        AsyncImage(
                            model = block.imageUrl,
                            contentDescription = "Zugewiesenes Bild",
                            modifier = Modifier.width(220.dp).heightIn(max = 180.dp).clip(RoundedCornerShape(6.dp)),
                            contentScale = ContentScale.Fit
                        )
                        // Width notes: generated 640 with original 2000 reads "Kleiner als 980 px:
                        // 640 px · Original 2000 px"; generated 1200 with original 3000 gives the
                        // adjusted text; generated 1200 without original gives the unchanged text;
                        // no generated width gives the animated GIF text. A width of 0 or below is
                        // outside 1..979 and takes the second branch.
                        val isWideningGif = block.imageGeneratedWidthPx in 1..979
                        val wideningHint = if (isWideningGif) {
                            block.imageOriginalWidthPx?.let { " · Original ${it} px" } ?: " · Animiertes EmpfangsGIF"
                        } else ""
                        Text(
                            if (isWideningGif) {
                                "Kleiner als 980 px: ${block.imageGeneratedWidthPx} px$wideningHint"
                            } else {
                                block.imageGeneratedWidthPx
                                    ?.let { generated ->
                                        val original = block.imageOriginalWidthPx
                                        if (original != null) "Original $original px · an App angepasst auf $generated px"
                                        else "Quelle war kleiner: unverändert $generated px"
                                    }
                                    ?: "Animiertes GIF: unverändert übernommen"
                            },
                            fontSize = 12.sp,
                            color = AdminMuted
                        )
                    }
                } else {
                    AdminOutlinedTextField(
                        value = block.body,
                        onValueChange = { updateBlock(index, block.copy(body = it)) },
                        label = "Text",
                        minLines = 3,
                        modifier = Modifier.weight(1f)
                    )
                }
                IconButton(onClick = { move(index, -1) }) { Text("↑", color = AdminText) }
                IconButton(onClick = { move(index, 1) }) { Text("↓", color = AdminText) }
                // Deletes the block at index; the remaining blocks keep their ids, so a freed id
                // can be handed out again by nextBlockId.
                IconButton(onClick = { updatePage(page.copy(blocks = page.blocks.toMutableList().also { it.removeAt(index) })) }) { Text("×", color = AdminText) }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Both add buttons are disabled during an upload, so a new text block cannot
                    // take the id already chosen for the image being uploaded.
                    Button(onClick = { onContentChange(content.copy(pages = content.pages + (pageName to page.copy(blocks = page.blocks + CmsBlock(nextBlockId(content, pageName), "text"))))) }, modifier = Modifier.weight(1f), enabled = !uploadingImage) { Text("Text") }
                    Button(onClick = { imagePicker.launch("image/*") }, modifier = Modifier.weight(1f), enabled = !uploadingImage) {
                        if (uploadingImage) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp, color = AdminBackground)
                        else Text("Bild")
                    }
                }
                message?.let { Text(it, color = AdminMuted) }
                Button(onClick = onSave, enabled = !saving) { Text("Änderungen speichern") }
            }
        }
    }
}

/**
 * Top bar shared by the admin screens: a back button, the title taking the remaining width, and
 * optional actions at the end.
 */
@Composable
internal fun AdminHeader(
    title: String,
    onBack: () -> Unit,
    actions: @Composable (() -> Unit)? = null
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(AdminSurface)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) { Text("<", color = AdminText) }
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = AdminText,
            fontWeight = FontWeight.Bold,
            fontSize = 19.sp
        )
        actions?.invoke()
    }
}

/** The admin area: CMS login, menu and page editor, publishing and the admin PIN. */
class AdminActivity : ComponentActivity() {
    /**
     * Hosts AdminApp in a dark theme built from the admin palette; the back arrow finishes the
     * activity, returning to whatever launched it, such as AdminLoginAction's launcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = darkColorScheme(primary = AdminOrange, onPrimary = AdminBackground, surface = AdminSurface, onSurface = AdminText)) {
                Surface(Modifier.fillMaxSize(), color = AdminBackground, contentColor = AdminText) {
                    AdminApp(onBack = ::finish)
                }
            }
        }
    }
}

/** The admin area keeps its CMS session token here until logout. */
internal fun hasCmsAdminSession(context: Context): Boolean =
    !context.getSharedPreferences("cms_admin", Context.MODE_PRIVATE).getString("token", null).isNullOrBlank()

/** Opens the admin area; the launcher's result callback reloads what the admin published. */
internal class AdminLoginAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : () -> Unit {
    // Starts AdminActivity through the caller's result launcher, so that launcher's callback runs
    // when the admin area closes.
    override fun invoke() {
        launcher.launch(Intent(context, AdminActivity::class.java))
    }
}

/**
 * Menu screen assembled from item helpers: header actions, a content item, one row per menu index,
 * then a footer. Each helper receives the current content and onContentChange rather than state of
 * its own.
 */
@Composable
private fun AdminMenuEditor(
    content: CmsContent,
    message: String?,
    saving: Boolean,
    onContentChange: (CmsContent) -> Unit,
    onEditPage: (String) -> Unit,
    onSave: () -> Unit,
    onShowPinChange: () -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit
) {
    LazyColumn(
        Modifier.fillMaxSize().background(AdminBackground).statusBarsPadding().navigationBarsPadding(),
        contentPadding = PaddingValues(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        menuEditorHeaderItem(saving, onBack, onSave, onShowPinChange, onLogout)
        menuEditorContentItem(content, onContentChange)
        // Rows are created by count and index, and each call builds a fresh
        // MenuEditorItemsIndexedContent and invokes it with the item scope and index.
        items(content.menu.size) { MenuEditorItemsIndexedContent(content.menu, onContentChange, content, onEditPage).invoke(this, it) }
        item { MenuEditorItemContent(onContentChange, content, onShowPinChange, message, saving, onSave)(this) }
    }
}

/**
 * Page screen assembled from item helpers: header, title, one row per block, then the footer with
 * the picker. Upload state and the newest content are passed as State holders, so
 * pageEditorUpload, running after the picker returns, works with current values.
 */
@Composable
private fun AdminPageEditor(
    pageName: String,
    content: CmsContent,
    token: String,
    message: String?,
    onContentChange: (CmsContent) -> Unit,
    onMessage: (String?) -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    saving: Boolean
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A missing page is treated as an empty one; the first edit then adds it under pageName.
    val page = content.pages[pageName] ?: CmsPage("", "", emptyList())
    // A MutableState object rather than a delegated var, because pageEditorUpload and the footer
    // both receive the holder.
    val uploading = remember { mutableStateOf(false) }
    val latestContent = rememberUpdatedState(content)
    // A null uri means the picker was cancelled, and no upload is started.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch { pageEditorUpload(onMessage, uploading, token, context, uri, onContentChange, latestContent, pageName) }
    }
    LazyColumn(
        Modifier.fillMaxSize().background(AdminBackground).statusBarsPadding().navigationBarsPadding(),
        contentPadding = PaddingValues(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { PageEditorHeaderContent(onBack, onSave, saving).invoke(this) }
        item { PageEditorBodyContent(page, onContentChange, content, pageName).invoke(this) }
        items(page.blocks.size) { ItemsIndexedContent(page.blocks, onContentChange, content, pageName, page).invoke(this, it) }
        item { PageEditorItemContent(onContentChange, content, pageName, page, picker, message, saving, onSave, uploading).invoke(this) }
    }
}

/**
 * Rebuilds the menu with the entry at index replaced; an index outside the menu throws
 * IndexOutOfBoundsException from the list set.
 */
internal fun menuEditorUpdateItem(onContent: (CmsContent) -> Unit, content: CmsContent, index: Int, item: CmsMenuItem) {
    onContent(content.copy(menu = content.menu.toMutableList().also { it[index] = item }))
}

/** Moves one entry by direction (-1 up, +1 down); at either end nothing changes. */
internal fun menuEditorMove(content: CmsContent, onContent: (CmsContent) -> Unit, index: Int, direction: Int) {
    val target = index + direction
    if (target !in content.menu.indices) return
    // removeAt runs as an argument before add, so the element is taken out first and then inserted
    // at target, which swaps neighbours.
    onContent(content.copy(menu = content.menu.toMutableList().apply { add(target, removeAt(index)) }))
}

/**
 * Stores page under pageKey in a new pages map, replacing an older entry with that key or adding
 * it.
 */
internal fun updatePage(onContent: (CmsContent) -> Unit, content: CmsContent, pageKey: String, page: CmsPage) {
    onContent(content.copy(pages = content.pages + (pageKey to page)))
}

/**
 * Same replace-at-index rule as menuEditorUpdateItem, applied to the blocks of page and stored
 * through updatePage under pageKey.
 */
internal fun PageEditorUpdateBlock(page: CmsPage, onContent: (CmsContent) -> Unit, content: CmsContent, pageKey: String, index: Int, block: CmsBlock) {
    updatePage(onContent, content, pageKey, page.copy(blocks = page.blocks.toMutableList().also { it[index] = block }))
}

/**
 * Block counterpart of menuEditorMove; the result overwrites whatever is stored under pageKey, so
 * page should be that same entry.
 */
internal fun PageEditorMove(page: CmsPage, onContent: (CmsContent) -> Unit, content: CmsContent, pageKey: String, index: Int, direction: Int) {
    val target = index + direction
    if (target !in page.blocks.indices) return
    updatePage(onContent, content, pageKey, page.copy(blocks = page.blocks.toMutableList().apply { add(target, removeAt(index)) }))
}

/** The first free "menu-N" id. */
private fun nextMenuId(content: CmsContent): String =
    generateSequence(1) { it + 1 }.map { "menu-$it" }.first { id -> content.menu.none { it.id == id } }

/** The first free "<page>-N" block id of that page. */
private fun nextBlockId(content: CmsContent, pageName: String): String {
    // A page that does not exist yet has no blocks, so its first id ends in -1.
    val blocks = content.pages[pageName]?.blocks.orEmpty()
    // Ids are scoped by the page name, e.g. existing blocks about-1 and about-3 give about-2.
    return generateSequence(1) { it + 1 }.map { "$pageName-$it" }.first { id -> blocks.none { it.id == id } }
}

/**
 * Result of an upload: the stored file's URL and two widths, either of which may be null; the page
 * editor's width note reads them.
 */
private class StoredAppImage(val url: String, val generatedWidthPx: Int?, val originalWidthPx: Int?)

/** The CMS keeps the uploaded file as it is, so no widths are known. */
private suspend fun uploadAppImage(context: Context, token: String, uri: Uri, path: String) =
    StoredAppImage(CmsClient.uploadImage(token, context.contentResolver, uri), null, null)
