/*
 * Vibrates the device for a given duration using the system Vibrator, which is looked up once from
 * the Activity and cached; any exception while vibrating is swallowed.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 用来控制手机震动
 */
class VibrateHelper(val context: Activity) {
    private var vibrator: Vibrator? = null

    private fun getVibrator(): Vibrator? {
        if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        return vibrator
    }

    fun vibrate(milliseconds: Long) {
        try {
            val vi = getVibrator()
            if (vi != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vi.vibrate(milliseconds)
                    // The waveform timings are an off phase of 0 ms followed by an on phase of the
                    // requested milliseconds.
                    vi.vibrate(
                        VibrationEffect.createWaveform(longArrayOf(0, milliseconds), -1) // -1：不重复、0：一直重复
                    )
                } else {
                    vi.vibrate(milliseconds)
                }
            }
        } catch (e: Exception) {

        }
    }
}
