/* Stand-in for kotlinx.coroutines' ChildHandle (internal API there, deprecated at error level): a parent's handle on one child. */
package coroutines

interface ChildHandle
