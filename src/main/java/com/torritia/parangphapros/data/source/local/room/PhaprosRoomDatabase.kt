package com.torritia.parangphapros.data.source.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torritia.parangphapros.data.source.local.entitiy.*

@Database(
    entities = [
        UserEntity::class, HistoryEntity::class, CustomerEntity::class, ProductEntity::class, ImageEntity::class,
        NooRestrictionEntity::class, VisitEntity::class, ApplicationSettingsEntity::class, UploadEntity::class, UploadDeletedEntity::class,
        ChannelEntity::class, CustomerCategoryEntity::class, LocationEntity::class, AbsentReasonEntity::class,
        AbsentDateEntity::class, HolidayEntity::class, BroadcastEntity::class, SalesmanSupportingFileEntity::class,
        TempVisitEntity::class, LeaveDocumentationEntity::class, LeaveEntity::class, LeavePlanEntity::class,
        SurveyEntity::class, GeofenceEntity::class, AttachmentImageEntity::class, AttachmentFieldEntity::class
    ],
    version = 1, exportSchema = false
)
/**
 * Version 1 with exportSchema off: no migrations are declared, so schema changes need a version
 * bump and migrations.
 */
abstract class PhaprosRoomDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun historyDao(): HistoryDao

    abstract fun customerDao(): CustomerDao

    abstract fun productDao(): ProductDao

    abstract fun imageDao(): ImageDao

    abstract fun nooRestrictionDao(): NooRestrictionDao

    abstract fun visitDao(): VisitDao

    abstract fun applicationSettingsDao(): ApplicationSettingsDao

    abstract fun uploadDao(): UploadDao

    abstract fun uploadDeletedDao(): UploadDeletedDao

    abstract fun channelDao(): ChannelDao

    abstract fun customerCategoryDao(): CustomerCategoryDao

    abstract fun locationDao(): LocationDao

    abstract fun absentReasonDao(): AbsentReasonDao

    abstract fun absentDateDao(): AbsentDateDao

    abstract fun holidayDao(): HolidayDao

    abstract fun broadcastDao(): BroadcastDao

    abstract fun tempVisitDao(): TempVisitDao

    abstract fun salesmanSupportingFileDao(): SalesmanSupportingFileDao

    // The database lists both LeaveDocumentationEntity and documentationLeaveDao, so the two
    // documentation DAOs may touch different tables.
    abstract fun documentationDao(): DocumentationDao

    abstract fun leaveDao(): LeaveDao

    abstract fun surveyDao(): SurveyDao

    abstract fun leavePlanDao(): LeavePlanDao

    abstract fun geofenceDao(): GeofenceDao

    abstract fun documentationLeaveDao(): DocumentationLeaveDao

    abstract fun attachmentImageDao(): AttachmentImageDao

    abstract fun attachmentFieldDao(): AttachmentFieldDao

    companion object {
        /**
         * File name handed to the Room builder; renaming it opens a fresh, empty database.
         */
        const val DATABASE_NAME = "PhaprosDatabase.db"
    }
}
