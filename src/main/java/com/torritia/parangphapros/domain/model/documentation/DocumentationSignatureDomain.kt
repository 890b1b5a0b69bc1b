/*
 * Base for signature records that add an owner id in subclasses; every property is open and marked
 * @Transient, so subclasses override them all.
 */
package com.torritia.parangphapros.domain.model.documentation

abstract class DocumentationSignatureDomain(
    @Transient open var id: Long,
    @Transient open var serverId: Long?,
    @Transient open var image: String,
    @Transient open var timestamp: String,
    @Transient open var isDeleted: Boolean,
    @Transient open var errorMsg: String = "",
    @Transient open var statusUpload: String? = null,
    @Transient open var isSynchronize: Boolean,
) {
    /**
     * Each subclass returns its own data-class copy, keeping the concrete type and its owner id.
     */
    abstract fun deepCopy(): DocumentationSignatureDomain
}
