/*
 * Reads the platform usage events for a time window into a list of UsageEvent objects, skipping
 * screen saver activity events.
 */
package app.usage3;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;

import java.time.Instant;
import java.util.ArrayList;

public final class UsageEventSource {
    public final UsageStatsManager usageStatsManager;

    public UsageEventSource(UsageStatsManager usageStatsManager) {
        this.usageStatsManager = usageStatsManager;
    }

    /**
     * Events keep the order the platform returns them in; computeUsage sorts them itself before
     * pairing.
     */
    public final ArrayList<UsageEvent> queryEvents(Instant start, Instant end) {
        long startMillis = start.toEpochMilli();
        long endMillis = end.toEpochMilli();
        UsageEvents events = usageStatsManager.queryEvents(startMillis, endMillis);
        ArrayList<UsageEvent> list = new ArrayList<>();
        while (events.hasNextEvent()) {
            // getNextEvent fills the object it is given, so each loop pass allocates a new Event
            // before wrapping it.
            UsageEvents.Event event = new UsageEvents.Event();
            events.getNextEvent(event);
            // Screen saver activity is not app usage
            if ("android.service.dreams.DreamActivity".equals(event.getClassName())) {
                continue;
            }
            list.add(new UsageEvent(event));
        }
        return list;
    }
}
