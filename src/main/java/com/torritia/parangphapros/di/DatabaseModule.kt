/*
 * Creates the app's Room database and exposes each of its DAOs to Hilt, so other classes can
 * inject a DAO without touching the database object. provideDatabase builds the database once for
 * the application-wide singleton component and registers the migration list. Every DAO provider
 * depends on that single instance and asks it for the matching DAO. The DAO providers carry no
 * scope, so Dagger may call them on each injection, yet they all read from the same shared
 * database.
 */
package com.torritia.parangphapros.di

import android.content.Context
import androidx.room.Room
import com.torritia.parangphapros.data.source.local.room.AbsentDateDao
import com.torritia.parangphapros.data.source.local.room.AbsentReasonDao
import com.torritia.parangphapros.data.source.local.room.ApplicationSettingsDao
import com.torritia.parangphapros.data.source.local.room.AttachmentFieldDao
import com.torritia.parangphapros.data.source.local.room.AttachmentImageDao
import com.torritia.parangphapros.data.source.local.room.BroadcastDao
import com.torritia.parangphapros.data.source.local.room.ChannelDao
import com.torritia.parangphapros.data.source.local.room.CustomerCategoryDao
import com.torritia.parangphapros.data.source.local.room.CustomerDao
import com.torritia.parangphapros.data.source.local.room.DocumentationDao
import com.torritia.parangphapros.data.source.local.room.DocumentationLeaveDao
import com.torritia.parangphapros.data.source.local.room.GeofenceDao
import com.torritia.parangphapros.data.source.local.room.HistoryDao
import com.torritia.parangphapros.data.source.local.room.HolidayDao
import com.torritia.parangphapros.data.source.local.room.ImageDao
import com.torritia.parangphapros.data.source.local.room.LeaveDao
import com.torritia.parangphapros.data.source.local.room.LeavePlanDao
import com.torritia.parangphapros.data.source.local.room.LocationDao
import com.torritia.parangphapros.data.source.local.room.NooRestrictionDao
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase
import com.torritia.parangphapros.data.source.local.room.ProductDao
import com.torritia.parangphapros.data.source.local.room.SalesmanSupportingFileDao
import com.torritia.parangphapros.data.source.local.room.SurveyDao
import com.torritia.parangphapros.data.source.local.room.TempVisitDao
import com.torritia.parangphapros.data.source.local.room.UploadDao
import com.torritia.parangphapros.data.source.local.room.UploadDeletedDao
import com.torritia.parangphapros.data.source.local.room.UserDao
import com.torritia.parangphapros.data.source.local.room.VisitDao
import com.torritia.parangphapros.utils.DBMigration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * This module is a concrete class because its methods have bodies, so Dagger creates an instance
 * of it to call them.
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): PhaprosRoomDatabase =
        Room.databaseBuilder(
            context,
            PhaprosRoomDatabase::class.java,
            "PhaprosDatabase.db"
        ).addMigrations(
            *DBMigration.migrations
        ).build()

    /**
     * DAO providers need no scope of their own because the database they come from is already a
     * singleton.
     */
    @Provides
    fun provideCustomerDao(database: PhaprosRoomDatabase): CustomerDao = database.customerDao()

    @Provides
    fun provideVisitDao(database: PhaprosRoomDatabase): VisitDao = database.visitDao()

    @Provides
    fun provideUploadDao(database: PhaprosRoomDatabase): UploadDao = database.uploadDao()

    @Provides
    fun provideHistoryDao(database: PhaprosRoomDatabase): HistoryDao = database.historyDao()

    @Provides
    fun provideImageDao(database: PhaprosRoomDatabase): ImageDao = database.imageDao()

    /**
     * Method prefixes vary here, such as providesUserDao, but Dagger matches only on return type,
     * so the prefix has no effect on wiring.
     */
    @Provides
    fun providesUserDao(database: PhaprosRoomDatabase): UserDao = database.userDao()

    @Provides
    fun providesNooRestrictionDao(database: PhaprosRoomDatabase): NooRestrictionDao = database.nooRestrictionDao()

    @Provides
    fun providesAttachmentImageDao(database: PhaprosRoomDatabase): AttachmentImageDao = database.attachmentImageDao()

    @Provides
    fun provideAttachmentFieldDao(database: PhaprosRoomDatabase): AttachmentFieldDao = database.attachmentFieldDao()

    @Provides
    fun provideChannelDao(database: PhaprosRoomDatabase): ChannelDao = database.channelDao()

    @Provides
    fun provideCustomerCategoryDao(database: PhaprosRoomDatabase): CustomerCategoryDao = database.customerCategoryDao()

    /**
     * geofenceDao lacks the provide prefix but binds GeofenceDao in exactly the same way as the
     * other providers.
     */
    @Provides
    fun geofenceDao(database: PhaprosRoomDatabase): GeofenceDao = database.geofenceDao()

    @Provides
    fun provideAbsentReasonDao(database: PhaprosRoomDatabase): AbsentReasonDao = database.absentReasonDao()

    @Provides
    fun provideApplicationSettingsDao(database: PhaprosRoomDatabase): ApplicationSettingsDao = database.applicationSettingsDao()

    /**
     * The return type SalesmanSupportingFileDao is singular while the method name is plural;
     * injection sites must request the singular type.
     */
    @Provides
    fun provideSalesmanSupportingFilesDao(database: PhaprosRoomDatabase): SalesmanSupportingFileDao = database.salesmanSupportingFileDao()

    @Provides
    fun provideLocationDao(database: PhaprosRoomDatabase): LocationDao = database.locationDao()

    @Provides
    fun provideDocumentationDao(database: PhaprosRoomDatabase): DocumentationDao = database.documentationDao()

    @Provides
    fun provideLeavePlanDao(database: PhaprosRoomDatabase): LeavePlanDao = database.leavePlanDao()

    @Provides
    fun provideDocumentationLeaveDao(database: PhaprosRoomDatabase): DocumentationLeaveDao = database.documentationLeaveDao()

    @Provides
    fun provideLeaveDao(database: PhaprosRoomDatabase): LeaveDao = database.leaveDao()

    @Provides
    fun provideProductDao(database: PhaprosRoomDatabase): ProductDao = database.productDao()

    @Provides
    fun provideBroadcastDao(database: PhaprosRoomDatabase): BroadcastDao = database.broadcastDao()

    /**
     * TempVisitDao is the store behind the entities that TempVisitDataMapper converts. Its JSON
     * columns depend on that mapper's parsers staying consistent.
     */
    @Provides
    fun provideTempVisitDao(database: PhaprosRoomDatabase): TempVisitDao = database.tempVisitDao()

    /**
     * UploadDeletedDao holds the records built by UploadDeletedDataMapper, which are always
     * written with isSynchronize set to true.
     */
    @Provides
    fun provideUploadDeletedDao(database: PhaprosRoomDatabase): UploadDeletedDao = database.uploadDeletedDao()

    @Provides
    fun provideHolidayDao(database: PhaprosRoomDatabase): HolidayDao = database.holidayDao()

    @Provides
    fun provideSurveyDao(database: PhaprosRoomDatabase): SurveyDao = database.surveyDao()

    /**
     * Each DAO type may be provided only once in the component, or compilation fails with a
     * duplicate binding. A new DAO needs a matching accessor on PhaprosRoomDatabase, and any
     * schema change needs a version bump and a matching entry in DBMigration.
     */
    @Provides
    fun provideAbsentDateDao(database: PhaprosRoomDatabase): AbsentDateDao = database.absentDateDao()

}
