package platform

import android.content.Context

/**
 * Display over other apps; callers ask Settings.canDrawOverlays with this context.
 */
class OverlayApi(val context: Context)
