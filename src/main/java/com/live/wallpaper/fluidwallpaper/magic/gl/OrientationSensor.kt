/*
 * Tracks the device accelerometer and the display rotation so other code can poll the latest tilt
 * values. The constructor looks up the window and sensor services once. register and unregister
 * add or remove this object as a single listener. Each accelerometer event overwrites
 * accelerationX, accelerationY and orientation, and any exception is silently ignored.
 */
package com.live.wallpaper.fluidwallpaper.magic.gl

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.WindowManager

class OrientationSensor(var context: Context) : SensorEventListener {
    private var systemService: WindowManager? = null
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    /**
     * Blocks double registration. It is set true even if registerListener threw, so unregister is
     * still needed to reset it.
     */
    private var isRegistered = false

    /**
     * Holds the display rotation read at the last sensor event; it does not change between events.
     */
    var orientation: Int = 0

    var accelerationX: Float = 0.toFloat()

    var accelerationY: Float = 0.toFloat()

    init {
        try {
            systemService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        } catch (th: Throwable) {
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            try {
                val values = sensorEvent.values.clone() as FloatArray
                // Axes are swapped: x comes from values[1], y from values[0]
                accelerationX = values[1]
                accelerationY = values[0]
                // Falls back to 0, the unrotated value, when the window service or default display
                // is missing.
                orientation = if (systemService == null || systemService!!.defaultDisplay == null) 0 else systemService!!.defaultDisplay.rotation
            } catch (th: Throwable) {
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    fun register() {
        if (!isRegistered) {
            try {
                sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            } catch (th: Throwable) {
            }

            isRegistered = true
        }
    }

    fun unregister() {
        if (isRegistered) {
            try {
                sensorManager?.unregisterListener(this)
            } catch (th: Throwable) {
            }

            isRegistered = false
        }
    }
}
