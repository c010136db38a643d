/*
 * Shows the screen selected in `screenState` and turns every user action into writes on the shared
 * `MutableState` holders that the caller passes in. `invoke` reads those states, so any assignment
 * to them makes Compose recompose and switch the view. The home menu picks a target from each
 * item's type and target. Preparation subscreens return to PREPARATION, and most other screens
 * return to HOME. Chat login state lives in `chatTokenState` and `chatPrefs`, and the news view
 * toggles between list and article through `newsArticleState`.
 */
package de.landedor.app

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable

/**
 * Inhalt von FunkclubApp: zeigt je nach aktuellem Screen die passende Ansicht
 * und verdrahtet die Navigations- und Login-Aktionen mit den Zustaenden.
 */
internal class MainActivityFunkclubAppContent(
    private val context: Context,
    private val adminLauncher: androidx.activity.compose.ManagedActivityResultLauncher<
        Intent,
        ActivityResult
    >,
    private val chatPrefs: SharedPreferences,
    private val screenState: androidx.compose.runtime.MutableState<Screen>,
    private val contentState: androidx.compose.runtime.MutableState<CmsContent>,
    private val chatTokenState: androidx.compose.runtime.MutableState<String>,
    private val infoKeyState: androidx.compose.runtime.MutableState<String>,
    private val isAdminState: androidx.compose.runtime.MutableState<Boolean>,
    private val pinInputState: androidx.compose.runtime.MutableState<String>,
    private val pinErrorState: androidx.compose.runtime.MutableState<String?>,
    private val showPinDialogState: androidx.compose.runtime.MutableState<Boolean>,
    private val chatNameInputState: androidx.compose.runtime.MutableState<String>,
    private val internalChatModeState: androidx.compose.runtime.MutableState<Boolean>,
    private val newsArticleState: androidx.compose.runtime.MutableState<FunkclubNewsArticle?>
) {
    /**
     * Because each state's value is read inside this composable, assigning `screenState.value` in
     * any callback below replaces the shown screen on the next recomposition. Callbacks never
     * navigate in any other way.
     */
    @Composable
    operator fun invoke() {
        // The when lists each handled Screen with no else branch, and every lambda only writes
        // state.
        when (screenState.value) {
            // Items are dispatched first by type and, for "info", by target. For example, type
            // "info" with target "shelter" opens SHELTERS, while target "contact" falls through to
            // `goInfo` with `infoKeyState` and `screenState`. Unknown types do nothing.
            Screen.HOME -> HomeScreen(
                content = contentState.value,
                chatLoggedIn = chatTokenState.value.isNotBlank(),
                onChat = { screenState.value = Screen.CHAT },
                onMenuClick = { item ->
                    when (item.type) {
                        "preparation" -> screenState.value = Screen.PREPARATION
                        "email" -> openExternal(
                            context,
                            item
                        )
                        "info" -> when (item.target) {
                            "products" -> screenState.value = Screen.PRODUCTS
                            "bushcraft" -> screenState.value = Screen.BUSHCRAFT
                            "home_defense" -> screenState.value = Screen.HOME_DEFENSE
                            "shelter" -> screenState.value = Screen.SHELTERS
                            else -> goInfo(
                                infoKeyState,
                                screenState,
                                item.target
                            )
                        }
                        "recipes" -> screenState.value = Screen.RECIPES
                        "warnings" -> screenState.value = Screen.WARNINGS
                        "news" -> screenState.value = Screen.NEWS
                        "link" -> if (item.opensFunkclubNews()) {
                            // A "link" item for which `opensFunkclubNews()` is true stays inside
                            // the app and opens the news list.
                            screenState.value = Screen.NEWS
                        } else {
                            // Any other link is handed to `openExternal` together with the context
                            // and the whole item, the same path used by "email" items.
                            openExternal(
                                context,
                                item
                            )
                        }
                        else -> Unit
                    }
                }
            )
            // Warnings, recipes and the four info subscreens reached directly from the home menu
            // all return to HOME.
            Screen.WARNINGS -> BlackoutWarningScreen(onClose = {
                screenState.value = Screen.HOME
            })
            Screen.PREPARATION -> {
                val content = contentState.value
                // Only entries whose parent is "preparation" and whose `visible` flag is set are
                // passed in. The mail action is built fresh from the context on each
                // recomposition.
                PreparationScreen(items = content.menu.filter { item ->
                    item.parent == "preparation" && item.visible
                }, onBack = {
                    screenState.value = Screen.HOME
                }, onChecklists = {
                    screenState.value = Screen.CHECKLISTS
                }, onScenarios = {
                    screenState.value = Screen.SCENARIOS
                }, onVehicleChecklist = {
                    screenState.value = Screen.VEHICLE
                }, onEmergencyContacts = {
                    screenState.value = Screen.CONTACTS
                }, onMail = PreparationMailAction(context))
            }
            // Checklists, scenarios, vehicle checklist and contacts are reached from PREPARATION,
            // so their back action goes there rather than to HOME.
            Screen.CHECKLISTS -> BlackoutPreparationChecklistScreen(onBack = {
                screenState.value = Screen.PREPARATION
            })
            Screen.SCENARIOS -> BlackoutScenarioScreen(onBack = {
                screenState.value = Screen.PREPARATION
            })
            Screen.VEHICLE -> BlackoutVehicleChecklistScreen(onBack = {
                screenState.value = Screen.PREPARATION
            })
            Screen.CONTACTS -> BlackoutEmergencyContactsScreen(onBack = {
                screenState.value = Screen.PREPARATION
            })
            Screen.RECIPES -> PrepperRecipesScreen(onBack = {
                screenState.value = Screen.HOME
            })
            Screen.HOME_DEFENSE -> BlackoutHomeDefenseScreen(onBack = {
                screenState.value = Screen.HOME
            })
            Screen.SHELTERS -> BlackoutShelterMapScreen(onBack = {
                screenState.value = Screen.HOME
            })
            Screen.PRODUCTS -> BlackoutPrepperProductsScreen(onBack = {
                screenState.value = Screen.HOME
            })
            Screen.BUSHCRAFT -> BlackoutBushcraftSurvivalScreen(onBack = {
                screenState.value = Screen.HOME
            })
            // The page is looked up by `infoKeyState` in the loaded content, then in
            // `defaultCmsContent()`, and finally falls back to an empty `CmsPage` with blank
            // strings and no entries, so an unknown key shows an empty page instead of failing.
            // Both contact flags apply only to the "contact" key. The private contact is hidden
            // for admins, and the admin login is offered only while no chat token is stored.
            Screen.INFO -> InfoPageScreen(
                page = contentState.value.pages[infoKeyState.value]
                    ?: defaultCmsContent().pages[infoKeyState.value] ?: CmsPage(
                        "",
                        "",
                        emptyList()
                    ),
                showPrivateContact = infoKeyState.value == "contact" && !isAdminState.value,
                showAdminLogin = infoKeyState.value == "contact" && chatTokenState.value.isBlank(),
                onAdminLogin = AdminLoginAction(adminLauncher, context),
                onPin = {
                    pinInputState.value = ""
                    pinErrorState.value = null
                    showPinDialogState.value = true
                },
                onBack = {
                    screenState.value = Screen.HOME
                }
            )
            // The token may be blank here, since the home screen's chat button does not check
            // `chatLoggedIn` before switching to CHAT.
            Screen.CHAT -> {
                val token = chatTokenState.value
                // Admins always appear under one fixed built-in name, and everyone else uses the
                // name typed into `chatNameInputState`.
                val chatName = if (isAdminState.value) "Jonas" else chatNameInputState.value
                // `onLogout` removes every entry from `chatPrefs` and empties the token, so
                // HomeScreen then gets `chatLoggedIn` false. The internal mode flag is only
                // mirrored into `internalChatModeState`.
                FirebaseClubChatScreen(
                    token = token,
                    ownName = chatName,
                    isAdmin = isAdminState.value,
                    publicChatStyle = contentState.value.chatStyle,
                    internalChatStyle = contentState.value.internalChatStyle,
                    onInternalChatModeChange = {
                        internalChatModeState.value = it
                    },
                    onBack = {
                        screenState.value = Screen.HOME
                    },
                    onLogout = {
                        chatPrefs.edit().clear().apply()
                        chatTokenState.value = ""
                        screenState.value = Screen.HOME
                    }
                )
            }
            Screen.NEWS -> {
                // A non-null article selects the article view, so the NEWS screen holds two views
                // without a separate Screen value.
                val article = newsArticleState.value
                if (article != null) {
                    // Back here only clears the article and stays on NEWS, which brings the user
                    // back to the list and not to HOME.
                    FunkclubNewsArticleScreen(article = article, onBack = {
                        newsArticleState.value = null
                    })
                } else {
                    val content = contentState.value
                    // The list title is taken from the first menu item that opens the news, with
                    // "Aktuelle News" used when no such item exists.
                    val title = content.menu.firstOrNull { m ->
                        m.opensFunkclubNews()
                    }?.title ?: "Aktuelle News"
                    // Picking an article stores it in `newsArticleState`, which switches this
                    // branch to the article view on recomposition.
                    FunkclubNewsScreen(title = title, style = contentState.value.newsStyle, onBack = {
                        screenState.value = Screen.HOME
                    }, onArticle = {
                        newsArticleState.value = it
                    })
                }
            }
        }
    }
}
