/*
 * A warning record visible only within this file; severity, start and expiry may be null.
 */
package de.landedor.app

private data class ClubWarning(
    val id: String,
    val source: String,
    val title: String,
    val severity: String?,
    val start: String?,
    val expires: String?
)
