/*
 * Parses strings into BigDecimal, BigInteger, Double or Float and returns null instead of throwing
 * on malformed input. The decimal and floating-point parsers screen the text with numberPattern
 * and also catch NumberFormatException. The BigInteger parser instead checks every character
 * against the radix itself.
 */
package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

import kotlin.SinceKotlin

@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(): BigDecimal? {
    return if (numberPattern.matches(this)) {
        try { BigDecimal(this) } catch (e: NumberFormatException) { null }
    } else null
}

@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(): BigInteger? = toBigIntegerOrNull(10)

@SinceKotlin("1.1")
public fun String.toDoubleOrNull(): Double? {
    try {
        if (numberPattern.matches(this)) {
            return java.lang.Double.parseDouble(this)
        }
        else return null
    } catch (e: NumberFormatException) {
        return null
    }
}

@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? {
    try {
        if (numberPattern.matches(this)) {
            return java.lang.Float.parseFloat(this)
        }
        else return null
    } catch (e: NumberFormatException) {
        return null
    }
}

@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(radix: Int): BigInteger? {
    checkRadix(radix)
    val length = this.length
    // An empty string returns null.
    if (length == 0) return null
    var start = 0
    if (length == 1 && digitOf(this[0], radix) < 0) return null
    else if (this[0] == '-') {
        if (length == 1) return null
        start = 1
    }
    for (i in start until length) {
        if (digitOf(this[i], radix) < 0) return null
    }
    // checkRadix returns the validated radix, so it can be passed straight to the constructor.
    return BigInteger(this, checkRadix(radix))
}

@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? {
    return if (numberPattern.matches(this)) {
        try { BigDecimal(this, mathContext) } catch (e: NumberFormatException) { null }
    } else null
}
