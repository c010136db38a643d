package de.landedor.app

/**
 * Root address for CMS requests; private to this file, so other files cannot read it.
 */
private const val CmsBaseUrl = "https://cms.example/app-cms"
