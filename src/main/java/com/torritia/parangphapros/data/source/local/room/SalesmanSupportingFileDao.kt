/*
 * Room access to salesman supporting files. insert merges an incoming list into the stored rows,
 * updateSupportingFile records a download id, and getSupportingFilesByFilter searches by keyword
 * across all-product files and those with the given ids.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.SalesmanSupportingFileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SalesmanSupportingFileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSupportingFile(file: SalesmanSupportingFileEntity)

    @Query("SELECT * FROM salesmanSupportingFile")
    fun getAllSupportingFiles(): Flow<List<SalesmanSupportingFileEntity>>

    /**
     * Blocking lookup, called inside insert's transaction for each incoming file.
     */
    @Query("SELECT * FROM salesmanSupportingFile WHERE id = :id LIMIT 1")
    fun getSupportingFileById(id: Long): SalesmanSupportingFileEntity?

    // Stores new files; for known ones only name and file name are refreshed
    @Transaction
    suspend fun insert(files: List<SalesmanSupportingFileEntity>) {
        files.forEach { salesmanSupportingFile ->
            val file = getSupportingFileById(salesmanSupportingFile.id)
            // The stored row keeps its other columns, such as downloadID, so reloading the list
            // keeps a recorded download.
            if (file == null) insertSupportingFile(salesmanSupportingFile)
            else {
                file.name = salesmanSupportingFile.name
                file.fileName = salesmanSupportingFile.fileName
                insertSupportingFile(file)
            }
        }
    }

    @Query("DELETE from salesmanSupportingFile")
    fun deleteAllSupportingFiles()

    /**
     * A null downloadId clears the stored value.
     */
    @Query("UPDATE salesmanSupportingFile SET downloadID = :downloadId where id = :id ")
    suspend fun updateSupportingFile(id: Long, downloadId: Long?)

    /**
     * LIKE uses keyword as given, so the caller supplies the wildcards, for example '%abc%'. UNION
     * returns a row matched by both halves only once, and ORDER BY sorts the combined result.
     */
    @Query("SELECT * FROM salesmanSupportingFile where (name like :keyword or fileName like :keyword) AND allProducts = 1  UNION SELECT * FROM salesmanSupportingFile where (name like :keyword or fileName like :keyword) AND id IN (:ids) ORDER BY name ASC")
    fun getSupportingFilesByFilter(keyword: String, ids: List<Long>): Flow<List<SalesmanSupportingFileEntity>>
}
