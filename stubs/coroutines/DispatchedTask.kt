/* Stand-in for a kotlinx.coroutines internal type (declared internal there, so other modules cannot use it): a task that an event loop runs. */
package coroutines

abstract class DispatchedTask<in T> : Runnable
