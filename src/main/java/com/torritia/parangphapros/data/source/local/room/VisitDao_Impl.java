/*
 * Reads and writes rows of the visit table through Room, and joins them with their customer and
 * location rows. Writes go through an insert adapter, a delete adapter, an update adapter and six
 * shared SQL statements, all built once in the constructor against __db. Reads bind parameters and
 * map cursor columns back into VisitEntity, wrapped in VisitWithLocation and VisitAndCustomer.
 * Relation reads make one pass to gather customer codes and location keys, load those rows with
 * the private fetch helpers, then make a second pass to build results. Flow reads re-run when a
 * watched table changes; suspend writes run on Room's coroutine executors.
 */
package com.torritia.parangphapros.data.source.local.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity;
import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity;
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity;
import com.torritia.parangphapros.data.source.local.model.EmployeeBranchItem;
import com.torritia.parangphapros.data.source.local.model.ProductOfferedItem;
import com.torritia.parangphapros.data.source.local.model.VisitCheckItem;
import com.torritia.parangphapros.data.source.local.relation.CustomerWithLocations;
import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer;
import com.torritia.parangphapros.data.source.local.relation.VisitWithLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every field is final and set once in the constructor, so one instance serves all callers. The
 * adapters and shared statements hold compiled SQL that Room lends to one caller at a time; each
 * method that borrows one gives it back in a finally block, so nothing stays checked out after an
 * exception.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitDao_Impl implements VisitDao {
  // The single database that every adapter, shared statement, query and transaction here runs
  // against. Each beginTransaction on it is paired with an endTransaction in a finally block; an
  // unpaired begin would leave the connection inside an open transaction and block later writers.
  private final RoomDatabase __db;

  // Binds a VisitEntity into the INSERT OR REPLACE statement. Both insert(List) and insertVisit
  // use it, so changing its SQL or bind order changes how both store rows.
  private final EntityInsertionAdapter<VisitEntity> __insertionAdapterOfVisitEntity;

  // Turns the product list into one string column and back, and turns the location area string
  // into EmployeeBranchItem. This instance is created directly by the DAO, which is why
  // getRequiredConverters has nothing to list.
  private final Converters __converters = new Converters();

  // Deletes by visitId alone; every other field of the entity passed in is ignored, so a stale
  // copy still deletes the current row.
  private final EntityDeletionOrUpdateAdapter<VisitEntity> __deletionAdapterOfVisitEntity;

  // Overwrites all eighteen columns of the row whose visitId equals the entity's visitId. If no
  // such row exists, nothing is written and no error is raised.
  private final EntityDeletionOrUpdateAdapter<VisitEntity> __updateAdapterOfVisitEntity;

  // Each SharedSQLiteStatement below compiles its SQL when first acquired and is reused by later
  // calls. A caller that acquires one while another caller holds it gets a freshly compiled copy
  // instead of waiting, so the acquire and release calls in the methods must stay balanced.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVisit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVisitProducts;

  // Backs updateFailedUpload. Its SQL has no WHERE clause, so one call writes errorMsg on every
  // row of visit, whatever the employee, date or status.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFailedUpload;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVisitResume;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomerDiscussion;

  // Backs deleteDeletedVisitByCustomerUploadIdAndDate; it removes only rows that match customer
  // code, visit date and employee and whose isDeleted value is nonzero.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedVisitByCustomerUploadIdAndDate;

  // Only builds adapter and statement objects here; no SQL is compiled or run until a method first
  // uses one, so constructing the DAO does not touch the database.
  public VisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitEntity = new EntityInsertionAdapter<VisitEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns and eighteen placeholders, filled by position in bind below. nullif(?,
        // 0) turns a visitId of 0 into NULL so the row gets a database-assigned key; an existing
        // visitId has its row replaced instead of raising a conflict. Example: visitId 0 inserts a
        // new row, while visitId 42 overwrites row 42 if it exists, or inserts it if not.
        return "INSERT OR REPLACE INTO `visit` (`visitId`,`employeeId`,`sequence`,`visitDate`,`code`,`status`,`startVisitTime`,`endVisitTime`,`visitType`,`isSynchronize`,`errorMsg`,`statusUpload`,`okCheckInRadius`,`locationId`,`products`,`visitResume`,`customerDiscussion`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitEntity value) {
        // Placeholder numbers follow the column order in createQuery: 1 is visitId, 2 employeeId,
        // 3 sequence, and so on to 18 isDeleted. Adding a column to the SQL means renumbering
        // every bind after it, and a missed renumber silently writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getVisitId());
        stmt.bindLong(2, value.getEmployeeId());
        // Nullable fields bind SQL NULL rather than a default, so a missing sequence reads back
        // later as a null Integer and not as 0.
        if (value.getSequence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSequence());
        }
        if (value.getVisitDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVisitDate());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getStartVisitTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartVisitTime());
        }
        if (value.getEndVisitTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndVisitTime());
        }
        if (value.getVisitType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitType());
        }
        final int _tmp;
        // A plain boolean is stored as 1 for true and 0 for false. Every read path in this class
        // treats any nonzero integer as true, so only 0 reads back as false.
        _tmp = value.isSynchronize() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getErrorMsg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorMsg());
        }
        if (value.getStatusUpload() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatusUpload());
        }
        // okCheckInRadius is a nullable Boolean, so the column keeps three states: NULL, 1 or 0.
        // Example: null binds NULL, Boolean.TRUE binds 1, Boolean.FALSE binds 0, and the reads map
        // them back the same way.
        final Integer _tmp_1;
        if (value.getOkCheckInRadius() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOkCheckInRadius() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        // The entity's locationCode value is written into the column named locationId. The read
        // paths take that column back into locationCode and use it as the key matched against
        // location.code when loading the visit's location.
        if (value.getLocationCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocationCode());
        }
        // The product list is stored as one string produced by Converters; if the converter
        // returns null, the column is stored as NULL instead of an empty string.
        final String _tmp_2 = __converters.listProductOfferedToString(value.getProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getVisitResume() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVisitResume());
        }
        if (value.getCustomerDiscussion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerDiscussion());
        }
        final int _tmp_3;
        // isDeleted is a primitive boolean, so unlike okCheckInRadius it is always written as 0 or
        // 1 and never NULL; the soft-delete filters elsewhere rely on that value.
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
      }
    };
    // handle() binds the entity and runs this DELETE once; a visitId that matches no row deletes
    // nothing and raises no error.
    this.__deletionAdapterOfVisitEntity = new EntityDeletionOrUpdateAdapter<VisitEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `visit` WHERE `visitId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitEntity value) {
        // The only placeholder is the key, so this is all the entity contributes to a delete.
        stmt.bindLong(1, value.getVisitId());
      }
    };
    this.__updateAdapterOfVisitEntity = new EntityDeletionOrUpdateAdapter<VisitEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice: in the SET list as placeholder 1 and in the WHERE clause as
        // placeholder 19, so the row is located by the entity's own visitId and rewritten in
        // place. OR ABORT makes a constraint failure undo just this statement and throw to the
        // caller.
        return "UPDATE OR ABORT `visit` SET `visitId` = ?,`employeeId` = ?,`sequence` = ?,`visitDate` = ?,`code` = ?,`status` = ?,`startVisitTime` = ?,`endVisitTime` = ?,`visitType` = ?,`isSynchronize` = ?,`errorMsg` = ?,`statusUpload` = ?,`okCheckInRadius` = ?,`locationId` = ?,`products` = ?,`visitResume` = ?,`customerDiscussion` = ?,`isDeleted` = ? WHERE `visitId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitEntity value) {
        // Binds the same eighteen SET values in the same order as the insert adapter; when a
        // column is added or moved, both bind methods have to change together.
        stmt.bindLong(1, value.getVisitId());
        stmt.bindLong(2, value.getEmployeeId());
        if (value.getSequence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSequence());
        }
        if (value.getVisitDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVisitDate());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getStartVisitTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartVisitTime());
        }
        if (value.getEndVisitTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndVisitTime());
        }
        if (value.getVisitType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitType());
        }
        final int _tmp;
        _tmp = value.isSynchronize() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getErrorMsg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorMsg());
        }
        if (value.getStatusUpload() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatusUpload());
        }
        final Integer _tmp_1;
        if (value.getOkCheckInRadius() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOkCheckInRadius() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getLocationCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocationCode());
        }
        final String _tmp_2 = __converters.listProductOfferedToString(value.getProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getVisitResume() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVisitResume());
        }
        if (value.getCustomerDiscussion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerDiscussion());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // The nineteenth placeholder feeds the WHERE clause. Unbound SQLite parameters are NULL,
        // and visitId = NULL is never true, so without this bind the update would match no row.
        stmt.bindLong(19, value.getVisitId());
      }
    };
    // Removes every visit row in one statement; used only by deleteAllVisit.
    this.__preparedStmtOfDeleteAllVisit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visit";
        return _query;
      }
    };
    // Rewrites only the products column for one visitId, leaving status, times and every other
    // field untouched.
    this.__preparedStmtOfUpdateVisitProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE visit set products = ? WHERE visitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFailedUpload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the new errorMsg; there is no key to bind.
        final String _query = "UPDATE visit SET errorMsg = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisitResume = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only visitResume for the row with the given visitId; the value is bound first
        // and the key second.
        final String _query = "UPDATE visit SET visitResume = ? WHERE visitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomerDiscussion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only customerDiscussion for the row with the given visitId, in the same
        // value-then-key bind order.
        final String _query = "UPDATE visit SET customerDiscussion = ? WHERE visitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedVisitByCustomerUploadIdAndDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bare isDeleted condition is true for any nonzero value, so rows with isDeleted 0 or
        // NULL are kept. A NULL code or date binding never matches, because = NULL is never true
        // in SQL.
        final String _query = "DELETE from visit WHERE code = ? AND visitDate = ? AND employeeId = ? AND isDeleted";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction: if any bind or insert throws, endTransaction runs
  // without the success mark and nothing from the list is kept. An empty list opens and commits an
  // empty transaction.
  @Override
  public void insert(final List<VisitEntity> visits) {
    // Fails fast when the calling thread is inside a transaction started by a suspending Room
    // call, so this blocking write does not run beside it on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitEntity.insert(visits);
      // The success mark set before endTransaction is what commits; an exception skips this line
      // and the finally block rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single insert. Room runs the Callable on its coroutine context, and the caller
  // resumes with Unit only after the transaction has committed, or with the exception after it has
  // rolled back.
  @Override
  public Object insertVisit(final VisitEntity visits, final Continuation<? super Unit> arg1) {
    // The true flag asks Room to run the Callable on its transaction executor, so this write does
    // not interleave with other transactional work on the database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVisitEntity.insert(visits);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Blocking delete of one visit by key inside its own transaction; a visitId with no row is not
  // an error and leaves the table unchanged.
  @Override
  public void delete(final VisitEntity visit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitEntity.handle(visit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending full-row update; an exception from the adapter rolls the transaction back and
  // reaches the caller through the Continuation.
  @Override
  public Object updateVisit(final VisitEntity visitEntity, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVisitEntity.handle(visitEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Runs the insert body that VisitDao declares as an interface default inside one withTransaction
  // block, so every database call that body makes commits together or rolls back together. The
  // same __cont is passed on, so the body suspends within the transaction.
  @Override
  public Object insert(final VisitEntity visits, final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return VisitDao.DefaultImpls.insert(VisitDao_Impl.this, visits, __cont);
    }, arg1);
  }

  // Same pattern as the suspending insert: both flags are passed unchanged to VisitDao's default
  // update body, and everything it writes shares one transaction.
  @Override
  public Object update(final VisitEntity visitEntity, final boolean isRevert,
      final boolean isFromServer, final Continuation<? super Unit> arg3) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return VisitDao.DefaultImpls.update(VisitDao_Impl.this, visitEntity, isRevert, isFromServer, __cont);
    }, arg3);
  }

  // Blocking call that runs VisitDao's default isCanCheckIn body inside a plain transaction, so
  // all reads it makes see one committed state. Unlike most blocking methods here it does not call
  // assertNotSuspendingTransaction first.
  @Override
  public VisitCheckItem isCanCheckIn(final long visitId) {
    __db.beginTransaction();
    try {
      VisitCheckItem _result = VisitDao.DefaultImpls.isCanCheckIn(VisitDao_Impl.this, visitId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete of the whole visit table inside a transaction.
  @Override
  public void deleteAllVisit() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and given back in the finally after
    // endTransaction, so it returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVisit.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVisit.release(_stmt);
    }
  }

  // Blocking update of one visit's products; a visitId with no row changes nothing and raises no
  // error.
  @Override
  public void updateVisitProducts(final long visitId, final List<ProductOfferedItem> products) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisitProducts.acquire();
    int _argIndex = 1;
    // The list is turned into its stored string before the transaction starts; a null result from
    // the converter binds NULL into products.
    final String _tmp = __converters.listProductOfferedToString(products);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, visitId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVisitProducts.release(_stmt);
    }
  }

  // Suspending update that writes the given message to the errorMsg column of every visit row; a
  // null message clears that column on all rows.
  @Override
  public Object updateFailedUpload(final String errorMsg,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed inside the Callable, so each run binds its own argument on the executor thread
        // and returns the statement in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailedUpload.acquire();
        int _argIndex = 1;
        if (errorMsg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, errorMsg);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFailedUpload.release(_stmt);
        }
      }
    }, arg1);
  }

  // Suspending update of one visit's visitResume. Example: updateVisitResume("done", 7) sets
  // visitResume to "done" only on the row whose visitId is 7; a null text stores NULL.
  @Override
  public Object updateVisitResume(final String visitResume, final long visitId,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisitResume.acquire();
        int _argIndex = 1;
        if (visitResume == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, visitResume);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, visitId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateVisitResume.release(_stmt);
        }
      }
    }, arg2);
  }

  // Suspending update of one visit's customerDiscussion with the same value-then-key binding; a
  // null argument stores NULL and an unknown visitId changes nothing.
  @Override
  public Object updateCustomerDiscussion(final String customerDiscussion, final long visitId,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomerDiscussion.acquire();
        int _argIndex = 1;
        if (customerDiscussion == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerDiscussion);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, visitId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCustomerDiscussion.release(_stmt);
        }
      }
    }, arg2);
  }

  // Suspending delete of soft-deleted visits for one customer code, visit date and employee.
  // Placeholders bind in that order: code at 1, visitDate at 2, employeeId at 3.
  @Override
  public Object deleteDeletedVisitByCustomerUploadIdAndDate(final String customerCode,
      final String visitDate, final long employeeId, final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedVisitByCustomerUploadIdAndDate.acquire();
        int _argIndex = 1;
        if (customerCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerCode);
        }
        _argIndex = 2;
        if (visitDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, visitDate);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, employeeId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDeletedVisitByCustomerUploadIdAndDate.release(_stmt);
        }
      }
    }, arg3);
  }

  // Emits the non-deleted visits of one employee on one date, each paired with its location and
  // its customer with that customer's locations, and emits again whenever visit, customer,
  // location or CustomerLocationCrossRef changes.
  @Override
  public Flow<List<VisitAndCustomer>> getVisitAndCustomer(final String date,
      final long employeeId) {
    // NOT visit.isDeleted drops soft-deleted rows. A null date binds NULL, and since visitDate =
    // NULL is never true the flow then emits an empty list.
    final String _sql = "SELECT * FROM visit WHERE visitDate = ? AND employeeId = ? AND NOT visit.isDeleted";
    // Acquired and bound once, outside the Callable; every re-run of the flow reuses these
    // bindings, and the statement is released only when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    // These four names are the tables Room watches; a write to any of them, even one that only
    // changes a customer or a location, re-runs call() and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"CustomerLocationCrossRef","location","customer","visit"}, new Callable<List<VisitAndCustomer>>() {
      @Override
      public List<VisitAndCustomer> call() throws Exception {
        // The visit query and the customer and location fetches are separate SELECTs, so the
        // transaction makes them all read the same committed state.
        __db.beginTransaction();
        try {
          // Passing true lets DBUtil prepare the cursor for being walked more than once, which the
          // two loops below need.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each lookup throws when the column is missing, so a renamed visit column fails here
            // rather than mapping the wrong data.
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startVisitTime");
            final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endVisitTime");
            final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
            final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "okCheckInRadius");
            final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndexOrThrow(_cursor, "visitResume");
            final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDiscussion");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            // Keyed by customer code and by location key; each value starts as a null placeholder
            // that the fetch helpers replace before any result is built.
            final ArrayMap<String, CustomerWithLocations> _collectionCustomer = new ArrayMap<String, CustomerWithLocations>();
            final ArrayMap<String, LocationEntity> _collectionLocation = new ArrayMap<String, LocationEntity>();
            // This first pass only gathers keys. Duplicates collapse because the maps are keyed,
            // so ten visits to one customer cause a single lookup for that customer.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfCode);
              _collectionCustomer.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLocationCode);
              // A NULL locationId adds no key, so visits without a location cause no location
              // lookup.
              if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                _collectionLocation.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the second while loop starts again at row one.
            _cursor.moveToPosition(-1);
            // Replaces each customer placeholder with a CustomerWithLocations, whose locations are
            // loaded through the cross-ref table; a code with no customer row keeps its null
            // placeholder.
            __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_collectionCustomer);
            // Replaces each location placeholder with the LocationEntity whose code equals the
            // key; keys with no matching location keep null.
            __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_collectionLocation);
            // Sized to the row count, which for this single-table query equals the number of
            // visits returned.
            final List<VisitAndCustomer> _result = new ArrayList<VisitAndCustomer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VisitWithLocation _item;
              final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfVisitId);
              final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfEmployeeId);
              final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfSequence);
              final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfVisitDate);
              final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfCode);
              final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _tmpIsNull_6 = _cursor.isNull(_cursorIndexOfStartVisitTime);
              final boolean _tmpIsNull_7 = _cursor.isNull(_cursorIndexOfEndVisitTime);
              final boolean _tmpIsNull_8 = _cursor.isNull(_cursorIndexOfVisitType);
              final boolean _tmpIsNull_9 = _cursor.isNull(_cursorIndexOfIsSynchronize);
              final boolean _tmpIsNull_10 = _cursor.isNull(_cursorIndexOfErrorMsg);
              final boolean _tmpIsNull_11 = _cursor.isNull(_cursorIndexOfStatusUpload);
              final boolean _tmpIsNull_12 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
              final boolean _tmpIsNull_13 = _cursor.isNull(_cursorIndexOfLocationCode);
              final boolean _tmpIsNull_14 = _cursor.isNull(_cursorIndexOfProducts);
              final boolean _tmpIsNull_15 = _cursor.isNull(_cursorIndexOfVisitResume);
              final boolean _tmpIsNull_16 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
              final boolean _tmpIsNull_17 = _cursor.isNull(_cursorIndexOfIsDeleted);
              // The VisitWithLocation is null only when every one of the eighteen visit columns in
              // the row is NULL; a single non-null column makes it present.
              if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17) {
                _item = null;
              } else {
                final VisitEntity _tmpVisit;
                final boolean _tmpIsNull_18 = _cursor.isNull(_cursorIndexOfVisitId);
                final boolean _tmpIsNull_19 = _cursor.isNull(_cursorIndexOfEmployeeId);
                final boolean _tmpIsNull_20 = _cursor.isNull(_cursorIndexOfSequence);
                final boolean _tmpIsNull_21 = _cursor.isNull(_cursorIndexOfVisitDate);
                final boolean _tmpIsNull_22 = _cursor.isNull(_cursorIndexOfCode);
                final boolean _tmpIsNull_23 = _cursor.isNull(_cursorIndexOfStatus);
                final boolean _tmpIsNull_24 = _cursor.isNull(_cursorIndexOfStartVisitTime);
                final boolean _tmpIsNull_25 = _cursor.isNull(_cursorIndexOfEndVisitTime);
                final boolean _tmpIsNull_26 = _cursor.isNull(_cursorIndexOfVisitType);
                final boolean _tmpIsNull_27 = _cursor.isNull(_cursorIndexOfIsSynchronize);
                final boolean _tmpIsNull_28 = _cursor.isNull(_cursorIndexOfErrorMsg);
                final boolean _tmpIsNull_29 = _cursor.isNull(_cursorIndexOfStatusUpload);
                final boolean _tmpIsNull_30 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
                final boolean _tmpIsNull_31 = _cursor.isNull(_cursorIndexOfLocationCode);
                final boolean _tmpIsNull_32 = _cursor.isNull(_cursorIndexOfProducts);
                final boolean _tmpIsNull_33 = _cursor.isNull(_cursorIndexOfVisitResume);
                final boolean _tmpIsNull_34 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
                final boolean _tmpIsNull_35 = _cursor.isNull(_cursorIndexOfIsDeleted);
                // Same all-NULL test again, this time deciding whether the VisitEntity inside the
                // VisitWithLocation is null.
                if (_tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22 && _tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35) {
                  _tmpVisit = null;
                } else {
                  final long _tmpVisitId;
                  // visitId and employeeId are read as primitives with no NULL check, unlike the
                  // nullable fields below.
                  _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
                  final long _tmpEmployeeId;
                  _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                  final Integer _tmpSequence;
                  if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                  } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                  }
                  final String _tmpVisitDate;
                  if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                    _tmpVisitDate = null;
                  } else {
                    _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                  }
                  final String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                  } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }
                  final String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }
                  final String _tmpStartVisitTime;
                  if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
                    _tmpStartVisitTime = null;
                  } else {
                    _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
                  }
                  final String _tmpEndVisitTime;
                  if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
                    _tmpEndVisitTime = null;
                  } else {
                    _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
                  }
                  final String _tmpVisitType;
                  if (_cursor.isNull(_cursorIndexOfVisitType)) {
                    _tmpVisitType = null;
                  } else {
                    _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
                  }
                  final boolean _tmpIsSynchronize;
                  final int _tmp;
                  // isSynchronize has no NULL branch; it becomes false only when the stored
                  // integer is 0. Example: a stored 2 reads back as true.
                  _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
                  _tmpIsSynchronize = _tmp != 0;
                  final String _tmpErrorMsg;
                  if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                  } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                  }
                  final String _tmpStatusUpload;
                  if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
                    _tmpStatusUpload = null;
                  } else {
                    _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
                  }
                  // Nullable Boolean read: NULL stays null, 0 becomes false, any other integer
                  // becomes true.
                  final Boolean _tmpOkCheckInRadius;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
                  }
                  if (_tmp_1 == null) {
                    _tmpOkCheckInRadius = null;
                  } else {
                    _tmpOkCheckInRadius = _tmp_1 != 0;
                  }
                  final String _tmpLocationCode;
                  if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                  } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                  }
                  final List<ProductOfferedItem> _tmpProducts;
                  final String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfProducts)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
                  }
                  // The converter receives null when the products column is NULL; what it returns
                  // then is decided by Converters.
                  _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
                  final String _tmpVisitResume;
                  if (_cursor.isNull(_cursorIndexOfVisitResume)) {
                    _tmpVisitResume = null;
                  } else {
                    _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
                  }
                  final String _tmpCustomerDiscussion;
                  if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
                    _tmpCustomerDiscussion = null;
                  } else {
                    _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
                  }
                  final boolean _tmpIsDeleted;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
                  _tmpIsDeleted = _tmp_3 != 0;
                  // Arguments follow VisitEntity's constructor order; the value read from the
                  // locationId column is passed in the locationCode position.
                  _tmpVisit = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
                }
                final LocationEntity _tmpLocationEntity;
                // The location comes from the filled map by this row's locationId; a NULL
                // locationId, or a key with no location row, gives a null LocationEntity.
                if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationCode);
                  _tmpLocationEntity = _collectionLocation.get(_tmpKey_2);
                } else {
                  _tmpLocationEntity = null;
                }
                _item = new VisitWithLocation(_tmpVisit,_tmpLocationEntity);
              }
              final CustomerWithLocations _tmpCustomer;
              // The customer is looked up by the row's code even when the visit part was null; a
              // code with no customer row leaves the customer in the pair null.
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCode);
              _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
              _result.add(new VisitAndCustomer(_item,_tmpCustomer));
            }
            // Marks the read transaction successful so endTransaction commits rather than rolls
            // back; nothing is written either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the shared query to Room's pool only when this Callable is garbage-collected,
      // because the flow may re-run it with these bindings until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the visit with this id on this date, joined with its customer and location, or null when
  // nothing matches; it re-emits whenever one of the four watched tables changes.
  @Override
  public Flow<VisitAndCustomer> getVisitAndCustomerById(final long visitId, final String date) {
    // The inner join drops a visit whose code has no customer row, so such a visit emits null here
    // even though it is in the visit table. SELECT * puts the customer columns before the visit
    // columns.
    final String _sql = "SELECT * FROM customer JOIN visit ON customer.code == visit.code WHERE visit.visitId = ? AND visit.visitDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The key binds at 1 and the date at 2, matching the placeholder order in the WHERE clause.
    _statement.bindLong(_argIndex, visitId);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[] {"CustomerLocationCrossRef","location","customer","visit"}, new Callable<VisitAndCustomer>() {
      @Override
      public VisitAndCustomer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // customer and visit share the names employeeId, code, isSynchronize, errorMsg and
            // statusUpload; each lookup resolves by name alone, and the mapping below reads those
            // fields through the unsuffixed indices.
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
            final int _cursorIndexOfEmployeeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startVisitTime");
            final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endVisitTime");
            final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
            final int _cursorIndexOfIsSynchronize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "okCheckInRadius");
            final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndexOrThrow(_cursor, "visitResume");
            final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDiscussion");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final ArrayMap<String, CustomerWithLocations> _collectionCustomer = new ArrayMap<String, CustomerWithLocations>();
            final ArrayMap<String, LocationEntity> _collectionLocation = new ArrayMap<String, LocationEntity>();
            // Only the first row matters for the result, but keys are still gathered from every
            // row before the fetch helpers run.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfCode);
              _collectionCustomer.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLocationCode);
              if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                _collectionLocation.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_collectionCustomer);
            __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_collectionLocation);
            final VisitAndCustomer _result;
            // Only the first row is mapped; any further joined rows are ignored.
            if(_cursor.moveToFirst()) {
              final VisitWithLocation _item;
              final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfEmployeeId);
              final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfCode);
              final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfIsSynchronize);
              final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfErrorMsg);
              final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfStatusUpload);
              final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfVisitId);
              final boolean _tmpIsNull_6 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
              final boolean _tmpIsNull_7 = _cursor.isNull(_cursorIndexOfSequence);
              final boolean _tmpIsNull_8 = _cursor.isNull(_cursorIndexOfVisitDate);
              final boolean _tmpIsNull_9 = _cursor.isNull(_cursorIndexOfCode_1);
              final boolean _tmpIsNull_10 = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _tmpIsNull_11 = _cursor.isNull(_cursorIndexOfStartVisitTime);
              final boolean _tmpIsNull_12 = _cursor.isNull(_cursorIndexOfEndVisitTime);
              final boolean _tmpIsNull_13 = _cursor.isNull(_cursorIndexOfVisitType);
              final boolean _tmpIsNull_14 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
              final boolean _tmpIsNull_15 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
              final boolean _tmpIsNull_16 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
              final boolean _tmpIsNull_17 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
              final boolean _tmpIsNull_18 = _cursor.isNull(_cursorIndexOfLocationCode);
              final boolean _tmpIsNull_19 = _cursor.isNull(_cursorIndexOfProducts);
              final boolean _tmpIsNull_20 = _cursor.isNull(_cursorIndexOfVisitResume);
              final boolean _tmpIsNull_21 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
              final boolean _tmpIsNull_22 = _cursor.isNull(_cursorIndexOfIsDeleted);
              // The null test covers all 23 looked-up indices, including both lookups of each
              // shared name.
              if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17 && _tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22) {
                _item = null;
              } else {
                final VisitEntity _tmpVisit;
                final boolean _tmpIsNull_23 = _cursor.isNull(_cursorIndexOfEmployeeId);
                final boolean _tmpIsNull_24 = _cursor.isNull(_cursorIndexOfCode);
                final boolean _tmpIsNull_25 = _cursor.isNull(_cursorIndexOfIsSynchronize);
                final boolean _tmpIsNull_26 = _cursor.isNull(_cursorIndexOfErrorMsg);
                final boolean _tmpIsNull_27 = _cursor.isNull(_cursorIndexOfStatusUpload);
                final boolean _tmpIsNull_28 = _cursor.isNull(_cursorIndexOfVisitId);
                final boolean _tmpIsNull_29 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
                final boolean _tmpIsNull_30 = _cursor.isNull(_cursorIndexOfSequence);
                final boolean _tmpIsNull_31 = _cursor.isNull(_cursorIndexOfVisitDate);
                final boolean _tmpIsNull_32 = _cursor.isNull(_cursorIndexOfCode_1);
                final boolean _tmpIsNull_33 = _cursor.isNull(_cursorIndexOfStatus);
                final boolean _tmpIsNull_34 = _cursor.isNull(_cursorIndexOfStartVisitTime);
                final boolean _tmpIsNull_35 = _cursor.isNull(_cursorIndexOfEndVisitTime);
                final boolean _tmpIsNull_36 = _cursor.isNull(_cursorIndexOfVisitType);
                final boolean _tmpIsNull_37 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
                final boolean _tmpIsNull_38 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
                final boolean _tmpIsNull_39 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
                final boolean _tmpIsNull_40 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
                final boolean _tmpIsNull_41 = _cursor.isNull(_cursorIndexOfLocationCode);
                final boolean _tmpIsNull_42 = _cursor.isNull(_cursorIndexOfProducts);
                final boolean _tmpIsNull_43 = _cursor.isNull(_cursorIndexOfVisitResume);
                final boolean _tmpIsNull_44 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
                final boolean _tmpIsNull_45 = _cursor.isNull(_cursorIndexOfIsDeleted);
                if (_tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35 && _tmpIsNull_36 && _tmpIsNull_37 && _tmpIsNull_38 && _tmpIsNull_39 && _tmpIsNull_40 && _tmpIsNull_41 && _tmpIsNull_42 && _tmpIsNull_43 && _tmpIsNull_44 && _tmpIsNull_45) {
                  _tmpVisit = null;
                } else {
                  final long _tmpVisitId;
                  _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
                  final long _tmpEmployeeId;
                  _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                  final Integer _tmpSequence;
                  if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                  } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                  }
                  final String _tmpVisitDate;
                  if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                    _tmpVisitDate = null;
                  } else {
                    _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                  }
                  final String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                  } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }
                  final String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }
                  final String _tmpStartVisitTime;
                  if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
                    _tmpStartVisitTime = null;
                  } else {
                    _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
                  }
                  final String _tmpEndVisitTime;
                  if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
                    _tmpEndVisitTime = null;
                  } else {
                    _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
                  }
                  final String _tmpVisitType;
                  if (_cursor.isNull(_cursorIndexOfVisitType)) {
                    _tmpVisitType = null;
                  } else {
                    _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
                  }
                  final boolean _tmpIsSynchronize;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
                  _tmpIsSynchronize = _tmp != 0;
                  final String _tmpErrorMsg;
                  if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                  } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                  }
                  final String _tmpStatusUpload;
                  if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
                    _tmpStatusUpload = null;
                  } else {
                    _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
                  }
                  final Boolean _tmpOkCheckInRadius;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
                  }
                  if (_tmp_1 == null) {
                    _tmpOkCheckInRadius = null;
                  } else {
                    _tmpOkCheckInRadius = _tmp_1 != 0;
                  }
                  final String _tmpLocationCode;
                  if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                  } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                  }
                  final List<ProductOfferedItem> _tmpProducts;
                  final String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfProducts)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
                  }
                  _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
                  final String _tmpVisitResume;
                  if (_cursor.isNull(_cursorIndexOfVisitResume)) {
                    _tmpVisitResume = null;
                  } else {
                    _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
                  }
                  final String _tmpCustomerDiscussion;
                  if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
                    _tmpCustomerDiscussion = null;
                  } else {
                    _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
                  }
                  final boolean _tmpIsDeleted;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
                  _tmpIsDeleted = _tmp_3 != 0;
                  _tmpVisit = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
                }
                final LocationEntity _tmpLocationEntity;
                if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationCode);
                  _tmpLocationEntity = _collectionLocation.get(_tmpKey_2);
                } else {
                  _tmpLocationEntity = null;
                }
                _item = new VisitWithLocation(_tmpVisit,_tmpLocationEntity);
              }
              final CustomerWithLocations _tmpCustomer;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCode);
              _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
              // The pair holds the visit with its location and the customer looked up by code;
              // either part may be null as described above.
              _result = new VisitAndCustomer(_item,_tmpCustomer);
            } else {
              // No matching row, or a visit whose code has no customer row, emits null.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as the two-argument overload but matches on visitId alone, so the visit's date is not
  // checked.
  @Override
  public Flow<VisitAndCustomer> getVisitAndCustomerById(final long visitId) {
    // Inner join again: the flow emits null when the visit's code has no matching customer row.
    final String _sql = "SELECT * FROM customer JOIN visit ON customer.code == visit.code WHERE visit.visitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one parameter, the visitId at index 1.
    _statement.bindLong(_argIndex, visitId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"CustomerLocationCrossRef","location","customer","visit"}, new Callable<VisitAndCustomer>() {
      @Override
      public VisitAndCustomer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
            final int _cursorIndexOfEmployeeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startVisitTime");
            final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endVisitTime");
            final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
            final int _cursorIndexOfIsSynchronize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "okCheckInRadius");
            final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndexOrThrow(_cursor, "visitResume");
            final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDiscussion");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final ArrayMap<String, CustomerWithLocations> _collectionCustomer = new ArrayMap<String, CustomerWithLocations>();
            final ArrayMap<String, LocationEntity> _collectionLocation = new ArrayMap<String, LocationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfCode);
              _collectionCustomer.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLocationCode);
              if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                _collectionLocation.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_collectionCustomer);
            __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_collectionLocation);
            final VisitAndCustomer _result;
            // Only the first joined row is read; when no row comes back the flow emits null.
            if(_cursor.moveToFirst()) {
              final VisitWithLocation _item;
              final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfEmployeeId);
              final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfCode);
              final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfIsSynchronize);
              final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfErrorMsg);
              final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfStatusUpload);
              final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfVisitId);
              final boolean _tmpIsNull_6 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
              final boolean _tmpIsNull_7 = _cursor.isNull(_cursorIndexOfSequence);
              final boolean _tmpIsNull_8 = _cursor.isNull(_cursorIndexOfVisitDate);
              final boolean _tmpIsNull_9 = _cursor.isNull(_cursorIndexOfCode_1);
              final boolean _tmpIsNull_10 = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _tmpIsNull_11 = _cursor.isNull(_cursorIndexOfStartVisitTime);
              final boolean _tmpIsNull_12 = _cursor.isNull(_cursorIndexOfEndVisitTime);
              final boolean _tmpIsNull_13 = _cursor.isNull(_cursorIndexOfVisitType);
              final boolean _tmpIsNull_14 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
              final boolean _tmpIsNull_15 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
              final boolean _tmpIsNull_16 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
              final boolean _tmpIsNull_17 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
              final boolean _tmpIsNull_18 = _cursor.isNull(_cursorIndexOfLocationCode);
              final boolean _tmpIsNull_19 = _cursor.isNull(_cursorIndexOfProducts);
              final boolean _tmpIsNull_20 = _cursor.isNull(_cursorIndexOfVisitResume);
              final boolean _tmpIsNull_21 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
              final boolean _tmpIsNull_22 = _cursor.isNull(_cursorIndexOfIsDeleted);
              if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17 && _tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22) {
                _item = null;
              } else {
                final VisitEntity _tmpVisit;
                final boolean _tmpIsNull_23 = _cursor.isNull(_cursorIndexOfEmployeeId);
                final boolean _tmpIsNull_24 = _cursor.isNull(_cursorIndexOfCode);
                final boolean _tmpIsNull_25 = _cursor.isNull(_cursorIndexOfIsSynchronize);
                final boolean _tmpIsNull_26 = _cursor.isNull(_cursorIndexOfErrorMsg);
                final boolean _tmpIsNull_27 = _cursor.isNull(_cursorIndexOfStatusUpload);
                final boolean _tmpIsNull_28 = _cursor.isNull(_cursorIndexOfVisitId);
                final boolean _tmpIsNull_29 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
                final boolean _tmpIsNull_30 = _cursor.isNull(_cursorIndexOfSequence);
                final boolean _tmpIsNull_31 = _cursor.isNull(_cursorIndexOfVisitDate);
                final boolean _tmpIsNull_32 = _cursor.isNull(_cursorIndexOfCode_1);
                final boolean _tmpIsNull_33 = _cursor.isNull(_cursorIndexOfStatus);
                final boolean _tmpIsNull_34 = _cursor.isNull(_cursorIndexOfStartVisitTime);
                final boolean _tmpIsNull_35 = _cursor.isNull(_cursorIndexOfEndVisitTime);
                final boolean _tmpIsNull_36 = _cursor.isNull(_cursorIndexOfVisitType);
                final boolean _tmpIsNull_37 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
                final boolean _tmpIsNull_38 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
                final boolean _tmpIsNull_39 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
                final boolean _tmpIsNull_40 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
                final boolean _tmpIsNull_41 = _cursor.isNull(_cursorIndexOfLocationCode);
                final boolean _tmpIsNull_42 = _cursor.isNull(_cursorIndexOfProducts);
                final boolean _tmpIsNull_43 = _cursor.isNull(_cursorIndexOfVisitResume);
                final boolean _tmpIsNull_44 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
                final boolean _tmpIsNull_45 = _cursor.isNull(_cursorIndexOfIsDeleted);
                if (_tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35 && _tmpIsNull_36 && _tmpIsNull_37 && _tmpIsNull_38 && _tmpIsNull_39 && _tmpIsNull_40 && _tmpIsNull_41 && _tmpIsNull_42 && _tmpIsNull_43 && _tmpIsNull_44 && _tmpIsNull_45) {
                  _tmpVisit = null;
                } else {
                  final long _tmpVisitId;
                  _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
                  final long _tmpEmployeeId;
                  _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                  final Integer _tmpSequence;
                  if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                  } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                  }
                  final String _tmpVisitDate;
                  if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                    _tmpVisitDate = null;
                  } else {
                    _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                  }
                  final String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                  } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }
                  final String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }
                  final String _tmpStartVisitTime;
                  if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
                    _tmpStartVisitTime = null;
                  } else {
                    _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
                  }
                  final String _tmpEndVisitTime;
                  if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
                    _tmpEndVisitTime = null;
                  } else {
                    _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
                  }
                  final String _tmpVisitType;
                  if (_cursor.isNull(_cursorIndexOfVisitType)) {
                    _tmpVisitType = null;
                  } else {
                    _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
                  }
                  final boolean _tmpIsSynchronize;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
                  _tmpIsSynchronize = _tmp != 0;
                  final String _tmpErrorMsg;
                  if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                  } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                  }
                  final String _tmpStatusUpload;
                  if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
                    _tmpStatusUpload = null;
                  } else {
                    _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
                  }
                  final Boolean _tmpOkCheckInRadius;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
                  }
                  if (_tmp_1 == null) {
                    _tmpOkCheckInRadius = null;
                  } else {
                    _tmpOkCheckInRadius = _tmp_1 != 0;
                  }
                  final String _tmpLocationCode;
                  if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                  } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                  }
                  final List<ProductOfferedItem> _tmpProducts;
                  final String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfProducts)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
                  }
                  _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
                  final String _tmpVisitResume;
                  if (_cursor.isNull(_cursorIndexOfVisitResume)) {
                    _tmpVisitResume = null;
                  } else {
                    _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
                  }
                  final String _tmpCustomerDiscussion;
                  if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
                    _tmpCustomerDiscussion = null;
                  } else {
                    _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
                  }
                  final boolean _tmpIsDeleted;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
                  _tmpIsDeleted = _tmp_3 != 0;
                  _tmpVisit = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
                }
                final LocationEntity _tmpLocationEntity;
                if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationCode);
                  _tmpLocationEntity = _collectionLocation.get(_tmpKey_2);
                } else {
                  _tmpLocationEntity = null;
                }
                _item = new VisitWithLocation(_tmpVisit,_tmpLocationEntity);
              }
              final CustomerWithLocations _tmpCustomer;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCode);
              _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
              _result = new VisitAndCustomer(_item,_tmpCustomer);
            } else {
              _result = null;
            }
            // Committing the read transaction ends it cleanly; the result object was already built
            // from data read inside it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits up to three visits for a date and employee whose status is in the given list, latest
  // endVisitTime first, each with its customer and location; it re-runs on changes to any of the
  // four watched tables.
  @Override
  public Flow<List<VisitAndCustomer>> getRecentVisitAndCustomer(final String date,
      final List<String> statusVisits, final long employeeId) {
    // The SQL is assembled at call time because the number of status placeholders depends on the
    // size of the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM customer JOIN visit ON customer.code = visit.code WHERE visitDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND visit.employeeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status IN (");
    // statusVisits is read immediately, so a null list throws before any query exists; an empty
    // list appends no placeholders.
    final int _inputSize = statusVisits.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // endVisitTime is compared as stored text, and LIMIT 3 keeps at most three rows after that
    // sort.
    _stringBuilder.append(") ORDER BY endVisitTime DESC LIMIT 3");
    final String _sql = _stringBuilder.toString();
    // Two fixed parameters plus one per status. Example: three statuses give five arguments: date
    // at 1, employeeId at 2, and the statuses at 3, 4 and 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    // Statuses bind in list iteration order starting at index 3; a null entry binds NULL, which
    // never equals a stored status.
    for (String _item : statusVisits) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The status values were copied into bindings above, so later changes to the caller's list do
    // not affect re-runs of this flow.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"CustomerLocationCrossRef","location","customer","visit"}, new Callable<List<VisitAndCustomer>>() {
      @Override
      public List<VisitAndCustomer> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
            final int _cursorIndexOfEmployeeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startVisitTime");
            final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endVisitTime");
            final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
            final int _cursorIndexOfIsSynchronize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "okCheckInRadius");
            final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndexOrThrow(_cursor, "visitResume");
            final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDiscussion");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final ArrayMap<String, CustomerWithLocations> _collectionCustomer = new ArrayMap<String, CustomerWithLocations>();
            final ArrayMap<String, LocationEntity> _collectionLocation = new ArrayMap<String, LocationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfCode);
              _collectionCustomer.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLocationCode);
              if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                _collectionLocation.put(_tmpKey_1, null);
              }
            }
            // Rewinds after the key pass so the result loop sees every row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_collectionCustomer);
            __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_collectionLocation);
            // At most three entries because of the LIMIT.
            final List<VisitAndCustomer> _result = new ArrayList<VisitAndCustomer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VisitWithLocation _item_1;
              final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfEmployeeId);
              final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfCode);
              final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfIsSynchronize);
              final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfErrorMsg);
              final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfStatusUpload);
              final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfVisitId);
              final boolean _tmpIsNull_6 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
              final boolean _tmpIsNull_7 = _cursor.isNull(_cursorIndexOfSequence);
              final boolean _tmpIsNull_8 = _cursor.isNull(_cursorIndexOfVisitDate);
              final boolean _tmpIsNull_9 = _cursor.isNull(_cursorIndexOfCode_1);
              final boolean _tmpIsNull_10 = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _tmpIsNull_11 = _cursor.isNull(_cursorIndexOfStartVisitTime);
              final boolean _tmpIsNull_12 = _cursor.isNull(_cursorIndexOfEndVisitTime);
              final boolean _tmpIsNull_13 = _cursor.isNull(_cursorIndexOfVisitType);
              final boolean _tmpIsNull_14 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
              final boolean _tmpIsNull_15 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
              final boolean _tmpIsNull_16 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
              final boolean _tmpIsNull_17 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
              final boolean _tmpIsNull_18 = _cursor.isNull(_cursorIndexOfLocationCode);
              final boolean _tmpIsNull_19 = _cursor.isNull(_cursorIndexOfProducts);
              final boolean _tmpIsNull_20 = _cursor.isNull(_cursorIndexOfVisitResume);
              final boolean _tmpIsNull_21 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
              final boolean _tmpIsNull_22 = _cursor.isNull(_cursorIndexOfIsDeleted);
              if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17 && _tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22) {
                _item_1 = null;
              } else {
                final VisitEntity _tmpVisit;
                final boolean _tmpIsNull_23 = _cursor.isNull(_cursorIndexOfEmployeeId);
                final boolean _tmpIsNull_24 = _cursor.isNull(_cursorIndexOfCode);
                final boolean _tmpIsNull_25 = _cursor.isNull(_cursorIndexOfIsSynchronize);
                final boolean _tmpIsNull_26 = _cursor.isNull(_cursorIndexOfErrorMsg);
                final boolean _tmpIsNull_27 = _cursor.isNull(_cursorIndexOfStatusUpload);
                final boolean _tmpIsNull_28 = _cursor.isNull(_cursorIndexOfVisitId);
                final boolean _tmpIsNull_29 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
                final boolean _tmpIsNull_30 = _cursor.isNull(_cursorIndexOfSequence);
                final boolean _tmpIsNull_31 = _cursor.isNull(_cursorIndexOfVisitDate);
                final boolean _tmpIsNull_32 = _cursor.isNull(_cursorIndexOfCode_1);
                final boolean _tmpIsNull_33 = _cursor.isNull(_cursorIndexOfStatus);
                final boolean _tmpIsNull_34 = _cursor.isNull(_cursorIndexOfStartVisitTime);
                final boolean _tmpIsNull_35 = _cursor.isNull(_cursorIndexOfEndVisitTime);
                final boolean _tmpIsNull_36 = _cursor.isNull(_cursorIndexOfVisitType);
                final boolean _tmpIsNull_37 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
                final boolean _tmpIsNull_38 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
                final boolean _tmpIsNull_39 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
                final boolean _tmpIsNull_40 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
                final boolean _tmpIsNull_41 = _cursor.isNull(_cursorIndexOfLocationCode);
                final boolean _tmpIsNull_42 = _cursor.isNull(_cursorIndexOfProducts);
                final boolean _tmpIsNull_43 = _cursor.isNull(_cursorIndexOfVisitResume);
                final boolean _tmpIsNull_44 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
                final boolean _tmpIsNull_45 = _cursor.isNull(_cursorIndexOfIsDeleted);
                if (_tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35 && _tmpIsNull_36 && _tmpIsNull_37 && _tmpIsNull_38 && _tmpIsNull_39 && _tmpIsNull_40 && _tmpIsNull_41 && _tmpIsNull_42 && _tmpIsNull_43 && _tmpIsNull_44 && _tmpIsNull_45) {
                  _tmpVisit = null;
                } else {
                  final long _tmpVisitId;
                  _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
                  final long _tmpEmployeeId;
                  _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                  final Integer _tmpSequence;
                  if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                  } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                  }
                  final String _tmpVisitDate;
                  if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                    _tmpVisitDate = null;
                  } else {
                    _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                  }
                  final String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                  } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }
                  final String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }
                  final String _tmpStartVisitTime;
                  if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
                    _tmpStartVisitTime = null;
                  } else {
                    _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
                  }
                  final String _tmpEndVisitTime;
                  if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
                    _tmpEndVisitTime = null;
                  } else {
                    _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
                  }
                  final String _tmpVisitType;
                  if (_cursor.isNull(_cursorIndexOfVisitType)) {
                    _tmpVisitType = null;
                  } else {
                    _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
                  }
                  final boolean _tmpIsSynchronize;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
                  _tmpIsSynchronize = _tmp != 0;
                  final String _tmpErrorMsg;
                  if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                  } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                  }
                  final String _tmpStatusUpload;
                  if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
                    _tmpStatusUpload = null;
                  } else {
                    _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
                  }
                  final Boolean _tmpOkCheckInRadius;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
                  }
                  if (_tmp_1 == null) {
                    _tmpOkCheckInRadius = null;
                  } else {
                    _tmpOkCheckInRadius = _tmp_1 != 0;
                  }
                  final String _tmpLocationCode;
                  if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                  } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                  }
                  final List<ProductOfferedItem> _tmpProducts;
                  final String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfProducts)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
                  }
                  _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
                  final String _tmpVisitResume;
                  if (_cursor.isNull(_cursorIndexOfVisitResume)) {
                    _tmpVisitResume = null;
                  } else {
                    _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
                  }
                  final String _tmpCustomerDiscussion;
                  if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
                    _tmpCustomerDiscussion = null;
                  } else {
                    _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
                  }
                  final boolean _tmpIsDeleted;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
                  _tmpIsDeleted = _tmp_3 != 0;
                  _tmpVisit = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
                }
                final LocationEntity _tmpLocationEntity;
                if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationCode);
                  _tmpLocationEntity = _collectionLocation.get(_tmpKey_2);
                } else {
                  _tmpLocationEntity = null;
                }
                _item_1 = new VisitWithLocation(_tmpVisit,_tmpLocationEntity);
              }
              final CustomerWithLocations _tmpCustomer;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCode);
              _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
              // Rows keep the order of the SQL sort, so the first element has the latest
              // endVisitTime.
              _result.add(new VisitAndCustomer(_item_1,_tmpCustomer));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one visit by key that loads neither customer nor location; returns null
  // when no row exists.
  @Override
  public VisitEntity getVisitById(final long visitId) {
    final String _sql = "SELECT * FROM visit WHERE visitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, visitId);
    // Refuses to run inside a suspending transaction on this thread, like the other blocking
    // reads.
    __db.assertNotSuspendingTransaction();
    // No transaction is opened, because a single SELECT on one table is the only read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startVisitTime");
      final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endVisitTime");
      final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
      final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
      final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "okCheckInRadius");
      final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndexOrThrow(_cursor, "visitResume");
      final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDiscussion");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final VisitEntity _result;
      // Only the first row is mapped; with visitId as the key used by the delete and update
      // adapters, one row is expected.
      if(_cursor.moveToFirst()) {
        final long _tmpVisitId;
        _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpVisitDate;
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmpVisitDate = null;
        } else {
          _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStartVisitTime;
        if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
          _tmpStartVisitTime = null;
        } else {
          _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
        }
        final String _tmpEndVisitTime;
        if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
          _tmpEndVisitTime = null;
        } else {
          _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
        }
        final String _tmpVisitType;
        if (_cursor.isNull(_cursorIndexOfVisitType)) {
          _tmpVisitType = null;
        } else {
          _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
        }
        final boolean _tmpIsSynchronize;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
        _tmpIsSynchronize = _tmp != 0;
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmpStatusUpload;
        if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
          _tmpStatusUpload = null;
        } else {
          _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
        }
        final Boolean _tmpOkCheckInRadius;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
        }
        if (_tmp_1 == null) {
          _tmpOkCheckInRadius = null;
        } else {
          _tmpOkCheckInRadius = _tmp_1 != 0;
        }
        final String _tmpLocationCode;
        if (_cursor.isNull(_cursorIndexOfLocationCode)) {
          _tmpLocationCode = null;
        } else {
          _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
        }
        final List<ProductOfferedItem> _tmpProducts;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfProducts)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
        }
        _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
        final String _tmpVisitResume;
        if (_cursor.isNull(_cursorIndexOfVisitResume)) {
          _tmpVisitResume = null;
        } else {
          _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
        }
        final String _tmpCustomerDiscussion;
        if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
          _tmpCustomerDiscussion = null;
        } else {
          _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
        }
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _result = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flow queries, the statement is released right here because it is used only
      // once.
      _statement.release();
    }
  }

  // Emits the visitId of the first visit for this customer code, employee and date, or null when
  // there is none, and re-emits after any change to the visit table.
  @Override
  public Flow<Long> getVisitByCustomerCode(final String customerCode, final long employeeId,
      final String date) {
    final String _sql = "SELECT visit.visitId FROM visit WHERE visit.code = ? AND visit.employeeId = ? AND visit.visitDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Only visit is watched and no transaction is opened, because a single column is read from a
    // single table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"visit"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is visit.visitId, the only selected column; a NULL there also emits null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every visit of one employee on one date joined with its customer. The SQL has no
  // isDeleted filter, so soft-deleted visits are included; the inner join leaves out visits whose
  // code has no customer row.
  @Override
  public Flow<List<VisitAndCustomer>> getVisits(final long employeeId, final String date) {
    // SELECT * here lists the visit columns first and the customer columns after them, the reverse
    // of the customer JOIN visit queries above.
    final String _sql = "SELECT * FROM visit JOIN customer ON visit.code = customer.code WHERE visit.employeeId = ? AND visit.visitDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[] {"CustomerLocationCrossRef","location","customer","visit"}, new Callable<List<VisitAndCustomer>>() {
      @Override
      public List<VisitAndCustomer> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startVisitTime");
            final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endVisitTime");
            final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
            final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "okCheckInRadius");
            final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndexOrThrow(_cursor, "visitResume");
            final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDiscussion");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            // These five repeat names already looked up above; they take part in the all-NULL
            // tests, while VisitEntity is built from the unsuffixed indices.
            final int _cursorIndexOfEmployeeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsSynchronize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
            final int _cursorIndexOfErrorMsg_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfStatusUpload_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
            final ArrayMap<String, CustomerWithLocations> _collectionCustomer = new ArrayMap<String, CustomerWithLocations>();
            final ArrayMap<String, LocationEntity> _collectionLocation = new ArrayMap<String, LocationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfCode);
              _collectionCustomer.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLocationCode);
              if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                _collectionLocation.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_collectionCustomer);
            __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_collectionLocation);
            final List<VisitAndCustomer> _result = new ArrayList<VisitAndCustomer>(_cursor.getCount());
            // Second pass over the joined rows; each row becomes one VisitAndCustomer in the list.
            while(_cursor.moveToNext()) {
              final VisitWithLocation _item;
              final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfVisitId);
              final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfEmployeeId);
              final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfSequence);
              final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfVisitDate);
              final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfCode);
              final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfStatus);
              final boolean _tmpIsNull_6 = _cursor.isNull(_cursorIndexOfStartVisitTime);
              final boolean _tmpIsNull_7 = _cursor.isNull(_cursorIndexOfEndVisitTime);
              final boolean _tmpIsNull_8 = _cursor.isNull(_cursorIndexOfVisitType);
              final boolean _tmpIsNull_9 = _cursor.isNull(_cursorIndexOfIsSynchronize);
              final boolean _tmpIsNull_10 = _cursor.isNull(_cursorIndexOfErrorMsg);
              final boolean _tmpIsNull_11 = _cursor.isNull(_cursorIndexOfStatusUpload);
              final boolean _tmpIsNull_12 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
              final boolean _tmpIsNull_13 = _cursor.isNull(_cursorIndexOfLocationCode);
              final boolean _tmpIsNull_14 = _cursor.isNull(_cursorIndexOfProducts);
              final boolean _tmpIsNull_15 = _cursor.isNull(_cursorIndexOfVisitResume);
              final boolean _tmpIsNull_16 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
              final boolean _tmpIsNull_17 = _cursor.isNull(_cursorIndexOfIsDeleted);
              final boolean _tmpIsNull_18 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
              final boolean _tmpIsNull_19 = _cursor.isNull(_cursorIndexOfCode_1);
              final boolean _tmpIsNull_20 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
              final boolean _tmpIsNull_21 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
              final boolean _tmpIsNull_22 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
              // The VisitWithLocation is null only when all 23 looked-up columns are NULL.
              if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17 && _tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22) {
                _item = null;
              } else {
                final VisitEntity _tmpVisit;
                final boolean _tmpIsNull_23 = _cursor.isNull(_cursorIndexOfVisitId);
                final boolean _tmpIsNull_24 = _cursor.isNull(_cursorIndexOfEmployeeId);
                final boolean _tmpIsNull_25 = _cursor.isNull(_cursorIndexOfSequence);
                final boolean _tmpIsNull_26 = _cursor.isNull(_cursorIndexOfVisitDate);
                final boolean _tmpIsNull_27 = _cursor.isNull(_cursorIndexOfCode);
                final boolean _tmpIsNull_28 = _cursor.isNull(_cursorIndexOfStatus);
                final boolean _tmpIsNull_29 = _cursor.isNull(_cursorIndexOfStartVisitTime);
                final boolean _tmpIsNull_30 = _cursor.isNull(_cursorIndexOfEndVisitTime);
                final boolean _tmpIsNull_31 = _cursor.isNull(_cursorIndexOfVisitType);
                final boolean _tmpIsNull_32 = _cursor.isNull(_cursorIndexOfIsSynchronize);
                final boolean _tmpIsNull_33 = _cursor.isNull(_cursorIndexOfErrorMsg);
                final boolean _tmpIsNull_34 = _cursor.isNull(_cursorIndexOfStatusUpload);
                final boolean _tmpIsNull_35 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
                final boolean _tmpIsNull_36 = _cursor.isNull(_cursorIndexOfLocationCode);
                final boolean _tmpIsNull_37 = _cursor.isNull(_cursorIndexOfProducts);
                final boolean _tmpIsNull_38 = _cursor.isNull(_cursorIndexOfVisitResume);
                final boolean _tmpIsNull_39 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
                final boolean _tmpIsNull_40 = _cursor.isNull(_cursorIndexOfIsDeleted);
                final boolean _tmpIsNull_41 = _cursor.isNull(_cursorIndexOfEmployeeId_1);
                final boolean _tmpIsNull_42 = _cursor.isNull(_cursorIndexOfCode_1);
                final boolean _tmpIsNull_43 = _cursor.isNull(_cursorIndexOfIsSynchronize_1);
                final boolean _tmpIsNull_44 = _cursor.isNull(_cursorIndexOfErrorMsg_1);
                final boolean _tmpIsNull_45 = _cursor.isNull(_cursorIndexOfStatusUpload_1);
                if (_tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35 && _tmpIsNull_36 && _tmpIsNull_37 && _tmpIsNull_38 && _tmpIsNull_39 && _tmpIsNull_40 && _tmpIsNull_41 && _tmpIsNull_42 && _tmpIsNull_43 && _tmpIsNull_44 && _tmpIsNull_45) {
                  _tmpVisit = null;
                } else {
                  final long _tmpVisitId;
                  _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
                  final long _tmpEmployeeId;
                  _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                  final Integer _tmpSequence;
                  if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                  } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                  }
                  final String _tmpVisitDate;
                  if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                    _tmpVisitDate = null;
                  } else {
                    _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                  }
                  final String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                  } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }
                  final String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }
                  final String _tmpStartVisitTime;
                  if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
                    _tmpStartVisitTime = null;
                  } else {
                    _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
                  }
                  final String _tmpEndVisitTime;
                  if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
                    _tmpEndVisitTime = null;
                  } else {
                    _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
                  }
                  final String _tmpVisitType;
                  if (_cursor.isNull(_cursorIndexOfVisitType)) {
                    _tmpVisitType = null;
                  } else {
                    _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
                  }
                  final boolean _tmpIsSynchronize;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
                  _tmpIsSynchronize = _tmp != 0;
                  final String _tmpErrorMsg;
                  if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                  } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                  }
                  final String _tmpStatusUpload;
                  if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
                    _tmpStatusUpload = null;
                  } else {
                    _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
                  }
                  final Boolean _tmpOkCheckInRadius;
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
                  }
                  if (_tmp_1 == null) {
                    _tmpOkCheckInRadius = null;
                  } else {
                    _tmpOkCheckInRadius = _tmp_1 != 0;
                  }
                  final String _tmpLocationCode;
                  if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                    _tmpLocationCode = null;
                  } else {
                    _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                  }
                  final List<ProductOfferedItem> _tmpProducts;
                  final String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfProducts)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
                  }
                  _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
                  final String _tmpVisitResume;
                  if (_cursor.isNull(_cursorIndexOfVisitResume)) {
                    _tmpVisitResume = null;
                  } else {
                    _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
                  }
                  final String _tmpCustomerDiscussion;
                  if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
                    _tmpCustomerDiscussion = null;
                  } else {
                    _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
                  }
                  final boolean _tmpIsDeleted;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
                  _tmpIsDeleted = _tmp_3 != 0;
                  final long _tmpEmployeeId_1;
                  _tmpEmployeeId_1 = _cursor.getLong(_cursorIndexOfEmployeeId_1);
                  final String _tmpCode_1;
                  if (_cursor.isNull(_cursorIndexOfCode_1)) {
                    _tmpCode_1 = null;
                  } else {
                    _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
                  }
                  final boolean _tmpIsSynchronize_1;
                  final int _tmp_4;
                  _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynchronize_1);
                  _tmpIsSynchronize_1 = _tmp_4 != 0;
                  final String _tmpErrorMsg_1;
                  if (_cursor.isNull(_cursorIndexOfErrorMsg_1)) {
                    _tmpErrorMsg_1 = null;
                  } else {
                    _tmpErrorMsg_1 = _cursor.getString(_cursorIndexOfErrorMsg_1);
                  }
                  final String _tmpStatusUpload_1;
                  if (_cursor.isNull(_cursorIndexOfStatusUpload_1)) {
                    _tmpStatusUpload_1 = null;
                  } else {
                    _tmpStatusUpload_1 = _cursor.getString(_cursorIndexOfStatusUpload_1);
                  }
                  _tmpVisit = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
                }
                final LocationEntity _tmpLocationEntity;
                if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationCode);
                  _tmpLocationEntity = _collectionLocation.get(_tmpKey_2);
                } else {
                  _tmpLocationEntity = null;
                }
                _item = new VisitWithLocation(_tmpVisit,_tmpLocationEntity);
              }
              final CustomerWithLocations _tmpCustomer;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCode);
              // The customer comes from the filled map, not from the customer columns already in
              // this joined row.
              _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
              _result.add(new VisitAndCustomer(_item,_tmpCustomer));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of visit ids whose date differs from the given date and whose status equals the
  // given status. A null date or status returns an empty list, because a comparison with NULL is
  // never true.
  @Override
  public List<Long> getVisitIdsNotCurrentDataAndCurrentVisit(final String date,
      final String status) {
    final String _sql = "SELECT visitId FROM visit WHERE visitDate != ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Runs the single SELECT inside a transaction, committed below after the ids are read.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Null ids, if any, are kept as null elements rather than skipped.
        final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Long _item;
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getLong(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking count of this customer's scheduled visits for one employee that are not yet VISITED,
  // leaving out the visit given by visitId; the count spans all dates.
  @Override
  public int countScheduledVisitByCustomerCodeAndEmployeeIdExcludeCurrVisit(
      final String customerCode, final long employeeId, final long visitId) {
    // The literal values are in double quotes; SQLite reads a double-quoted word as a string only
    // when no column has that name. status != "VISITED" also leaves out rows whose status is NULL,
    // since that comparison is never true.
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM visit WHERE code = ? AND employeeId = ?\n"
            + "        AND visitType = \"SCHEDULED\" AND status != \"VISITED\" AND visitId != ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, visitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so a count with no matches comes back as 0 from the query
      // itself; the else branch is only a fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking count of this customer's EXTRA_CALL visits for one employee with status VISITED,
  // across all dates and including soft-deleted rows.
  @Override
  public int countExtraCallVisitByCustomerCodeAndEmployeeId(final String customerCode,
      final long employeeId) {
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM visit WHERE code = ? AND employeeId = ?\n"
            + "        AND visitType = \"EXTRA_CALL\" AND status = \"VISITED\"\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the visitDate of this customer's latest VISITED visit, for any employee, or null when
  // there is none or the stored date is NULL.
  @Override
  public String getLastVisitDateByCustomerCode(final String code) {
    // Sorting is on the stored text, so the first row is the latest date only when visitDate
    // strings sort in date order, such as year-first formats.
    final String _sql = "SELECT visit.visitDate FROM visit WHERE visit.code = ? AND visit.status = \"VISITED\" ORDER BY visit.visitDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts visits on one date for one employee whose status is VISITED; isDeleted is not tested,
  // so soft-deleted rows are counted too.
  @Override
  public int getCountVisitedCallPlan(final String date, final long employeeId) {
    final String _sql = "SELECT COUNT(*) FROM visit WHERE visitDate = ? AND employeeId = ? AND status = \"VISITED\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every visit row for the date and employee, whatever the status; a null date gives 0.
  @Override
  public int getCountCallPlan(final String date, final long employeeId) {
    final String _sql = "SELECT COUNT(*) FROM visit WHERE visitDate = ? AND employeeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of at most one visit whose status is CURRENT_VISITED on a date other than the
  // given one, returned as a list holding that visit with its customer and location.
  @Override
  public List<VisitAndCustomer> getCurrentVisitedByNotToday(final String date) {
    // LIMIT 1 caps the list at one element; with no ORDER BY, which matching row is returned is
    // not fixed.
    final String _sql = "SELECT * FROM visit WHERE status = \"CURRENT_VISITED\" AND visitDate != ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction is opened, so the visit query and the customer and location fetches run as
    // separate reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startVisitTime");
      final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endVisitTime");
      final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
      final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronize");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusUpload");
      final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "okCheckInRadius");
      final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndexOrThrow(_cursor, "visitResume");
      final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDiscussion");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final ArrayMap<String, CustomerWithLocations> _collectionCustomer = new ArrayMap<String, CustomerWithLocations>();
      final ArrayMap<String, LocationEntity> _collectionLocation = new ArrayMap<String, LocationEntity>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfCode);
        _collectionCustomer.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLocationCode);
        if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
          _collectionLocation.put(_tmpKey_1, null);
        }
      }
      // Rewinds so the result loop reads the single row again after the fetch helpers have run.
      _cursor.moveToPosition(-1);
      __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_collectionCustomer);
      __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_collectionLocation);
      final List<VisitAndCustomer> _result = new ArrayList<VisitAndCustomer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitWithLocation _item;
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfVisitId);
        final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfEmployeeId);
        final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfSequence);
        final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfVisitDate);
        final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfCode);
        final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfStatus);
        final boolean _tmpIsNull_6 = _cursor.isNull(_cursorIndexOfStartVisitTime);
        final boolean _tmpIsNull_7 = _cursor.isNull(_cursorIndexOfEndVisitTime);
        final boolean _tmpIsNull_8 = _cursor.isNull(_cursorIndexOfVisitType);
        final boolean _tmpIsNull_9 = _cursor.isNull(_cursorIndexOfIsSynchronize);
        final boolean _tmpIsNull_10 = _cursor.isNull(_cursorIndexOfErrorMsg);
        final boolean _tmpIsNull_11 = _cursor.isNull(_cursorIndexOfStatusUpload);
        final boolean _tmpIsNull_12 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
        final boolean _tmpIsNull_13 = _cursor.isNull(_cursorIndexOfLocationCode);
        final boolean _tmpIsNull_14 = _cursor.isNull(_cursorIndexOfProducts);
        final boolean _tmpIsNull_15 = _cursor.isNull(_cursorIndexOfVisitResume);
        final boolean _tmpIsNull_16 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
        final boolean _tmpIsNull_17 = _cursor.isNull(_cursorIndexOfIsDeleted);
        if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17) {
          _item = null;
        } else {
          final VisitEntity _tmpVisit;
          final boolean _tmpIsNull_18 = _cursor.isNull(_cursorIndexOfVisitId);
          final boolean _tmpIsNull_19 = _cursor.isNull(_cursorIndexOfEmployeeId);
          final boolean _tmpIsNull_20 = _cursor.isNull(_cursorIndexOfSequence);
          final boolean _tmpIsNull_21 = _cursor.isNull(_cursorIndexOfVisitDate);
          final boolean _tmpIsNull_22 = _cursor.isNull(_cursorIndexOfCode);
          final boolean _tmpIsNull_23 = _cursor.isNull(_cursorIndexOfStatus);
          final boolean _tmpIsNull_24 = _cursor.isNull(_cursorIndexOfStartVisitTime);
          final boolean _tmpIsNull_25 = _cursor.isNull(_cursorIndexOfEndVisitTime);
          final boolean _tmpIsNull_26 = _cursor.isNull(_cursorIndexOfVisitType);
          final boolean _tmpIsNull_27 = _cursor.isNull(_cursorIndexOfIsSynchronize);
          final boolean _tmpIsNull_28 = _cursor.isNull(_cursorIndexOfErrorMsg);
          final boolean _tmpIsNull_29 = _cursor.isNull(_cursorIndexOfStatusUpload);
          final boolean _tmpIsNull_30 = _cursor.isNull(_cursorIndexOfOkCheckInRadius);
          final boolean _tmpIsNull_31 = _cursor.isNull(_cursorIndexOfLocationCode);
          final boolean _tmpIsNull_32 = _cursor.isNull(_cursorIndexOfProducts);
          final boolean _tmpIsNull_33 = _cursor.isNull(_cursorIndexOfVisitResume);
          final boolean _tmpIsNull_34 = _cursor.isNull(_cursorIndexOfCustomerDiscussion);
          final boolean _tmpIsNull_35 = _cursor.isNull(_cursorIndexOfIsDeleted);
          if (_tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22 && _tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35) {
            _tmpVisit = null;
          } else {
            final long _tmpVisitId;
            _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStartVisitTime;
            if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
              _tmpStartVisitTime = null;
            } else {
              _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
            }
            final String _tmpEndVisitTime;
            if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
              _tmpEndVisitTime = null;
            } else {
              _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
            }
            final String _tmpVisitType;
            if (_cursor.isNull(_cursorIndexOfVisitType)) {
              _tmpVisitType = null;
            } else {
              _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
            }
            final boolean _tmpIsSynchronize;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
            _tmpIsSynchronize = _tmp != 0;
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            final String _tmpStatusUpload;
            if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
              _tmpStatusUpload = null;
            } else {
              _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
            }
            final Boolean _tmpOkCheckInRadius;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
            }
            if (_tmp_1 == null) {
              _tmpOkCheckInRadius = null;
            } else {
              _tmpOkCheckInRadius = _tmp_1 != 0;
            }
            final String _tmpLocationCode;
            if (_cursor.isNull(_cursorIndexOfLocationCode)) {
              _tmpLocationCode = null;
            } else {
              _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            }
            final List<ProductOfferedItem> _tmpProducts;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
            final String _tmpVisitResume;
            if (_cursor.isNull(_cursorIndexOfVisitResume)) {
              _tmpVisitResume = null;
            } else {
              _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
            }
            final String _tmpCustomerDiscussion;
            if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
              _tmpCustomerDiscussion = null;
            } else {
              _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            _tmpVisit = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
          }
          final LocationEntity _tmpLocationEntity;
          if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationCode);
            _tmpLocationEntity = _collectionLocation.get(_tmpKey_2);
          } else {
            _tmpLocationEntity = null;
          }
          _item = new VisitWithLocation(_tmpVisit,_tmpLocationEntity);
        }
        final CustomerWithLocations _tmpCustomer;
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCode);
        _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
        _result.add(new VisitAndCustomer(_item,_tmpCustomer));
      }
      // No setTransactionSuccessful call appears because this method never began a transaction.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query built by the caller and maps whatever visit columns it returns; the caller
  // controls the SQL and its bindings, and Room observes nothing here.
  @Override
  public List<VisitAndCustomer> getVisitListByDate(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        // getColumnIndex returns -1 instead of throwing, since a caller-built query may leave
        // columns out; the reads below test for -1 before touching a column.
        final int _cursorIndexOfVisitId = CursorUtil.getColumnIndex(_cursor, "visitId");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndex(_cursor, "employeeId");
        final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
        final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndex(_cursor, "visitDate");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
        final int _cursorIndexOfStartVisitTime = CursorUtil.getColumnIndex(_cursor, "startVisitTime");
        final int _cursorIndexOfEndVisitTime = CursorUtil.getColumnIndex(_cursor, "endVisitTime");
        final int _cursorIndexOfVisitType = CursorUtil.getColumnIndex(_cursor, "visitType");
        final int _cursorIndexOfIsSynchronize = CursorUtil.getColumnIndex(_cursor, "isSynchronize");
        final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndex(_cursor, "errorMsg");
        final int _cursorIndexOfStatusUpload = CursorUtil.getColumnIndex(_cursor, "statusUpload");
        final int _cursorIndexOfOkCheckInRadius = CursorUtil.getColumnIndex(_cursor, "okCheckInRadius");
        final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndex(_cursor, "locationId");
        final int _cursorIndexOfProducts = CursorUtil.getColumnIndex(_cursor, "products");
        final int _cursorIndexOfVisitResume = CursorUtil.getColumnIndex(_cursor, "visitResume");
        final int _cursorIndexOfCustomerDiscussion = CursorUtil.getColumnIndex(_cursor, "customerDiscussion");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
        final ArrayMap<String, CustomerWithLocations> _collectionCustomer = new ArrayMap<String, CustomerWithLocations>();
        final ArrayMap<String, LocationEntity> _collectionLocation = new ArrayMap<String, LocationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCode);
          _collectionCustomer.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfLocationCode);
          if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
            _collectionLocation.put(_tmpKey_1, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_collectionCustomer);
        __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_collectionLocation);
        final List<VisitAndCustomer> _result = new ArrayList<VisitAndCustomer>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VisitWithLocation _item;
          // A column missing from the result counts as NULL in the all-NULL test.
          final boolean _tmpIsNull = (_cursorIndexOfVisitId == -1) || _cursor.isNull(_cursorIndexOfVisitId);
          final boolean _tmpIsNull_1 = (_cursorIndexOfEmployeeId == -1) || _cursor.isNull(_cursorIndexOfEmployeeId);
          final boolean _tmpIsNull_2 = (_cursorIndexOfSequence == -1) || _cursor.isNull(_cursorIndexOfSequence);
          final boolean _tmpIsNull_3 = (_cursorIndexOfVisitDate == -1) || _cursor.isNull(_cursorIndexOfVisitDate);
          final boolean _tmpIsNull_4 = (_cursorIndexOfCode == -1) || _cursor.isNull(_cursorIndexOfCode);
          final boolean _tmpIsNull_5 = (_cursorIndexOfStatus == -1) || _cursor.isNull(_cursorIndexOfStatus);
          final boolean _tmpIsNull_6 = (_cursorIndexOfStartVisitTime == -1) || _cursor.isNull(_cursorIndexOfStartVisitTime);
          final boolean _tmpIsNull_7 = (_cursorIndexOfEndVisitTime == -1) || _cursor.isNull(_cursorIndexOfEndVisitTime);
          final boolean _tmpIsNull_8 = (_cursorIndexOfVisitType == -1) || _cursor.isNull(_cursorIndexOfVisitType);
          final boolean _tmpIsNull_9 = (_cursorIndexOfIsSynchronize == -1) || _cursor.isNull(_cursorIndexOfIsSynchronize);
          final boolean _tmpIsNull_10 = (_cursorIndexOfErrorMsg == -1) || _cursor.isNull(_cursorIndexOfErrorMsg);
          final boolean _tmpIsNull_11 = (_cursorIndexOfStatusUpload == -1) || _cursor.isNull(_cursorIndexOfStatusUpload);
          final boolean _tmpIsNull_12 = (_cursorIndexOfOkCheckInRadius == -1) || _cursor.isNull(_cursorIndexOfOkCheckInRadius);
          final boolean _tmpIsNull_13 = (_cursorIndexOfLocationCode == -1) || _cursor.isNull(_cursorIndexOfLocationCode);
          final boolean _tmpIsNull_14 = (_cursorIndexOfProducts == -1) || _cursor.isNull(_cursorIndexOfProducts);
          final boolean _tmpIsNull_15 = (_cursorIndexOfVisitResume == -1) || _cursor.isNull(_cursorIndexOfVisitResume);
          final boolean _tmpIsNull_16 = (_cursorIndexOfCustomerDiscussion == -1) || _cursor.isNull(_cursorIndexOfCustomerDiscussion);
          final boolean _tmpIsNull_17 = (_cursorIndexOfIsDeleted == -1) || _cursor.isNull(_cursorIndexOfIsDeleted);
          if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17) {
            _item = null;
          } else {
            final VisitEntity _tmpVisit;
            final boolean _tmpIsNull_18 = (_cursorIndexOfVisitId == -1) || _cursor.isNull(_cursorIndexOfVisitId);
            final boolean _tmpIsNull_19 = (_cursorIndexOfEmployeeId == -1) || _cursor.isNull(_cursorIndexOfEmployeeId);
            final boolean _tmpIsNull_20 = (_cursorIndexOfSequence == -1) || _cursor.isNull(_cursorIndexOfSequence);
            final boolean _tmpIsNull_21 = (_cursorIndexOfVisitDate == -1) || _cursor.isNull(_cursorIndexOfVisitDate);
            final boolean _tmpIsNull_22 = (_cursorIndexOfCode == -1) || _cursor.isNull(_cursorIndexOfCode);
            final boolean _tmpIsNull_23 = (_cursorIndexOfStatus == -1) || _cursor.isNull(_cursorIndexOfStatus);
            final boolean _tmpIsNull_24 = (_cursorIndexOfStartVisitTime == -1) || _cursor.isNull(_cursorIndexOfStartVisitTime);
            final boolean _tmpIsNull_25 = (_cursorIndexOfEndVisitTime == -1) || _cursor.isNull(_cursorIndexOfEndVisitTime);
            final boolean _tmpIsNull_26 = (_cursorIndexOfVisitType == -1) || _cursor.isNull(_cursorIndexOfVisitType);
            final boolean _tmpIsNull_27 = (_cursorIndexOfIsSynchronize == -1) || _cursor.isNull(_cursorIndexOfIsSynchronize);
            final boolean _tmpIsNull_28 = (_cursorIndexOfErrorMsg == -1) || _cursor.isNull(_cursorIndexOfErrorMsg);
            final boolean _tmpIsNull_29 = (_cursorIndexOfStatusUpload == -1) || _cursor.isNull(_cursorIndexOfStatusUpload);
            final boolean _tmpIsNull_30 = (_cursorIndexOfOkCheckInRadius == -1) || _cursor.isNull(_cursorIndexOfOkCheckInRadius);
            final boolean _tmpIsNull_31 = (_cursorIndexOfLocationCode == -1) || _cursor.isNull(_cursorIndexOfLocationCode);
            final boolean _tmpIsNull_32 = (_cursorIndexOfProducts == -1) || _cursor.isNull(_cursorIndexOfProducts);
            final boolean _tmpIsNull_33 = (_cursorIndexOfVisitResume == -1) || _cursor.isNull(_cursorIndexOfVisitResume);
            final boolean _tmpIsNull_34 = (_cursorIndexOfCustomerDiscussion == -1) || _cursor.isNull(_cursorIndexOfCustomerDiscussion);
            final boolean _tmpIsNull_35 = (_cursorIndexOfIsDeleted == -1) || _cursor.isNull(_cursorIndexOfIsDeleted);
            if (_tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22 && _tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35) {
              _tmpVisit = null;
            } else {
              final long _tmpVisitId;
              // A missing visitId or employeeId falls back to 0, missing booleans fall back to
              // false, and missing object columns become null.
              if (_cursorIndexOfVisitId == -1) {
                _tmpVisitId = 0;
              } else {
                _tmpVisitId = _cursor.getLong(_cursorIndexOfVisitId);
              }
              final long _tmpEmployeeId;
              if (_cursorIndexOfEmployeeId == -1) {
                _tmpEmployeeId = 0;
              } else {
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
              }
              final Integer _tmpSequence;
              if (_cursorIndexOfSequence == -1) {
                _tmpSequence = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                  _tmpSequence = null;
                } else {
                  _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
              }
              final String _tmpVisitDate;
              if (_cursorIndexOfVisitDate == -1) {
                _tmpVisitDate = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                  _tmpVisitDate = null;
                } else {
                  _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                }
              }
              final String _tmpCode;
              if (_cursorIndexOfCode == -1) {
                _tmpCode = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
              }
              final String _tmpStatus;
              if (_cursorIndexOfStatus == -1) {
                _tmpStatus = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
              }
              final String _tmpStartVisitTime;
              if (_cursorIndexOfStartVisitTime == -1) {
                _tmpStartVisitTime = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfStartVisitTime)) {
                  _tmpStartVisitTime = null;
                } else {
                  _tmpStartVisitTime = _cursor.getString(_cursorIndexOfStartVisitTime);
                }
              }
              final String _tmpEndVisitTime;
              if (_cursorIndexOfEndVisitTime == -1) {
                _tmpEndVisitTime = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfEndVisitTime)) {
                  _tmpEndVisitTime = null;
                } else {
                  _tmpEndVisitTime = _cursor.getString(_cursorIndexOfEndVisitTime);
                }
              }
              final String _tmpVisitType;
              if (_cursorIndexOfVisitType == -1) {
                _tmpVisitType = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfVisitType)) {
                  _tmpVisitType = null;
                } else {
                  _tmpVisitType = _cursor.getString(_cursorIndexOfVisitType);
                }
              }
              final boolean _tmpIsSynchronize;
              final int _tmp;
              if (_cursorIndexOfIsSynchronize == -1) {
                _tmp = 0;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsSynchronize);
              }
              _tmpIsSynchronize = _tmp != 0;
              final String _tmpErrorMsg;
              if (_cursorIndexOfErrorMsg == -1) {
                _tmpErrorMsg = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                  _tmpErrorMsg = null;
                } else {
                  _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                }
              }
              final String _tmpStatusUpload;
              if (_cursorIndexOfStatusUpload == -1) {
                _tmpStatusUpload = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
                  _tmpStatusUpload = null;
                } else {
                  _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
                }
              }
              final Boolean _tmpOkCheckInRadius;
              final Integer _tmp_1;
              if (_cursorIndexOfOkCheckInRadius == -1) {
                _tmp_1 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfOkCheckInRadius)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfOkCheckInRadius);
                }
              }
              if (_tmp_1 == null) {
                _tmpOkCheckInRadius = null;
              } else {
                _tmpOkCheckInRadius = _tmp_1 != 0;
              }
              final String _tmpLocationCode;
              if (_cursorIndexOfLocationCode == -1) {
                _tmpLocationCode = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                  _tmpLocationCode = null;
                } else {
                  _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
                }
              }
              final List<ProductOfferedItem> _tmpProducts;
              // A missing products column yields null directly without calling the converter,
              // whereas a present NULL column still goes through the converter.
              if (_cursorIndexOfProducts == -1) {
                _tmpProducts = null;
              } else {
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfProducts)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
                }
                _tmpProducts = __converters.jsonStringToProductOfferedItems(_tmp_2);
              }
              final String _tmpVisitResume;
              if (_cursorIndexOfVisitResume == -1) {
                _tmpVisitResume = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfVisitResume)) {
                  _tmpVisitResume = null;
                } else {
                  _tmpVisitResume = _cursor.getString(_cursorIndexOfVisitResume);
                }
              }
              final String _tmpCustomerDiscussion;
              if (_cursorIndexOfCustomerDiscussion == -1) {
                _tmpCustomerDiscussion = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfCustomerDiscussion)) {
                  _tmpCustomerDiscussion = null;
                } else {
                  _tmpCustomerDiscussion = _cursor.getString(_cursorIndexOfCustomerDiscussion);
                }
              }
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              if (_cursorIndexOfIsDeleted == -1) {
                _tmp_3 = 0;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              _tmpIsDeleted = _tmp_3 != 0;
              _tmpVisit = new VisitEntity(_tmpVisitId,_tmpEmployeeId,_tmpSequence,_tmpVisitDate,_tmpCode,_tmpStatus,_tmpStartVisitTime,_tmpEndVisitTime,_tmpVisitType,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpOkCheckInRadius,_tmpLocationCode,_tmpProducts,_tmpVisitResume,_tmpCustomerDiscussion,_tmpIsDeleted);
            }
            final LocationEntity _tmpLocationEntity;
            if (!_cursor.isNull(_cursorIndexOfLocationCode)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocationCode);
              _tmpLocationEntity = _collectionLocation.get(_tmpKey_2);
            } else {
              _tmpLocationEntity = null;
            }
            _item = new VisitWithLocation(_tmpVisit,_tmpLocationEntity);
          }
          final CustomerWithLocations _tmpCustomer;
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCode);
          _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
          _result.add(new VisitAndCustomer(_item,_tmpCustomer));
        }
        // Commits the read transaction before the list is returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Hands straight to VisitDao's default body with the same Continuation; no transaction is added
  // here, so any grouping of writes is up to that body.
  @Override
  public Object updateProductsUploaded(final VisitEntity visitEntity,
      final Continuation<? super Unit> arg1) {
    return VisitDao.DefaultImpls.updateProductsUploaded(VisitDao_Impl.this, visitEntity, arg1);
  }

  // Nothing has to be supplied from outside: the only converter used, Converters, is created by
  // this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each customer code's list with the locations linked to it through
  // CustomerLocationCrossRef; the customer fetch calls it with a map of empty lists.
  private void __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity(
      final ArrayMap<String, ArrayList<LocationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, so no query with an empty IN list is ever run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The inner map holds the same ArrayList objects as _map, so locations added during a batch
      // land directly in the caller's lists; unlike the other two helpers, no putAll is needed
      // afterwards.
      ArrayMap<String, ArrayList<LocationEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Example: with a limit of 999 and 2,100 codes, batches of 999 and 999 run inside the loop
        // and the remaining 102 run after it.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<LocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Runs the final partial batch; a key count that is an exact multiple of the limit leaves
      // _tmpIndex at 0 and skips this.
      if(_tmpIndex > 0) {
        __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine location columns plus the junction's customerCode as the tenth; the join links
    // cross-ref locationCode to location.code and filters on the requested customer codes.
    _stringBuilder.append("SELECT `location`.`id` AS `id`,`location`.`name` AS `name`,`location`.`address` AS `address`,`location`.`latitude` AS `latitude`,`location`.`longitude` AS `longitude`,`location`.`lonLatLocked` AS `lonLatLocked`,`location`.`code` AS `code`,`location`.`radiusToleranceInMeters` AS `radiusToleranceInMeters`,`location`.`area` AS `area`,_junction.`customerCode` FROM `CustomerLocationCrossRef` AS _junction INNER JOIN `location` ON (_junction.`locationCode` = `location`.`code`) WHERE _junction.`customerCode` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per customer code and no fixed parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Opens no transaction of its own and reads within whatever transaction the caller holds.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // Column 9 is _junction.customerCode, naming the customer whose list receives this
        // location.
        final String _tmpKey = _cursor.getString(9);
        ArrayList<LocationEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose customerCode is not a requested key are skipped.
        if (_tmpRelation != null) {
          final long _tmpId;
          // Columns 0 to 8 follow the SELECT order: id, name, address, latitude, longitude,
          // lonLatLocked, code, radiusToleranceInMeters, area.
          _tmpId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final String _tmpAddress;
          if (_cursor.isNull(2)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(2);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(3)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(3);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(4)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(4);
          }
          final Boolean _tmpLonLatLocked;
          final Integer _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(5);
          }
          if (_tmp == null) {
            _tmpLonLatLocked = null;
          } else {
            _tmpLonLatLocked = _tmp != 0;
          }
          final String _tmpCode;
          if (_cursor.isNull(6)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(6);
          }
          final Integer _tmpRadiusToleranceInMeters;
          if (_cursor.isNull(7)) {
            _tmpRadiusToleranceInMeters = null;
          } else {
            _tmpRadiusToleranceInMeters = _cursor.getInt(7);
          }
          final EmployeeBranchItem _tmpArea;
          final String _tmp_1;
          if (_cursor.isNull(8)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(8);
          }
          // The area string becomes an EmployeeBranchItem through Converters; a NULL column passes
          // null to the converter.
          _tmpArea = __converters.jsonStringToEmployeeBranch(_tmp_1);
          // A location linked to the same customer more than once through the cross-ref table is
          // added once per link.
          _tmpRelation.add(new LocationEntity(_tmpId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpLonLatLocked,_tmpCode,_tmpRadiusToleranceInMeters,_tmpArea));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each customer code key with a CustomerWithLocations built from the customer row and its
  // linked locations, the latter loaded through the list helper.
  private void __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(
      final ArrayMap<String, CustomerWithLocations> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no customers to load, so the query is skipped and the map stays empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches and copy the results back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, CustomerWithLocations> _tmpInnerMap = new ArrayMap<String, CustomerWithLocations>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Batch keys go in with null values and each filled batch is copied back with putAll,
        // because the values are new objects, not lists shared with _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_tmpInnerMap);
          // The raw Map cast only satisfies putAll's generic signature; both maps hold the same
          // key and value types.
          _map.putAll((Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CustomerWithLocations>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcustomerAscomTorritiaParangphaprosDataSourceLocalRelationCustomerWithLocations(_tmpInnerMap);
        _map.putAll((Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen named columns in a fixed order, so the indices below can be constant positions 0 to
    // 17 instead of name lookups.
    _stringBuilder.append("SELECT `customerId`,`employeeId`,`code`,`name`,`phone`,`channelId`,`categoryId`,`email`,`lastVisitTime`,`isSynchronize`,`errorMsg`,`statusUpload`,`active`,`orderLimit`,`isNoo`,`pic`,`isDoctor`,`mandatory` FROM `customer` WHERE `code` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true here because the cursor is walked twice: once to gather codes for the location fetch,
    // once to build customers.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "code");
      // Returns early, leaving every placeholder null, when the cursor has no code column.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCustomerId = 0;
      final int _cursorIndexOfEmployeeId = 1;
      final int _cursorIndexOfCode = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPhone = 4;
      final int _cursorIndexOfChannelId = 5;
      final int _cursorIndexOfCategoryId = 6;
      final int _cursorIndexOfEmail = 7;
      final int _cursorIndexOfLastVisitTime = 8;
      final int _cursorIndexOfIsSynchronize = 9;
      final int _cursorIndexOfErrorMsg = 10;
      final int _cursorIndexOfStatusUpload = 11;
      final int _cursorIndexOfActive = 12;
      final int _cursorIndexOfOrderLimit = 13;
      final int _cursorIndexOfIsNoo = 14;
      final int _cursorIndexOfPic = 15;
      final int _cursorIndexOfIsDoctor = 16;
      final int _cursorIndexOfMandatory = 17;
      // Maps each customer code to an empty list that the location fetch fills in place.
      final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocation = new ArrayMap<String, ArrayList<LocationEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfCode);
        // Checked so that repeated rows with the same code share one list instead of each
        // replacing the previous list.
        if (_collectionLocation.get(_tmpKey) == null) {
          _collectionLocation.put(_tmpKey, new ArrayList<LocationEntity>());
        }
      }
      // Rewinds so the customer-building loop starts at the first row again.
      _cursor.moveToPosition(-1);
      // All locations for the gathered codes are loaded before any CustomerWithLocations is built,
      // so each customer receives its complete list.
      __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity(_collectionLocation);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only requested codes are filled; rows for any other code are skipped.
        if (_map.containsKey(_tmpKey_1)) {
          final CustomerEntity _tmp;
          final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfCustomerId);
          final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfEmployeeId);
          final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfCode);
          final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfName);
          final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfPhone);
          final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfChannelId);
          final boolean _tmpIsNull_6 = _cursor.isNull(_cursorIndexOfCategoryId);
          final boolean _tmpIsNull_7 = _cursor.isNull(_cursorIndexOfEmail);
          final boolean _tmpIsNull_8 = _cursor.isNull(_cursorIndexOfLastVisitTime);
          final boolean _tmpIsNull_9 = _cursor.isNull(_cursorIndexOfIsSynchronize);
          final boolean _tmpIsNull_10 = _cursor.isNull(_cursorIndexOfErrorMsg);
          final boolean _tmpIsNull_11 = _cursor.isNull(_cursorIndexOfStatusUpload);
          final boolean _tmpIsNull_12 = _cursor.isNull(_cursorIndexOfActive);
          final boolean _tmpIsNull_13 = _cursor.isNull(_cursorIndexOfOrderLimit);
          final boolean _tmpIsNull_14 = _cursor.isNull(_cursorIndexOfIsNoo);
          final boolean _tmpIsNull_15 = _cursor.isNull(_cursorIndexOfPic);
          final boolean _tmpIsNull_16 = _cursor.isNull(_cursorIndexOfIsDoctor);
          final boolean _tmpIsNull_17 = _cursor.isNull(_cursorIndexOfMandatory);
          // CustomerEntity is null only when all eighteen selected columns are NULL.
          if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17) {
            _tmp = null;
          } else {
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpLastVisitTime;
            if (_cursor.isNull(_cursorIndexOfLastVisitTime)) {
              _tmpLastVisitTime = null;
            } else {
              _tmpLastVisitTime = _cursor.getString(_cursorIndexOfLastVisitTime);
            }
            final boolean _tmpIsSynchronize;
            final int _tmp_1;
            // isSynchronize, isNoo, isDoctor and mandatory have no NULL branch; each becomes false
            // only when the stored integer is 0.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynchronize);
            _tmpIsSynchronize = _tmp_1 != 0;
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            final String _tmpStatusUpload;
            if (_cursor.isNull(_cursorIndexOfStatusUpload)) {
              _tmpStatusUpload = null;
            } else {
              _tmpStatusUpload = _cursor.getString(_cursorIndexOfStatusUpload);
            }
            final Boolean _tmpActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp_2 == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp_2 != 0;
            }
            final Long _tmpOrderLimit;
            if (_cursor.isNull(_cursorIndexOfOrderLimit)) {
              _tmpOrderLimit = null;
            } else {
              _tmpOrderLimit = _cursor.getLong(_cursorIndexOfOrderLimit);
            }
            final boolean _tmpIsNoo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNoo);
            _tmpIsNoo = _tmp_3 != 0;
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            final boolean _tmpIsDoctor;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDoctor);
            _tmpIsDoctor = _tmp_4 != 0;
            final boolean _tmpMandatory;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMandatory);
            _tmpMandatory = _tmp_5 != 0;
            _tmp = new CustomerEntity(_tmpCustomerId,_tmpEmployeeId,_tmpCode,_tmpName,_tmpPhone,_tmpChannelId,_tmpCategoryId,_tmpEmail,_tmpLastVisitTime,_tmpIsSynchronize,_tmpErrorMsg,_tmpStatusUpload,_tmpActive,_tmpOrderLimit,_tmpIsNoo,_tmpPic,_tmpIsDoctor,_tmpMandatory);
          }
          // Looks up this customer's locations by code; a customer with no links gets a new empty
          // list rather than null.
          ArrayList<LocationEntity> _tmpLocationCollection = _collectionLocation.get(_cursor.getString(_cursorIndexOfCode));
          if (_tmpLocationCollection == null) {
            _tmpLocationCollection = new ArrayList<LocationEntity>();
          }
          final CustomerWithLocations _item_1 = new CustomerWithLocations(_tmp,_tmpLocationCollection);
          // Overwrites the null placeholder; if two customer rows share a code, the entity from
          // the later row wins.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each location key with the LocationEntity whose code equals it, read straight from the
  // location table; keys with no row keep null.
  private void __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(
      final ArrayMap<String, LocationEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns without querying, leaving the map unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches and copy the results back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, LocationEntity> _tmpInnerMap = new ArrayMap<String, LocationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Same batching as the customer helper: null placeholders go in, and each filled batch is
        // copied back with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_tmpInnerMap);
          _map.putAll((Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, LocationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiplocationAscomTorritiaParangphaprosDataSourceLocalEntitiyLocationEntity_1(_tmpInnerMap);
        _map.putAll((Map) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns come in a fixed order so the indices below are constants; code is position 6 and is
    // also looked up by name as the key column.
    _stringBuilder.append("SELECT `id`,`name`,`address`,`latitude`,`longitude`,`lonLatLocked`,`code`,`radiusToleranceInMeters`,`area` FROM `location` WHERE `code` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; -1 means the result has no code column and every value
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "code");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfAddress = 2;
      final int _cursorIndexOfLatitude = 3;
      final int _cursorIndexOfLongitude = 4;
      final int _cursorIndexOfLonLatLocked = 5;
      final int _cursorIndexOfCode = 6;
      final int _cursorIndexOfRadiusToleranceInMeters = 7;
      final int _cursorIndexOfArea = 8;
      while (_cursor.moveToNext()) {
        // Rows with a NULL code cannot match any requested key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final LocationEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Boolean _tmpLonLatLocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLonLatLocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLonLatLocked);
            }
            if (_tmp == null) {
              _tmpLonLatLocked = null;
            } else {
              _tmpLonLatLocked = _tmp != 0;
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Integer _tmpRadiusToleranceInMeters;
            if (_cursor.isNull(_cursorIndexOfRadiusToleranceInMeters)) {
              _tmpRadiusToleranceInMeters = null;
            } else {
              _tmpRadiusToleranceInMeters = _cursor.getInt(_cursorIndexOfRadiusToleranceInMeters);
            }
            final EmployeeBranchItem _tmpArea;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfArea);
            }
            _tmpArea = __converters.jsonStringToEmployeeBranch(_tmp_1);
            _item_1 = new LocationEntity(_tmpId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpLonLatLocked,_tmpCode,_tmpRadiusToleranceInMeters,_tmpArea);
            // Replaces the placeholder for this code; if two location rows share a code, the last
            // one read wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
