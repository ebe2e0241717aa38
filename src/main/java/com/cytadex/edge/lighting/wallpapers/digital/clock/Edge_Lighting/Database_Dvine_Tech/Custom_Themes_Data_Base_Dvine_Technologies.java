/*
 * Stores custom themes in a SQLite table named Themes and returns open Cursors over it. Because
 * onCreate and onUpgrade are empty, the table exists only after a caller runs its CREATE statement
 * through queryData, and the read methods and deleteTheme depend on that. Each returned Cursor
 * stays open for the caller to close.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Database_Dvine_Tech;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Custom_Themes_Data_Base_Dvine_Technologies extends SQLiteOpenHelper {
    public Custom_Themes_Data_Base_Dvine_Technologies(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void queryData(String sql) {
        getWritableDatabase().execSQL(sql);
    }
    public Cursor getAllData(){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();

        String sql="SELECT * FROM Themes";
        Cursor cursor=sqLiteDatabase.rawQuery(sql,null);
        return cursor;
    }
    public Cursor getDataTheme(){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();

        String sql="SELECT * FROM Themes WHERE Status='repost'";
        Cursor cursor=sqLiteDatabase.rawQuery(sql,null);
        return cursor;
    }
    public Cursor getData(String sql){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor =sqLiteDatabase.rawQuery(sql,null);
        return  cursor;
    }
    public Integer deleteTheme(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed, which is zero when no row has that id.
        return db.delete("Themes","id = ?",new String[] { id });
    }

}
