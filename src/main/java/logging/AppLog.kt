package logging

import timber.log.Timber

/**
 * The app's one logger. Every call goes to Timber, so nothing is written until a tree is planted.
 */
object AppLog {

    @JvmField
    val logger = Logger()

    fun d(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    fun i(message: String, t: Throwable) = Timber.i(t, message)

    class Logger {
        fun info(message: String) = Timber.i(message)

        fun warn(message: String) = Timber.w(message)

        fun debug(message: String) = Timber.d(message)
    }

    /**
     * A destination for log lines, planted with Timber.plant.
     */
    abstract class Target : Timber.Tree()
}
