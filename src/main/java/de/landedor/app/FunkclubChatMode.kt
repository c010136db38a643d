/*
 * Declares the three chat modes PUBLIC, INTERNAL and MEMBERS, with no attached behavior.
 */
package de.landedor.app

internal enum class FunkclubChatMode { PUBLIC, INTERNAL, MEMBERS }
