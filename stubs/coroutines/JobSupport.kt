/* Stand-in for a kotlinx.coroutines internal type (declared internal there, so other modules cannot use it): a job whose state holds its children. */
package coroutines

interface ParentJob {
    val state: Any?
}
