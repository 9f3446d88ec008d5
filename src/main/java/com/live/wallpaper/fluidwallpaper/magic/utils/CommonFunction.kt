/*
 * Converts values to and from percentages of a min–max range, rebuilds ARGB colour integers by bit
 * shifting, writes a Config as one text line, and saves a bitmap to a cache file. The functions
 * share no state and can be called in any order.
 */
package com.live.wallpaper.fluidwallpaper.magic.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.utils.StorageUtil
import com.magicfluids.Config
import com.magicfluids.ConfigID
import java.io.File
import java.io.FileOutputStream

/**
 * Gives the value's position in the range on a 0–100 scale: value 2.5 in 0..10 gives 25. Equal min
 * and max give NaN or infinity.
 */
fun getPercent(value: Float, min: Float, max: Float): Float{
    return (value - min) / (max - min) * 100f
}

fun getValue(percentage: Float, min: Float, max: Float): Float {
    return (max - min) * percentage / 100 + min
}

/**
 * Multiplies before dividing, so truncation happens once: value 3 in 0..8 gives 300 / 8 = 37.
 * Equal bounds throw ArithmeticException.
 */
fun getPercent(value: Int, min: Int, max: Int): Int{
    return (value - min) * 100 / (max - min)
}

fun getValue(percentage: Int, min: Int, max: Int): Int {
    return (max - min) * percentage / 100 + min
}

// Inverts the RGB channels and keeps the alpha channel unchanged
inline fun invertColor(color: Int): Int {
    // Infix shl binds looser than minus, so each channel is subtracted from 0xFF before it is
    // shifted: 0xFF102030 becomes 0xFFEFDFCF.
    return (((color shr 24) and 0xFF) shl 24) or (0xFF - ((color shr 16) and 0xFF) shl 16) or
            (0xFF - ((color shr 8) and 0xFF) shl 8) or (0xFF - (color and 0xFF))
}

fun Int.toColorWithFullAlpha(): Int {
    return toColorWithAlpha(255)
}

fun Int.toColorWithAlpha(alpha: Int?): Int {
    // A null alpha keeps the colour's own top byte; with 255, 0x00123456 becomes 0xFF123456.
    val alphaF = alpha ?: ((this shr 24) and 0xFF)
    val redF = (this shr 16) and 0xFF
    val greenF = (this shr 8) and 0xFF
    val blueF = this and 0xFF
    return (alphaF shl 24) or (redF shl 16) or (greenF shl 8) or blueF
}

// Serializes every config entry as "<id> <value> "
fun Config.toText(): String {
    var stringSerialization = ""
    repeat(this.map.keys.size) { idx ->
        val key: ConfigID = this.map.keys.toList()[idx]
        val value = this.map[key]
        var str: String? = null
        // Keys follow the map's iteration order. An entry whose type is missing or none of the
        // three is written with the text null as its value.
        when (value?.Type) {
            Config.ConfigVal.DataType.INT -> {
                str = this.getInt(key).toString()
            }

            Config.ConfigVal.DataType.FLOAT -> {
                str = this.getFloat(key).toString()
            }

            Config.ConfigVal.DataType.BOOL -> {
                str = this.getBool(key).toString()
            }

            else -> {}
        }
        stringSerialization = stringSerialization + key.toString() + " " + str + " "
    }
    return stringSerialization
}

fun saveImage(context: Context, bitmap: Bitmap, onImageSaved: (File?) -> Unit) {
    // Any exception while creating or writing the file is caught, and onImageSaved then receives
    // null. The file is named after the current time in milliseconds.
    runCatching {
        val file = File(StorageUtil.getIndividualCacheDirectory(context, "presets"), "${System.currentTimeMillis()}.webp")
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.WEBP, 80, fos)
        fos.flush()
        fos.close()
        onImageSaved(file)
    }.getOrElse { onImageSaved(null) }
}
