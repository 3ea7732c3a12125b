/* Stand-in for a kotlinx.coroutines internal type (declared internal there, so other modules cannot use it): the list node that holds a child's handle. */
@file:Suppress("DEPRECATION_ERROR") // ChildHandle is public but marked as internal API

package coroutines

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.internal.LockFreeLinkedListNode

open class ChildHandleNode(val childHandle: ChildHandle) : LockFreeLinkedListNode()
