/*
 * Signature record linked to a leave by leaveId; as data-class constructor properties, all base
 * fields plus leaveId take part in equals, hashCode and copy.
 */
package com.torritia.parangphapros.domain.model.documentation

data class DocumentationSignatureLeaveDomain(
    override var id: Long,
    override var serverId: Long?,
    override var image: String,
    override var timestamp: String,
    override var isDeleted: Boolean,
    override var errorMsg: String = "",
    override var statusUpload: String? = null,
    override var isSynchronize: Boolean,
    var leaveId: Long
) : DocumentationSignatureDomain(id, serverId, image, timestamp, isDeleted, errorMsg, statusUpload, isSynchronize) {
    /**
     * Every field is a String, number or boolean, so a plain copy is independent: changing it
     * leaves this instance untouched.
     */
    override fun deepCopy(): DocumentationSignatureDomain {
        return this.copy()
    }
}
