// Stand-in for the host SDK's repackaged okio ByteString: hands on to okio's own ByteString.
package com.estimote.coresdk.repackaged.okio_v1_3_0.okio

class ByteString private constructor(private val bytes: okio.ByteString) {
    fun base64(): String = bytes.base64()
    fun toByteArray(): ByteArray = bytes.toByteArray()

    companion object {
        @JvmStatic
        fun encodeUtf8(s: String) = ByteString(okio.ByteString.encodeUtf8(s))

        @JvmStatic
        fun decodeHex(hex: String) = ByteString(okio.ByteString.decodeHex(hex))
    }
}
