/*
 * Stores and queries DBData models in a local SQLite database through Cupboard. Every operation
 * goes through with(), which opens the writable database, registers the model's class on first use
 * and creates or updates its table, then returns a Cupboard view of that database. Where clauses
 * take their values through ? placeholders filled from the argument array in order.
 */
package com.torradex.app.basic.androidboot.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.DatabaseCompartment;

/**
 * Local store over SQLite with Cupboard. An entity class is registered (and its table made) the first
 * time it is used; where clauses take their values as "?" arguments.
 */
public class DataBaseHelper extends SQLiteOpenHelper implements IDBHelper {

    private static final String DB_NAME = "pig_manage.db";
    /**
     * Raising this version makes the open helper call onUpgrade on the next open.
     */
    private static final int DB_VERSION = 1;

    private final Cupboard cupboard = new CupboardBuilder().useAnnotations().build();

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates tables only for the classes registered so far; classes registered later get
        // their tables in with().
        cupboard.withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        cupboard.withDatabase(db).upgradeTables();
    }

    /**
     * Synchronized so two threads cannot register the same class and upgrade the tables at once.
     */
    private synchronized DatabaseCompartment with(Class<?> type) {
        SQLiteDatabase db = getWritableDatabase();
        if (!cupboard.isRegisteredEntity(type)) {
            cupboard.register(type);
            cupboard.withDatabase(db).upgradeTables();
        }
        return cupboard.withDatabase(db);
    }

    @Override
    public <T extends DBData> long putEntity(T dbData) {
        return with(dbData.getClass()).put(dbData);
    }

    @Override
    public <T extends DBData> void putEntities(List<T> dbDatas) {
        // A null or empty list writes nothing.
        if (dbDatas == null || dbDatas.isEmpty()) {
            return;
        }
        DatabaseCompartment compartment = null;
        // Each element's class is registered. The view from the last element then puts the whole
        // list at once, since every view wraps the same database.
        for (T data : dbDatas) {
            compartment = with(data.getClass());
        }
        compartment.put(dbDatas);
    }

    @Override
    public <T extends DBData> List<T> getEntities(Class<T> type, String whereStatement, String... args) {
        return with(type).query(type).withSelection(whereStatement, args).list();
    }

    @Override
    public <T extends DBData> List<T> getEntities(Class<T> type) {
        return with(type).query(type).list();
    }

    @Override
    public <T extends DBData> int clearEntities(Class<T> type, String whereClause, String... whereArgs) {
        return with(type).delete(type, whereClause, whereArgs);
    }

    @Override
    public <T extends DBData> int clearEntities(Class<T> type) {
        // A null where clause deletes every row of the type's table; the number of deleted rows is
        // returned.
        return with(type).delete(type, null);
    }

    @Override
    public <T extends DBData> int deleteEntity(Class<T> type, String whereStatement, String... args) {
        return with(type).delete(type, whereStatement, args);
    }
}
