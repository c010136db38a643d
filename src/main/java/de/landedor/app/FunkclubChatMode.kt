package de.landedor.app

/**
 * Chat audiences the app distinguishes between.
 */
private enum class FunkclubChatMode { PUBLIC, INTERNAL, MEMBERS }
