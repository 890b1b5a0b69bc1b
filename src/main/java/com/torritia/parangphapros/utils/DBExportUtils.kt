/*
 * Makes the app's SQLite file "PhaprosDatabase.db" ready to be copied as a plain file and then
 * copies it. checkpointIfWALEnabled folds the write-ahead log into the main file first, so that a
 * byte copy holds committed data. copyAppDb checkpoints and returns the live database File wrapped
 * in Resource. copyDbToDownloadFolder checkpoints again and copies a given File into the app's
 * external Downloads directory.
 */
package com.torritia.parangphapros.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.extension.toString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class DBExportUtils {
    /**
     * Opens its own read-write connection and reads journal_mode. Only when the mode is "wal" does
     * it run wal_checkpoint(TRUNCATE), which moves the log frames into the main file and cuts the
     * log to zero bytes. The plain wal_checkpoint queries before and after read the busy, log and
     * checkpointed counts.
     */
    private fun checkpointIfWALEnabled(context: Context, databaseName: String) {
        val db = SQLiteDatabase.openDatabase(
            context.getDatabasePath(databaseName).path,
            null,
            SQLiteDatabase.OPEN_READWRITE
        )
        var c = db.rawQuery("PRAGMA journal_mode", null)
        if (c.moveToFirst()) {
            val mode = c.getString(0).lowercase(Locale.getDefault())
            if ("wal" == mode) {
                c = db.rawQuery("PRAGMA wal_checkpoint", null)
                if (c.moveToFirst()) {
                    val busy = c.getInt(0)
                    val log = c.getInt(1)
                    val chk = c.getInt(2)
                }
                c = db.rawQuery("PRAGMA wal_checkpoint(TRUNCATE)", null)
                // rawQuery does not step the statement until the cursor is read. Reading count
                // forces it to run, and without this line the TRUNCATE checkpoint would not
                // execute.
                c.count
                c = db.rawQuery("PRAGMA wal_checkpoint", null)
                if (c.moveToFirst()) {
                    val busy = c.getInt(0)
                    val log = c.getInt(1)
                    val chk = c.getInt(2)
                }
            }
        }
        c.close()
        db.close()
    }

    fun copyAppDb(context: Context): Resource<File> {
        return try {
            val ctx = context.applicationContext
            // The result wraps the live database file itself; this method makes no copy.
            val currentDb = ctx.getDatabasePath("PhaprosDatabase.db")
            checkpointIfWALEnabled(ctx, "PhaprosDatabase.db")
            Resource.Success(currentDb)
        } catch (e: IOException) {
            Resource.Error(e.message)
        }
    }

    fun copyDbToDownloadFolder(context: Context, currentDB: File): Resource<Uri> {
        val ctx = context.applicationContext
        // The pattern gives each export its own name down to the second and includes the zone
        // offset in parentheses.
        val fileDateTime =
            DateUtils.currentDateTime.toString("yyyy-MM-dd'T'HH:mm:ss(Z)") //for making unique file name everytime
        return try {
            val backupDB = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "$fileDateTime-PhaprosDatabase.db"
            )

            // The checkpoint is skipped when the app database file is absent, so openDatabase is
            // never pointed at a missing path.
            if (ctx.getDatabasePath("PhaprosDatabase.db").exists()) {
                checkpointIfWALEnabled(ctx, "PhaprosDatabase.db")
            }
            if (currentDB.exists()) {
                val src = FileInputStream(currentDB)
                val dst = FileOutputStream(backupDB)
                // Copies from position 0 up to the source size in one transferFrom call.
                dst.channel.transferFrom(src.channel, 0, src.channel.size())
                // Close the streams
                src.close()
                dst.flush()
                dst.close()
                val uri = Uri.fromFile(backupDB)
                Resource.Success(uri)
            } else {
                // Returned when the File passed in does not exist. An IOException during the copy
                // becomes the generic export-failed error below.
                Resource.Error("Database tidak ditemukan")
            }
        } catch (e: IOException) {
            Resource.Error("Database gagal di export")
        }
    }
}
