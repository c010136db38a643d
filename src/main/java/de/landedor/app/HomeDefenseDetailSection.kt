/*
 * Holds one titled section made of paragraphs, bullet points and steps.
 */
package de.landedor.app

internal data class HomeDefenseDetailSection(
    val title: String,
    val paragraphs: List<String>,
    val bullets: List<String>,
    val steps: List<HomeDefenseStepItem>,
)
