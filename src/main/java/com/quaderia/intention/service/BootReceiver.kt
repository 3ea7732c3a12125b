/*
 * Starts the sticky foreground service once the device finishes booting; a broadcast with any
 * other action is ignored.
 */
package com.quaderia.intention.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            context.startForegroundService(Intent(context, StickyService::class.java))
        }
    }
}
