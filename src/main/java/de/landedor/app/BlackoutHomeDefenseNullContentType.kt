package de.landedor.app

import kotlin.jvm.functions.Function1

// Default content type: no type for any item.
internal object BlackoutHomeDefenseNullContentType : Function1<Any?, Any?> {
    /**
     * Null means no distinct content type for any item.
     */
    override fun invoke(item: Any?): Any? = null
}
