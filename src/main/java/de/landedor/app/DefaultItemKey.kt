package de.landedor.app

import kotlin.jvm.internal.Lambda

/**
 * Returns null for any item, so every item gets no explicit key.
 */
object DefaultItemKey : Lambda<Void?>(1), Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
