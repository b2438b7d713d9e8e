package com.estimote.cloud_plugin.secure.model

/**
 * The kind of frame the cloud decrypted; any type it names that is not listed here is UNKNOWN.
 */
enum class FrameType {
    LOCATION,
    CONNECTIVITY,
    UNKNOWN
}
