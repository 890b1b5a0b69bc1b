/*
 * Single injected pass-through to UserDao for the stored user: getUser streams it as a Flow of a
 * nullable entity, getUserNonFlow reads it once, and the writes do not suspend.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.UserEntity
import com.torritia.parangphapros.data.source.local.room.UserDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalUserDataSource @Inject constructor(private val userDao: UserDao){

    fun getUser(): Flow<UserEntity?> = userDao.getUser()

    fun getUserNonFlow(): UserEntity? = userDao.getUserNonFlow()

    fun insert(user: UserEntity) = userDao.insert(user)

    fun deleteUser() = userDao.deleteUser()
}
