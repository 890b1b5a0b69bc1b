/*
 * Gives the data layer one injected entry point to two DAOs: one holds restriction rows and the
 * other holds attachment field rows. Every method forwards its arguments to a single DAO call and
 * returns that call's result unchanged, so any ordering or conflict rule lives in the DAOs.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.AttachmentFieldEntity
import com.torritia.parangphapros.data.source.local.entitiy.NooRestrictionEntity
import com.torritia.parangphapros.data.source.local.room.AttachmentFieldDao
import com.torritia.parangphapros.data.source.local.room.NooRestrictionDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalNooRestrictionDataSource @Inject constructor(
    private val nooRestrictionDao: NooRestrictionDao,
    private val attachmentFieldDao: AttachmentFieldDao,
) {

    fun getRestrictions() = nooRestrictionDao.getRestrictions()

    fun getAttachmentField() = attachmentFieldDao.getFields()

    fun insertRestrictions(restrictions: List<NooRestrictionEntity>) {
        nooRestrictionDao.insertRestrictions(restrictions)
    }

    fun insertFields(fields: List<AttachmentFieldEntity>) {
        attachmentFieldDao.insertFields(fields)
    }

    /**
     * Restrictions and attachment fields each have their own required-only query, and nothing here
     * merges the two results.
     */
    fun getRequiredRestriction() =  nooRestrictionDao.getRequiredRestriction()

    fun getRequiredAttachment() = attachmentFieldDao.getRequiredAttachment()

}
