/*
 * Creates and versions the local SQLite database holding one table, rules, where each row pairs a
 * two-character state code with vehicle, category and value text; any version change, up or down,
 * drops the table and recreates it empty.
 */
package com.priravik.roadrules.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RuleDatabaseHelper extends SQLiteOpenHelper {

    public RuleDatabaseHelper(Context context) {
        // Schema version is 1; changing it makes the framework call onUpgrade or onDowngrade, both
        // of which discard every stored row.
        super(context, "roadRules.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is assigned automatically, so inserts need to supply only the four text
        // columns.
        String create = "CREATE TABLE rules(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "state CHARACTER(2)," +
                "vehicle TEXT," +
                "category TEXT," +
                "value TEXT)";
        db.execSQL(create);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS rules");
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS rules");
        onCreate(db);
    }



}
