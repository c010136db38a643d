/*
 * Pairs a chat access token with a display name as an immutable value.
 */
package de.landedor.app

data class ChatAccess(
    val token: String,
    val displayName: String
)
