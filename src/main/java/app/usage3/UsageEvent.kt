/*
 * Copies a platform UsageEvents.Event into an immutable data class, turning its millisecond
 * timestamp into an Instant and its instance id into a String. The secondary constructor reads
 * each field from the event and passes it to the primary constructor, with the instance id fetched
 * through a reflective call to a declared getInstanceId method.
 */
package app.usage3

import android.app.usage.UsageEvents
import android.content.res.Configuration
import java.time.Instant

data class UsageEvent(
    @JvmField val packageName: String,
    @JvmField val className: String?,
    @JvmField val timestamp: Instant,
    @JvmField val eventType: Int,
    val configuration: Configuration?,
    val shortcutId: String?,
    val appStandbyBucket: Int,
    @JvmField val instanceId: String
) {
    companion object {
        // Read through reflection; "-1" when unavailable
        private fun instanceIdOf(event: UsageEvents.Event) : String {
            var id = "-1"
            try {
                val clazz = UsageEvents.Event::class.java
                val method = clazz.getDeclaredMethod("getInstanceId").apply { isAccessible = true }
                // A result that is not an Int throws ClassCastException, which is caught below
                // like a missing method, so id keeps its default.
                id = (method.invoke(event) as Int).toString()
            } catch (e: Exception) {
            }
            return id
        }
    }

    constructor(event: UsageEvents.Event) : this(
        event.packageName,
        event.className,
        Instant.ofEpochMilli(event.timeStamp),
        event.eventType,
        event.configuration,
        event.shortcutId,
        event.appStandbyBucket,
        instanceIdOf(event)
    )
}
