/*
 * Declares the app's Room database: the entity classes that become its tables, the schema version
 * taken from DBMigration, the Converters used for column types, and one abstract accessor per DAO.
 * Room generates each accessor's implementation. DAOs obtained from one instance share its
 * connections, so their @Transaction methods run against this same database. Callers reach every
 * table through these accessors rather than through the database class itself.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torritia.parangphapros.data.source.local.entitiy.*
import com.torritia.parangphapros.utils.DBMigration

/**
 * Each listed entity becomes a table. A DAO query naming a table whose entity is missing from this
 * list fails Room's compile-time checks.
 */
@Database(
    entities = [
        UserEntity::class, HistoryEntity::class, CustomerEntity::class, ProductEntity::class, ImageEntity::class,
        NooRestrictionEntity::class, VisitEntity::class, ApplicationSettingEntity::class, UploadEntity::class, UploadDeletedEntity::class,
        ChannelEntity::class, CustomerCategoryEntity::class, LocationEntity::class, AbsentReasonEntity::class,
        AbsentDateEntity::class, HolidayDateEntity::class, BroadcastEntity::class, SalesmanSupportingFileEntity::class,
        TempVisitEntity::class, DocumentationPhotoLeaveEntity::class, DocumentationSignatureLeaveEntity::class, LeaveEntity::class, LeavePlanEntity::class,
        SurveyEntity::class, GeofenceEntity::class, AttachmentImageEntity::class, AttachmentFieldEntity::class,
        CustomerLocationCrossRef::class, DocumentationRuleEntity::class, DocumentationPhotoEntity::class,
        DocumentationSignatureEntity::class, SurveyQuestionEntity::class, SurveyQuestionOptionEntity::class,
        SurveyResponseEntity::class, SurveyResponseImageEntity::class, SurveyCompletedEntity::class,
        VisitSurveyHistoryEntity::class
    ],
    version = DBMigration.version, exportSchema = false
)
/**
 * The converters apply database-wide, to every entity field and DAO parameter whose type Room
 * cannot store natively.
 */
@TypeConverters(Converters::class)
/**
 * The schema is the one DBMigration.migrations lead to from version 1; exportSchema is off, so a
 * schema change needs a version bump and a migration there.
 */
abstract class PhaprosRoomDatabase : RoomDatabase() {

    /**
     * Room implements each accessor, and the DAO it returns is bound to this database instance.
     */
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

    // Visit documentation and leave documentation live in separate tables, each with its own DAO.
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
         * Database file name. Opening under a different name would start from a separate, empty
         * file instead of the existing data.
         */
        const val DATABASE_NAME = "PhaprosDatabase.db"
    }
}
