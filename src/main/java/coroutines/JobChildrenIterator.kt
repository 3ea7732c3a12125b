/*
 * Yields the child handles of a job, read from its current state. A single child node yields one
 * handle, an incomplete state walks its node list, and any other state yields nothing.
 */
@file:Suppress("DEPRECATION_ERROR") // ChildHandle is public but marked as internal API

package coroutines

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.internal.LockFreeLinkedListNode

private suspend fun SequenceScope<ChildHandle>.children(
    job: JobSupport
) {
    when (val state = job.state) {
        is ChildHandleNode -> yield(state.childHandle)
        is Incomplete -> {
            val list = state.list ?: return
            // Traverse the list
            var seen = list.next as LockFreeLinkedListNode
            // The walk ends on coming back around to the list head itself.
            while (seen != list) {
                val node = seen as? ChildHandleNode
                if (node != null) yield(node.childHandle)
                seen = seen.nextNode
            }
        }
        else -> return
    }
}
