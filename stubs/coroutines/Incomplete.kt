/* Stand-in for a kotlinx.coroutines internal type (declared internal there, so other modules cannot use it): a job state that is not final, with the list of its nodes. */
package coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode

interface Incomplete {
    val list: LockFreeLinkedListNode?
}
