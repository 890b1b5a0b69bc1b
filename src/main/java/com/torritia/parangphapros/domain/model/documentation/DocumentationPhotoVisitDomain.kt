/*
 * A documentation photo linked to a visit through visitId.
 */
package com.torritia.parangphapros.domain.model.documentation

/**
 * Overriding all base properties here includes them in the generated equals, hashCode and copy.
 * Passing them up keeps the base constructor's fields filled.
 */
data class DocumentationPhotoVisitDomain(
    override var id: Long,
    override var serverId: Long?,
    override var description: String,
    override var image: String,
    override var timestamp: String,
    override var isDeleted: Boolean,
    override var errorMsg: String = "",
    override var statusUpload: String? = null,
    override var isSynchronize: Boolean,
    var visitId: Long,
) : DocumentationPhotoDomain(
    id = id,
    serverId = serverId,
    description = description,
    image = image,
    timestamp = timestamp,
    isDeleted = isDeleted,
    errorMsg = errorMsg,
    statusUpload = statusUpload,
    isSynchronize = isSynchronize,
) {
    /**
     * copy() keeps visitId and every other value. Changing a var on the copy leaves the original
     * unchanged.
     */
    override fun deepCopy(): DocumentationPhotoDomain = copy()
}
