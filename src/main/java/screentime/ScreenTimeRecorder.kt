package screentime

import screenaction.UsageDao

/**
 * Stores screen on, off and unlock events.
 */
class ScreenTimeRecorder(val dao: UsageDao)
