package app.cooldown

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import com.quaderia.intention.R
import java.time.Duration

/**
 * The user's settings, read from the default preferences that the preference screen writes. Each
 * default is the one the preference screen shows (res/values/keys.xml).
 */
class SettingsRepository(val prefs: SharedPreferences, val context: Context) {

    fun getBoolean(@StringRes key: Int, default: Boolean): Boolean =
        prefs.getBoolean(context.getString(key), default)

    fun putBoolean(@StringRes key: Int, value: Boolean) =
        prefs.edit().putBoolean(context.getString(key), value).apply()

    /**
     * An unset setting reads as an empty string.
     */
    fun getStringSetting(@StringRes key: Int): String =
        prefs.getString(context.getString(key), null) ?: ""

    /**
     * Time in front over a day after which an app is put on the restricted list.
     */
    fun getUsageThreshold(): Duration = minutesSetting(
        R.string.key_settings_restriction_duration,
        R.string.default_settings_restriction_duration
    )

    /**
     * Time granted without asking when a MID app opens; also the period of reprompts during
     * continuous use.
     */
    fun consentDuration(): Duration = minutesSetting(
        R.string.key_setting_loading_duration,
        R.string.default_setting_loading_duration
    )

    /**
     * Time granted once the breathing exercise is done.
     */
    fun getExtendDuration(): Duration = consentDuration()

    /**
     * Continuous time in an unlisted app after which today's restrictions are refreshed.
     */
    fun continuousUseThreshold(): Duration = getUsageThreshold()

    private fun minutesSetting(@StringRes key: Int, @StringRes default: Int): Duration =
        Duration.ofMinutes(
            getStringSetting(key).toLongOrNull() ?: context.getString(default).toLong()
        )
}
