package com.estimote.cloud_plugin.proximity.model

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment

/**
 * Contains a list of [ProximityAttachment]s retrieved from the cloud.
 */
data class ProximityAttachmentResponse(val attachments: List<ProximityAttachment>)
