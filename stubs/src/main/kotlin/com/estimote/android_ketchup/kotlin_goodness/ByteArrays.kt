// Stand-in for the host SDK's Kotlin helpers.
package com.estimote.android_ketchup.kotlin_goodness

/** Lowercase hex, two digits a byte. */
fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }
