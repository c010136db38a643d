/*
 * Click handler that opens a topic by writing its title into the shared current-topic state.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState
import kotlin.Unit

internal class BlackoutHomeDefenseTopicAction(
    private val topic: HomeDefenseTopic,
    private val currentTopicTitle: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        currentTopicTitle.value = topic.title
    }
}
