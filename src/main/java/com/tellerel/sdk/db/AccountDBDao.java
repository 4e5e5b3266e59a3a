/*
 * Remembers each account that passed the password check on this device, with its name and password
 * as typed. Every write opens account.db, creates the account table if it is missing, does its
 * work and closes the database again, so no connection is held between calls.
 */
package com.tellerel.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tellerel.sdk.bean.AccountNumber;

/** The accounts that logged in on this device, one row a uid. */
public class AccountDBDao {

    /**
     * Held for the life of the dao, and used for every open.
     */
    private final Context context;

    public AccountDBDao(Context context) {
        this.context = context;
    }

    /** Makes sure the table is there; each write opens and closes the database itself. */
    public void openDataBase() {
        open().close();
    }

    /** Updates the row of the uid when it is there, and inserts one when not. */
    public void saveAccount(String uid, AccountNumber accountNumber) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("account", accountNumber.getAccount());
        values.put("password", accountNumber.getPassword());
        SQLiteDatabase db = open();
        // replace deletes any row with the same uid primary key and then inserts, so one uid never
        // has two rows.
        db.replace("account", null, values);
        db.close();
    }

    /**
     * Runs CREATE TABLE IF NOT EXISTS on every open, so callers never depend on openDataBase
     * having run first.
     */
    private SQLiteDatabase open() {
        SQLiteDatabase db = context.openOrCreateDatabase("account.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS account (uid TEXT PRIMARY KEY, account TEXT, password TEXT)");
        return db;
    }
}
