/*
 * Keeps attachment field definitions in attachment_field. insertFields replaces the whole set in
 * one transaction, and flows expose either all fields or only the required ones.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.AttachmentFieldEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AttachmentFieldDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fields: List<AttachmentFieldEntity>)

    /**
     * Fields missing from the new list are dropped by the delete. If the insert throws, the
     * transaction rolls back and the old fields remain.
     */
    @Transaction
    fun insertFields(fields: List<AttachmentFieldEntity>) {
        deleteFields()
        insert(fields)
    }

    @Query("DELETE FROM attachment_field")
    fun deleteFields()

    @Query("SELECT * FROM attachment_field")
    fun getFields(): Flow<List<AttachmentFieldEntity>>

    /**
     * required is stored as an integer, so true compares as 1.
     */
    @Query("SELECT * FROM attachment_field WHERE required = 1")
    fun getRequiredAttachment(): Flow<List<AttachmentFieldEntity>>
}
