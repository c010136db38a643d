package de.landedor.app

import kotlin.jvm.functions.Function1

// Default content type: no type for any item.
internal object BlackoutEmergencyContactsNullContentType : Function1<Any?, Any?> {
    /**
     * Returning null puts every contact row under one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
