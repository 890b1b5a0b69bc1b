/*
 * Room DAO for the user table. insert replaces a row on key conflict, both reads return the first
 * row or null (one as a Flow, one directly), and deleteUser clears the table.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert( user: UserEntity)

    @Query("SELECT * FROM " + UserEntity.TABLE_NAME + " LIMIT 1")
    fun getUser(): Flow<UserEntity?>

    @Query("SELECT * FROM " + UserEntity.TABLE_NAME + " LIMIT 1")
    fun getUserNonFlow(): UserEntity?

    @Query("DELETE FROM " + UserEntity.TABLE_NAME )
    fun deleteUser()
}
