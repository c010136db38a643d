package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Each lambda is created once here and reused, so composables receiving it get the same instance
 * every time and can skip recomposition.
 */
internal object `ComposableSingletons$NewsScreensKt` {
    /**
     * The int is the lambda's group key; false leaves it untracked, as its body is a fixed
     * singleton.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(220025859, false, `ComposableSingletons$NewsScreensKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val `lambda-2`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(2111283912, false, `ComposableSingletons$NewsScreensKt$2`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(2050694188, false, `ComposableSingletons$NewsScreensKt$3`.INSTANCE) as Function2<Composer, Int, Unit>
}
