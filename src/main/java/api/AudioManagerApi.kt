package api

import android.media.AudioManager

/**
 * The device's audio, as the usage notifications are given it.
 */
class AudioManagerApi(val audioManager: AudioManager)
