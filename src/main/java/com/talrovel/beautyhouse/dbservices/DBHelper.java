/*
 * Keeps one xUtils DbManager in the static field db. Each init call closes any manager already
 * held, then opens a new one with the given name, version and upgrade listener, and turns on
 * write-ahead logging as each database opens.
 */
package com.talrovel.beautyhouse.dbservices;

import java.io.IOException;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBHelper {
    /**
     * Null until the first successful init; each later successful init replaces it.
     */
    public static DbManager db;

    /**
     * @param upgradeListener 这个类给实例化之后，一定会在程序中回调的，
     *                        所以最好不要存储外部的一些引用，否则不能被垃圾回收，导致内存泄漏
     */
    public static void init(String dbName, int oldVersion, DbManager.DbUpgradeListener upgradeListener) {
        // The old connection is closed before db is reassigned; if closing fails, the error is
        // printed and the reopen still runs.
        if (db != null) {
            try {
                db.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // If opening throws, the assignment is skipped and db keeps its earlier value.
            db = x.getDb(new DbManager.DaoConfig()
                    .setDbName(dbName)
                    .setDbVersion(oldVersion)//数据库的升级
                    .setTableCreateListener(new DbManager.TableCreateListener() {
                        @Override
                        public void onTableCreated(DbManager db, TableEntity<?> table) {
                        }
                    })
                    .setDbOpenListener(new DbManager.DbOpenListener() {
                        // Write-ahead logging lets reads on other threads proceed while one thread
                        // writes.
                        @Override
                        public void onDbOpened(DbManager db) {
                            //开启多线程同步
                            db.getDatabase().enableWriteAheadLogging();
                        }
                    })
                    .setDbUpgradeListener(upgradeListener)
            );
        } catch (DbException e) {
            // xUtils 3.8.5 declares that opening can fail; the error is only printed.
            e.printStackTrace();
        }
    }
}
