/*
 * Declares an IllegalArgumentException subtype that has no message or cause.
 */
package com.estimote.cloud_plugin.common.exception

class WrongFrameTypeException(): IllegalArgumentException()
