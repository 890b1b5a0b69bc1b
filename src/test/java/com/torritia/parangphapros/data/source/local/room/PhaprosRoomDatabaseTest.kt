/*
 * Two checks on PhaprosRoomDatabase. The first builds a fresh in-memory database, links a customer
 * and a location through a cross reference, and reads a visit back through the visit DAO's joins.
 * The second takes the CREATE statements Room writes for the current entities and uses them to
 * build a version 1 file by hand. Room then opens that file with DBMigration's migrations, so the
 * migrations must carry both the schema and the stored rows up to version 29.
 */
package com.torritia.parangphapros.data.source.local.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerLocationCrossRef
import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity
import com.torritia.parangphapros.utils.DBMigration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The schema the entities declare is the one the migrations build, and the committed visit DAO
 * reads it: a visit comes back joined to its customer and location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhaprosRoomDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun visitComesBackWithItsCustomerAndLocation() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, PhaprosRoomDatabase::class.java).allowMainThreadQueries().build()
        db.locationDao().insert(LocationEntity(1, "Toko", "Jl. Mawar", null, null, null, "L1", null, null))
        db.customerDao().insert(
            CustomerEntity(
                customerId = 5, employeeId = 9, code = "C1", name = "Apotek Sehat", channelId = null,
                categoryId = null, email = null, isSynchronize = true, active = true, orderLimit = null,
                isNoo = false, pic = null, isDoctor = false, mandatory = false
            )
        )
        // The cross reference links customer code "C1" to location code "L1". The
        // customerWithLocations assertion below reads this link.
        db.customerDao().insertRelation(listOf(CustomerLocationCrossRef("C1", "L1")))
        db.visitDao().insertVisit(
            VisitEntity(0, 9, 1, "2024-05-06", "C1", "UNVISITED", null, null, "SCHEDULED", true, "", null, null, "L1", emptyList(), null, null, false)
        )

        // first() takes the flow's first emission, and single() fails unless exactly one visit is
        // scheduled for employee 9 on that date.
        val visit = db.visitDao().getVisitAndCustomer("2024-05-06", 9).first().single()
        assertEquals("Apotek Sehat", visit.customerWithLocations.customer.name)
        assertEquals(listOf("L1"), visit.customerWithLocations.locations.map { it.code })
        assertEquals("L1", visit.visitWithLocation.location.code)
        assertEquals(1, db.visitDao().getCountCallPlan("2024-05-06", 9))
        assertTrue(db.visitDao().isCanCheckIn(visit.visitWithLocation.visit.visitId).canVisit)
        db.close()
    }

    /**
     * A version 1 file (the tables as the migrations find them) is opened at version 29; Room
     * checks every table against the entities and a customer stored at version 1 is still there.
     */
    @Test
    fun migrationsLeadFromVersionOneToTheCurrentSchema() {
        val fresh = Room.inMemoryDatabaseBuilder(context, PhaprosRoomDatabase::class.java).build()
        // Maps each table and index name to its CREATE statement. sql IS NOT NULL leaves out
        // SQLite's automatic indexes, which have no statement.
        val current = fresh.openHelper.readableDatabase.query("SELECT name, sql FROM sqlite_master WHERE sql IS NOT NULL").use {
            generateSequence { if (it.moveToNext()) it.getString(0) to it.getString(1) else null }.toMap()
        }
        fresh.close()
        // Tables and indexes whose current statement is reused as their version 1 shape. Some of
        // them lose columns below.
        val unchanged = listOf(
            "image", "index_image_imageId", "restrictions", "application_settings", "channel", "customer_category",
            "geofence", "attachment_upload", "attachment_field", "documentation_photo", "documentation_signature",
            "history", "upload", "absentReason", "salesmanSupportingFile"
        )
        // This is the same path Room opens by DATABASE_NAME below. The parent directory is created
        // because it may not exist yet.
        val file = context.getDatabasePath(PhaprosRoomDatabase.DATABASE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            unchanged.forEach { v1.execSQL(current.getValue(it)) }
            // With these columns dropped, the version 1 tables lack them, so the migrations have
            // to add them back for Room's check to pass.
            listOf("history" to "isSynchronize", "upload" to "leaveServerId", "absentReason" to "active",
                "salesmanSupportingFile" to "allProducts", "salesmanSupportingFile" to "products")
                .forEach { (table, column) -> v1.execSQL("ALTER TABLE `$table` DROP COLUMN `$column`") }
            // One-column tables. Room rejects a table that differs from its entity, so the
            // migrations must rebuild any of these that an entity still declares.
            listOf("warehouse", "mustStock", "paymentTerm", "merchandising", "merchandisingType", "visitFrequency",
                "salesFailedReason", "visit", "location", "surveyQuestion", "surveyQuestionOption",
                "surveyResponse", "surveyResponseImage")
                .forEach { v1.execSQL("CREATE TABLE `$it` (`id` INTEGER)") }
            // These tables are written out by hand in the shape the migrations expect to find at
            // version 1.
            v1.execSQL("CREATE TABLE `CustomerLocationCrossRef` (`customerCode` TEXT NOT NULL, `locationId` INTEGER NOT NULL, PRIMARY KEY(`customerCode`, `locationId`))")
            v1.execSQL("CREATE INDEX `index_CustomerLocationCrossRef_locationId` ON `CustomerLocationCrossRef` (`locationId`)")
            v1.execSQL("CREATE TABLE `survey` (`surveyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `channels` TEXT NOT NULL, `categories` TEXT NOT NULL, `excludedCustomers` TEXT NOT NULL, PRIMARY KEY(`surveyId`))")
            v1.execSQL("CREATE TABLE `user` (`id` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `employeeCode` TEXT NOT NULL, `position` TEXT, `login` TEXT NOT NULL, `name` TEXT, `phone` TEXT, `email` TEXT, `address` TEXT, `imageUrl` TEXT, `userActive` INTEGER NOT NULL, `employeeActive` INTEGER NOT NULL, `distributorId` INTEGER, `distributorEmployeeCode` TEXT, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `customer` (`customerId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `channelId` INTEGER, `categoryId` INTEGER, `paymentTermId` INTEGER, `visitFrequencyId` INTEGER, `email` TEXT, `lastVisitTime` TEXT, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, `active` INTEGER, `orderLimit` INTEGER, `isNoo` INTEGER NOT NULL, `pic` TEXT, PRIMARY KEY(`customerId`))")
            v1.execSQL("CREATE UNIQUE INDEX `index_customer_code` ON `customer` (`code`)")
            // Only the NOT NULL columns are filled. This row is what the customer assertion looks
            // for after migration.
            v1.execSQL("INSERT INTO customer (customerId, employeeId, code, name, isSynchronize, errorMsg, isNoo) VALUES (5, 9, 'C1', 'Apotek Sehat', 1, '', 0)")
            v1.execSQL("INSERT INTO user (id, employeeId, employeeCode, login, userActive, employeeActive, distributorId) VALUES (1, 9, 'E9', 'budi', 1, 1, 7)")
            // Version 1 makes Room run every migration step from 1 up to the current version when
            // it opens the file.
            v1.version = 1
        }

        // No destructive fallback is set, so a missing step or a schema mismatch throws on the
        // first query instead of wiping the data.
        val db = Room.databaseBuilder(context, PhaprosRoomDatabase::class.java, PhaprosRoomDatabase.DATABASE_NAME)
            .addMigrations(*DBMigration.migrations).allowMainThreadQueries().build()
        val customer = runBlocking { db.customerDao().getCustomers().first() }.single().customer
        assertEquals("Apotek Sehat", customer.name)
        assertEquals(29, db.openHelper.readableDatabase.version)
        // The rebuilt user table keeps the distributor that the old one held.
        assertEquals(7L, db.openHelper.readableDatabase.query("SELECT distributorId FROM user").use { it.moveToFirst(); it.getLong(0) })
        db.close()
    }
}
