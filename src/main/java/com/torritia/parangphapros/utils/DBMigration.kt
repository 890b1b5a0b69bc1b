/*
 * Defines the Room schema migrations from version 1 to 29 and collects them in
 * DBMigration.migrations. Each Migration object runs raw SQL in migrate. Room chains them by their
 * start and end versions, so a database at version 20 runs 20_21 and then every step up to 28_29
 * in order. Several steps rebuild a table the SQLite way: create a Temp table with the new shape,
 * copy the shared columns by name, drop the old table and rename the Temp table. The resulting
 * tables must match what Room expects for the entities at the target version, or Room's schema
 * check fails when the database opens.
 */
package com.torritia.parangphapros.utils

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DBMigration {
    /**
     * Must equal the end version of the last migration, 28_29. A new migration means adding an
     * object, listing it below and raising this number.
     */
    const val version = 29
    /**
     * Each entry covers one version step. If a step is missing, Room finds no path from an older
     * version and, without a fallback, cannot open that database.
     */
    val migrations = arrayOf<Migration>(
        MIGRATION_1_2,
        MIGRATION_2_3,
        MIGRATION_3_4,
        Migration_4_5,
        Migration_5_6,
        Migration_6_7,
        Migration_7_8,
        Migration_8_9,
        Migration_9_10,
        Migration_10_11,
        Migration_11_12,
        Migration_12_13,
        Migration_13_14,
        Migration_14_15,
        Migration_15_16,
        Migration_16_17,
        Migration_17_18,
        Migration_18_19,
        Migration_19_20,
        Migration_20_21,
        Migration_21_22,
        Migration_22_23,
        Migration_23_24,
        Migration_24_25,
        Migration_25_26,
        Migration_26_27,
        Migration_27_28,
        Migration_28_29,
    )
}

/**
 * Adds one table keyed by id. All four columns are NOT NULL.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `documentationRule` (`id` INTEGER NOT NULL, `field` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, `required` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

/**
 * Creates the leave table and two documentation tables. Each documentation row points to its leave
 * only through leaveId; there is no foreign key, so deleting a leave does not remove its photos or
 * signatures.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `leave` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`employeeId` INTEGER NOT NULL, " +
                    "`leaveDate` TEXT NOT NULL, " +
                    "`sequence` INTEGER, " +
                    "`name` TEXT NOT NULL, " +
                    "`category` TEXT NOT NULL, " +
                    "`remarks` TEXT, " +
                    "`status` TEXT NOT NULL, " +
                    "`startLeaveTime` TEXT, " +
                    "`endLeaveTime` TEXT, " +
                    "`checkInLat` REAL, " +
                    "`checkInLon` REAL, " +
                    "`isSynchronize` INTEGER NOT NULL, " +
                    "`errorMsg` TEXT NOT NULL, " +
                    "`statusUpload` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `documentationPhotoLeave` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`serverId` INTEGER, " +
                    "`description` TEXT NOT NULL, " +
                    "`image` TEXT NOT NULL, " +
                    "`timestamp` TEXT NOT NULL, " +
                    "`isDeleted` INTEGER NOT NULL, " +
                    "`errorMsg` TEXT NOT NULL, " +
                    "`statusUpload` TEXT, " +
                    "`isSynchronize` INTEGER NOT NULL, " +
                    "`leaveId` INTEGER NOT NULL" +
                    ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `documentationSignatureLeave` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`serverId` INTEGER, " +
                    "`image` TEXT NOT NULL, " +
                    "`timestamp` TEXT NOT NULL, " +
                    "`isDeleted` INTEGER NOT NULL, " +
                    "`errorMsg` TEXT NOT NULL, " +
                    "`statusUpload` TEXT, " +
                    "`isSynchronize` INTEGER NOT NULL, " +
                    "`leaveId` INTEGER NOT NULL" +
                    ")"
        )
    }
}

/**
 * Renames leave to leavePlan and adds leaveId. It then rebuilds leavePlan so that leaveId is a
 * typed INTEGER NOT NULL column and category becomes nullable. After that it creates a new,
 * smaller leave table under the freed name and adds division to user.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE leave RENAME TO leavePlan")
        // The column is added with no declared type. Default 0 fills every existing row, and the
        // rebuild below gives the column its INTEGER type.
        database.execSQL("ALTER TABLE leavePlan ADD COLUMN leaveId NOT NULL DEFAULT 0")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `leavePlanTemp` (" +
                    "`id` INTEGER NOT NULL, `leaveId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `leaveDate` TEXT NOT NULL, `sequence` INTEGER, `name` TEXT NOT NULL, `category` TEXT, `remarks` TEXT, `status` TEXT NOT NULL, `startLeaveTime` TEXT, `endLeaveTime` TEXT, `checkInLat` REAL, `checkInLon` REAL, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, PRIMARY KEY(`id`)" +
                    ")"
        )
        // Copies all 16 columns by name, so rows keep their ids and the leaveId value of 0 set
        // above.
        database.execSQL(
            "INSERT INTO leavePlanTemp " +
                    "(id, leaveId, employeeId, leaveDate, sequence, name, category, remarks, status, startLeaveTime, endLeaveTime, checkInLat, checkInLon, isSynchronize, errorMsg, statusUpload) " +
                    "SELECT id, leaveId, employeeId, leaveDate, sequence, name, category, remarks, status, startLeaveTime, endLeaveTime, checkInLat, checkInLon, isSynchronize, errorMsg, statusUpload " +
                    "FROM leavePlan"
        )
        database.execSQL("DROP TABLE leavePlan")
        database.execSQL("ALTER TABLE leavePlanTemp RENAME TO leavePlan")

        // create leave table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `leave` (" +
                    "`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`)" +
                    ")"
        )
        // SQLite rejects ADD COLUMN ... NOT NULL without a default. The '' default gives each
        // existing user an empty division.
        database.execSQL("ALTER TABLE user ADD COLUMN division TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * Creates the product table. It also adds type to leavePlan, where existing rows get 'SCHEDULED'.
 */
val Migration_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `product` (`productId` INTEGER NOT NULL, `productCode` TEXT NOT NULL, `name` TEXT NOT NULL, `sellingPrice` INTEGER NOT NULL, `baseUnit` TEXT NOT NULL, `secondUnit` TEXT, `secondUnitConversion` INTEGER, `thirdUnit` TEXT, `thirdUnitConversion` INTEGER, `tax` INTEGER NOT NULL, `active` INTEGER NOT NULL, `image` TEXT, `stock` INTEGER, `distributorCode` TEXT, `categoryId` INTEGER, `productGroupId` INTEGER, PRIMARY KEY(`productId`))"
        )
        database.execSQL("ALTER TABLE leavePlan ADD COLUMN type TEXT NOT NULL DEFAULT 'SCHEDULED'")
    }
}

/**
 * Rebuilds leavePlan so that id becomes INTEGER PRIMARY KEY AUTOINCREMENT. The new table's type
 * column has no default, so its values come only from the copy.
 */
val Migration_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `leavePlanTemp` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `leaveId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `leaveDate` TEXT NOT NULL, `sequence` INTEGER, `name` TEXT NOT NULL, `category` TEXT, `remarks` TEXT, `status` TEXT NOT NULL, `startLeaveTime` TEXT, `endLeaveTime` TEXT, `checkInLat` REAL, `checkInLon` REAL, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, `type` TEXT NOT NULL" +
                    ")"
        )
        // Copies id explicitly, so existing leave plans keep their keys and new rows are numbered
        // after the highest copied id.
        database.execSQL(
            "INSERT INTO leavePlanTemp " +
                    "(id, leaveId, employeeId, leaveDate, sequence, name, category, remarks, status, startLeaveTime, endLeaveTime, checkInLat, checkInLon, isSynchronize, errorMsg, statusUpload, type) " +
                    "SELECT id, leaveId, employeeId, leaveDate, sequence, name, category, remarks, status, startLeaveTime, endLeaveTime, checkInLat, checkInLon, isSynchronize, errorMsg, statusUpload, type FROM leavePlan"
        )
        database.execSQL("DROP TABLE leavePlan")
        database.execSQL("ALTER TABLE leavePlanTemp RENAME TO leavePlan")
    }
}

val Migration_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite accepts ADD without the COLUMN keyword. Existing rows get a null serverId.
        database.execSQL("ALTER TABLE leavePlan ADD serverId INTEGER")
    }
}


val Migration_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new nullable column is null for every existing upload row.
        database.execSQL("ALTER TABLE upload ADD COLUMN leaveServerId INTEGER")
    }
}

val Migration_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Creates the broadcast table keyed by id. Only description may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `broadcast` (`id` INTEGER NOT NULL, `endDate` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `description` TEXT, `startDate` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}

/**
 * Drops warehouse and rebuilds user, customer and survey with the Temp-table pattern. Any column
 * of an old table that its copy does not name is lost when that table is dropped.
 */
val Migration_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // dropping warehouse table
        database.execSQL("DROP TABLE warehouse")

        // edit user table
        database.execSQL("CREATE TABLE IF NOT EXISTS `userTemp` (`id` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `employeeCode` TEXT NOT NULL, `position` TEXT, `login` TEXT NOT NULL, `name` TEXT, `phone` TEXT, `email` TEXT, `address` TEXT, `imageUrl` TEXT, `userActive` INTEGER NOT NULL, `employeeActive` INTEGER NOT NULL, `distributorId` INTEGER, `distributorEmployeeCode` TEXT, `division` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The column lists include distributorId, so every copied user row keeps its old value.
        // The SELECT still reads division, so this only works on
        // databases that went through MIGRATION_3_4.
        database.execSQL("INSERT INTO userTemp (id, employeeId, employeeCode, position, login, name, phone, email, address, imageUrl, userActive, employeeActive, distributorId, distributorEmployeeCode, division) SELECT id, employeeId, employeeCode, position, login, name, phone, email, address, imageUrl, userActive, employeeActive, distributorId, distributorEmployeeCode, division FROM user")
        database.execSQL("DROP TABLE user")
        database.execSQL("ALTER TABLE userTemp RENAME TO user")

        // edit customer table
        database.execSQL("CREATE TABLE IF NOT EXISTS `customerTemp` (`customerId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `channelId` INTEGER, `categoryId` INTEGER, `paymentTermId` INTEGER, `visitFrequencyId` INTEGER, `email` TEXT, `lastVisitTime` TEXT, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, `active` INTEGER, `orderLimit` INTEGER, `isNoo` INTEGER NOT NULL, `pic` TEXT, PRIMARY KEY(`code`))")
        // Index names are global in a SQLite schema. index_customer_code still belongs to the old
        // customer table, so it has to be dropped before an index of that name can be created on
        // customerTemp. After the rename the index follows the table.
        database.execSQL("DROP INDEX index_customer_code" )
        database.execSQL("CREATE UNIQUE INDEX index_customer_code ON customerTemp (code)")
        database.execSQL("INSERT INTO customerTemp (customerId, employeeId, code, name, phone, channelId, categoryId, paymentTermId, visitFrequencyId, email, lastVisitTime, isSynchronize, errorMsg, statusUpload, active, orderLimit, isNoo, pic) SELECT customerId, employeeId, code, name, phone, channelId, categoryId, paymentTermId, visitFrequencyId, email, lastVisitTime, isSynchronize, errorMsg, statusUpload, active, orderLimit, isNoo, pic FROM customer")
        database.execSQL("DROP TABLE customer")
        database.execSQL("ALTER TABLE customerTemp RENAME TO customer")

        // edit survey table
        database.execSQL("CREATE TABLE IF NOT EXISTS `surveyTemp` (`surveyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `channels` TEXT NOT NULL, `categories` TEXT NOT NULL, `excludedCustomers` TEXT NOT NULL, PRIMARY KEY(`surveyId`))")
        // Copies the eight survey columns, and the old table is then replaced.
        database.execSQL("INSERT INTO surveyTemp (surveyId, name, active, startDate, endDate, channels, categories, excludedCustomers) SELECT surveyId, name, active, startDate, endDate, channels, categories, excludedCustomers FROM survey")
        database.execSQL("DROP TABLE survey")
        database.execSQL("ALTER TABLE surveyTemp RENAME TO survey")
    }
}

val Migration_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing customers get 0 for isDoctor.
        database.execSQL("ALTER TABLE customer ADD COLUMN isDoctor INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Drops visit, location and CustomerLocationCrossRef and creates them again. Their rows are not
 * copied, so all existing visits, locations and links are discarded. The new cross-reference table
 * links customers and locations by code.
 */
val Migration_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // visit table
        database.execSQL("DROP TABLE visit")
        database.execSQL("DROP TABLE location")
        database.execSQL("DROP INDEX index_CustomerLocationCrossRef_locationId")
        database.execSQL("DROP TABLE CustomerLocationCrossRef")
        database.execSQL("CREATE TABLE IF NOT EXISTS `visit` (`visitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeId` INTEGER NOT NULL, `sequence` INTEGER, `visitDate` TEXT NOT NULL, `code` TEXT NOT NULL, `status` TEXT NOT NULL, `startVisitTime` TEXT, `endVisitTime` TEXT, `visitType` TEXT NOT NULL, `salesFailedReasonId` INTEGER, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, `okCheckInRadius` INTEGER, `locationId` TEXT, `products` TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `lonLatLocked` INTEGER, `code` TEXT NOT NULL, PRIMARY KEY(`code`))")
        // With ON DELETE CASCADE, deleting a customer or a location removes its link rows, and the
        // link's composite key prevents duplicate pairs.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CustomerLocationCrossRef` (`customerCode` TEXT NOT NULL, `locationCode` TEXT NOT NULL, PRIMARY KEY(`customerCode`, `locationCode`), FOREIGN KEY(`customerCode`) REFERENCES `customer`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`locationCode`) REFERENCES `location`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The primary key begins with customerCode, so lookups by locationCode need this separate
        // index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerLocationCrossRef_locationCode` ON `CustomerLocationCrossRef` (`locationCode`)")
    }
}

val Migration_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Keyed by visitId, with visit and visitUpload stored as TEXT.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tempVisit` (`visitId` INTEGER NOT NULL, `visit` TEXT NOT NULL, `visitUpload` TEXT NOT NULL, PRIMARY KEY(`visitId`))")
    }
}

val Migration_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both new columns are nullable, so existing visits get null.
        database.execSQL("ALTER TABLE visit ADD COLUMN visitResume TEXT")
        database.execSQL("ALTER TABLE visit ADD COLUMN customerDiscussion TEXT")
    }
}

val Migration_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing leaves get 0 for offDay.
        database.execSQL("ALTER TABLE leave ADD COLUMN offDay INTEGER NOT NULL DEFAULT 0")
    }
}

val Migration_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The nullable radius is null for existing locations.
        database.execSQL("ALTER TABLE location ADD COLUMN radiusToleranceInMeters INTEGER")
    }
}

val Migration_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Default 0 marks every existing visit and leave plan as not deleted. The uploadDeleted
        // table below is keyed by a text uuid.
        database.execSQL("ALTER TABLE visit ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE leavePlan ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
        database.execSQL("CREATE TABLE IF NOT EXISTS `uploadDeleted` (`uuid` TEXT NOT NULL, `visit` INTEGER, `employeeId` INTEGER, `customer` TEXT, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, `date` TEXT NOT NULL, `leave` INTEGER, `leaveServerId` INTEGER, PRIMARY KEY(`uuid`))")
    }
}

val Migration_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing users get the text '[]' for employeeBranches, an empty JSON array.
        database.execSQL("ALTER TABLE user ADD COLUMN employeeBranches TEXT NOT NULL DEFAULT '[]'")
    }
}

val Migration_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new area column is nullable, so existing locations get null.
        database.execSQL("ALTER TABLE location ADD COLUMN area TEXT")
    }
}

val Migration_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing history rows get 0 for isSynchronize.
        database.execSQL("ALTER TABLE history ADD COLUMN isSynchronize INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Drops the survey, stock, merchandising and lookup tables along with their data. It rebuilds
 * customer without paymentTermId and visitFrequencyId, and rebuilds visit without
 * salesFailedReasonId. The survey tables are created again, empty, in 25_26.
 */
val Migration_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE mustStock")
        database.execSQL("DROP TABLE survey")
        database.execSQL("DROP TABLE surveyQuestion")
        database.execSQL("DROP TABLE surveyQuestionOption")
        database.execSQL("DROP TABLE surveyResponse")
        database.execSQL("DROP TABLE surveyResponseImage")
        database.execSQL("DROP TABLE paymentTerm")

        // copy customers into a temporary table
        database.execSQL("CREATE TABLE IF NOT EXISTS `customerTemp` (`customerId` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `channelId` INTEGER, `categoryId` INTEGER, `email` TEXT, `lastVisitTime` TEXT, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, `active` INTEGER, `orderLimit` INTEGER, `isNoo` INTEGER NOT NULL, `pic` TEXT, `isDoctor` INTEGER NOT NULL, PRIMARY KEY(`code`))")
        // Copies the 17 kept customer columns by name. The values of the two dropped id columns
        // are lost.
        database.execSQL("INSERT INTO customerTemp (customerId, employeeId, code, name, phone, channelId, categoryId, email, lastVisitTime, isSynchronize, errorMsg, statusUpload, active, orderLimit, isNoo, pic, isDoctor) SELECT customerId, employeeId, code, name, phone, channelId, categoryId, email, lastVisitTime, isSynchronize, errorMsg, statusUpload, active, orderLimit, isNoo, pic, isDoctor FROM customer")

        // change table name from temporary to entity
        database.execSQL("DROP TABLE customer")
        database.execSQL("ALTER TABLE customerTemp RENAME TO customer")
        // Dropping the old customer table also dropped its index. The index is therefore created
        // after the rename, when the name is free again, and IF NOT EXISTS makes the statement
        // harmless if the index is already there.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_code` ON `customer` (`code`)")

        // drop merchandising
        database.execSQL("DROP TABLE merchandising")
        database.execSQL("DROP TABLE merchandisingType")
        database.execSQL("DROP TABLE visitFrequency")
        database.execSQL("DROP TABLE salesFailedReason")

        // visit table
        database.execSQL("CREATE TABLE IF NOT EXISTS `visitTemp` (`visitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeId` INTEGER NOT NULL, `sequence` INTEGER, `visitDate` TEXT NOT NULL, `code` TEXT NOT NULL, `status` TEXT NOT NULL, `startVisitTime` TEXT, `endVisitTime` TEXT, `visitType` TEXT NOT NULL, `isSynchronize` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `statusUpload` TEXT, `okCheckInRadius` INTEGER, `locationId` TEXT, `products` TEXT NOT NULL, `visitResume` TEXT, `customerDiscussion` TEXT, `isDeleted` INTEGER NOT NULL)")
        // Copies visitId explicitly, so existing visits keep their AUTOINCREMENT keys.
        database.execSQL("INSERT INTO visitTemp (visitId, employeeId, sequence, visitDate, code, status, startVisitTime, endVisitTime, visitType, isSynchronize, errorMsg, statusUpload, okCheckInRadius, locationId, products, visitResume, customerDiscussion, isDeleted) SELECT visitId, employeeId, sequence, visitDate, code, status, startVisitTime, endVisitTime, visitType, isSynchronize, errorMsg, statusUpload, okCheckInRadius, locationId, products, visitResume, customerDiscussion, isDeleted FROM visit")

        // change table name from temporary to entity
        database.execSQL("DROP TABLE visit")
        database.execSQL("ALTER TABLE visitTemp RENAME TO visit")
    }
}

val Migration_21_22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Creates the holidayDate table keyed by id, with all four columns NOT NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `holidayDate` (" +
                    "`id` INTEGER NOT NULL, `dateEnd` TEXT NOT NULL, `dateStart` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`)" +
                    ")"
        )
    }
}

val Migration_22_23 = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing leaves get the text '[]' for leaveConversions.
        database.execSQL("ALTER TABLE leave ADD COLUMN leaveConversions TEXT NOT NULL DEFAULT '[]'")
    }
}

val Migration_23_24 = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite gives INT the same integer affinity as INTEGER. Default 1 marks every existing
        // absent reason as active.
        database.execSQL("ALTER TABLE absentReason ADD COLUMN active INT NOT NULL DEFAULT 1")
    }
}

val Migration_24_25 = object : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both flags are 0 for existing users.
        database.execSQL("ALTER TABLE user ADD COLUMN requestCustomerSignature INT NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE user ADD COLUMN captureActivityPhoto INT NOT NULL DEFAULT 0")
    }
}

/**
 * Creates the survey tables dropped in 20_21 again, with the new customerTypesApplied column.
 * Questions cascade from their survey and options cascade from their question. The response,
 * image, history and completed tables refer to surveys and visits only by id, with no foreign
 * keys.
 */
val Migration_25_26 = object : Migration(25, 26){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `survey` (" +
                    "`surveyId` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`active` INTEGER NOT NULL, " +
                    "`startDate` TEXT NOT NULL, " +
                    "`endDate` TEXT NOT NULL, " +
                    "`channels` TEXT NOT NULL, " +
                    "`categories` TEXT NOT NULL, " +
                    "`excludedCustomers` TEXT NOT NULL, " +
                    "`customerTypesApplied` TEXT NOT NULL, " +
                    "PRIMARY KEY(`surveyId`)" +
                    ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `surveyQuestion` (" +
                    "`questionId` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`surveyId` INTEGER NOT NULL, " +
                    "`sequence` INTEGER NOT NULL, " +
                    "`required` INTEGER NOT NULL, " +
                    "`maxNbOfImage` INTEGER, " +
                    "PRIMARY KEY(`questionId`), " +
                    "FOREIGN KEY(`surveyId`) REFERENCES `survey`(`surveyId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `surveyQuestionOption` (" +
                    "`optionId` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`questionId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(" +
                    "`optionId`), " +
                    "FOREIGN KEY(`questionId`) REFERENCES `surveyQuestion`(`questionId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `surveyResponse` (" +
                    "`responseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`questionId` INTEGER NOT NULL, " +
                    "`questionTitle` TEXT NOT NULL, " +
                    "`options` TEXT NOT NULL, " +
                    "`optionTitle` TEXT NOT NULL, " +
                    "`visitId` INTEGER NOT NULL, " +
                    "`imageSize` INTEGER NOT NULL, " +
                    "`surveyId` INTEGER" +
                    ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `surveyResponseImage` (" +
                    "`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`serverId` INTEGER, " +
                    "`questionId` INTEGER NOT NULL, " +
                    "`questionTitle` TEXT NOT NULL, " +
                    "`visitId` INTEGER NOT NULL, " +
                    "`imageUri` TEXT NOT NULL, " +
                    "`isDeleted` INTEGER NOT NULL, " +
                    "`errorMsg` TEXT NOT NULL, " +
                    "`statusUpload` TEXT, " +
                    "`isSynchronize` INTEGER NOT NULL" +
                    ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `visitSurveyHistory` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`visitId` INTEGER NOT NULL, " +
                    "`surveyId` INTEGER NOT NULL" +
                    ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `surveyCompleted` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`visitId` INTEGER NOT NULL, " +
                    "`surveyId` INTEGER NOT NULL, " +
                    "`isComplete` INTEGER NOT NULL" +
                    ")"
        )
    }

}

val Migration_26_27 = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing supporting files get allProducts 0 and the text '[]' for products.
        database.execSQL("ALTER TABLE salesmanSupportingFile ADD COLUMN allProducts INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE salesmanSupportingFile ADD COLUMN products TEXT NOT NULL DEFAULT '[]'")
    }
}

val Migration_27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing customers get 0 for mandatory.
        database.execSQL("ALTER TABLE customer ADD COLUMN mandatory INTEGER NOT NULL DEFAULT 0")
    }
}

val Migration_28_29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Keyed by the date text, so the table holds at most one row per date.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `absentDate` (" +
                    "`date` TEXT NOT NULL, " +
                    "`isDone` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`date`)" +
                    ")"
        )
    }
}
