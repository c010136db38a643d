package de.landedor.app

class ChatMessageIdComparator : Comparator<ChatMessage> {
    /**
     * Orders messages by ascending id.
     */
    override fun compare(a: ChatMessage, b: ChatMessage) = compareValues(a.id, b.id)
}
