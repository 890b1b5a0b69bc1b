/*
 * Shared base for documentation photos; every property is open so that subclasses can override it.
 */
package com.torritia.parangphapros.domain.model.documentation

abstract class DocumentationPhotoDomain(
    @Transient open var id: Long,
    @Transient open var serverId: Long?,
    @Transient open var description: String,
    @Transient open var image: String,
    @Transient open var timestamp: String,
    @Transient open var isDeleted: Boolean,
    @Transient open var errorMsg: String = "",
    @Transient open var statusUpload: String? = null,
    @Transient open var isSynchronize: Boolean
) {
    /**
     * Each subclass implements this with its data-class copy().
     */
    abstract fun deepCopy(): DocumentationPhotoDomain
}
