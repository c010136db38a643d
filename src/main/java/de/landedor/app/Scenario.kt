/*
 * Holds a scenario's title, subtitle and ordered checklist item texts.
 */
package de.landedor.app

data class Scenario(val title: String, val subtitle: String, val checklist: List<String>)
