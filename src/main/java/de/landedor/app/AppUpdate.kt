/*
 * Immutable record of one app update: version code and name, APK download URL, and release notes.
 */
package de.landedor.app

data class AppUpdate(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val releaseNotes: String
)
