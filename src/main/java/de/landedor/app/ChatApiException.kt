/*
 * Chat API failure that carries an integer status code along with its message text.
 */
package de.landedor.app

class ChatApiException(val status: Int, message: String) : Exception(message)
