/* Stand-in for kotlinx.coroutines' JobSupport, whose state is declared internal there (other modules cannot read it): a job whose state holds its children. */
package coroutines

interface JobSupport {
    val state: Any?
}
