/*
 * Maps each DatabaseTable to a content URI under AUTHORITY and runs query, insert, update and
 * delete on the table named by its uriBasePath. onCreate must run first, because it initialises
 * ConfigLoader and fills the UriMatcher. Every operation resolves its table through getTable, so
 * an unknown URI throws before any SQL runs. Writes notify observers of the URI, and query results
 * watch it.
 */
package com.core.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.ConfigLoader;
import unnamed.DatabaseTable;

/**
 * Serves the app's own tables (DatabaseTable) from the database ConfigLoader opens. The saved
 * designs are the rows of tbl_re_edit: id, json_data, created_time, updated_time, json_id and
 * sync_catalog_id.
 */
public class BusinessCardContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.infographicmaker.businesscard";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + DatabaseTable.RE_EDIT.uriBasePath);

    public UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        ConfigLoader.initialize(getContext());
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Registers each table's path under its code. getTable returns the first table whose code
        // matches.
        for (DatabaseTable table : DatabaseTable.values()) {
            uriMatcher.addURI(AUTHORITY, table.uriBasePath, table.uriCode);
        }
        return true;
    }

    /**
     * The table the URI names, or an IllegalArgumentException for any other URI.
     */
    public DatabaseTable getTable(Uri uri) {
        // match yields NO_MATCH for an unregistered URI. Unless some table uses that code, this
        // falls through to the exception.
        int code = uriMatcher.match(uri);
        for (DatabaseTable table : DatabaseTable.values()) {
            if (table.uriCode == code) {
                return table;
            }
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = ConfigLoader.getInstance().getWritableDatabase();
        // No grouping or having clause is applied.
        Cursor cursor = db.query(getTable(uri).uriBasePath, projection, selection, selectionArgs, null, null, sortOrder);
        // Cursors re-query when notifyChange is later called for this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return getTable(uri).contentType;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = ConfigLoader.getInstance().getWritableDatabase();
        long insertId = db.insert(getTable(uri).uriBasePath, null, values);
        // SQLiteDatabase.insert returns -1 on failure, which becomes an SQLException here.
        if (insertId < 0) {
            throw new SQLException("Failed to add a record into " + uri);
        }
        // For example, row id 7 gives CONTENT_URI/7.
        Uri newRecordUri = ContentUris.withAppendedId(uri, insertId);
        getContext().getContentResolver().notifyChange(newRecordUri, null);
        return newRecordUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = ConfigLoader.getInstance().getWritableDatabase();
        int recordsDeleted = db.delete(getTable(uri).uriBasePath, selection, selectionArgs);
        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return recordsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = ConfigLoader.getInstance().getWritableDatabase();
        int rowCount = db.update(getTable(uri).uriBasePath, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return rowCount;
    }
}
