package com.tellerel.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tellerel.sdk.bean.AccountNumber;

/** The accounts that logged in on this device, one row a uid. */
public class AccountDBDao {

    private final Context context;
    private SQLiteDatabase db;

    public AccountDBDao(Context context) {
        this.context = context;
    }

    public void openDataBase() {
        db = context.openOrCreateDatabase("account.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS account (uid TEXT PRIMARY KEY, account TEXT, password TEXT)");
    }

    /** Updates the row of the uid when it is there, and inserts one when not. */
    public void queryData(String uid, AccountNumber accountNumber) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("account", accountNumber.getAccount());
        values.put("password", accountNumber.getPassword());
        db.replace("account", null, values);
    }
}
