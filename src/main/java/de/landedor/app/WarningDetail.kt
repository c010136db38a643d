/*
 * Holds the optional area, description and instruction of one warning.
 */
package de.landedor.app

private data class WarningDetail(val area: String?, val description: String?, val instruction: String?)
