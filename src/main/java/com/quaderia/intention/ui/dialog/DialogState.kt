/*
 * Immutable dialog snapshot: the app's stats, the extend and cooldown durations, and the
 * custom-time choices.
 */
package com.quaderia.intention.ui.dialog

import app.usage2.AppStat
import java.time.Duration

data class DialogState(
    val appStat: AppStat,
    val toExtendDuration: Duration,
    val cooldownDuration: Duration,
    val customTimeList: List<CustomTimeItem>
)
