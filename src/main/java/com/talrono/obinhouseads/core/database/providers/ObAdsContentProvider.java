package com.talrono.obinhouseads.core.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Objects;

import unnamed.AdsDatabaseHolder;
import unnamed.AdsUriMatcher;
import unnamed.ContentUriType;
import unnamed.DebugLog;
import unnamed.MessageFormatter;
import unnamed.ProviderStringIds;
import unnamed.StringBuilderUtil;

/**
 * Serves the single table tbl_ob_ads_master through the ADVERTISE match. Any other URI is rejected
 * by every data operation.
 */
public class ObAdsContentProvider extends ContentProvider {

    public static Uri contentUri;
    /**
     * Built in onCreate from the context, so it is null until the provider has been created.
     */
    public AdsUriMatcher uriMatcher;
    public static Context appContext;

    /**
     * This either returns true or throws, so a missing helper makes provider creation fail instead
     * of reporting false.
     */
    @Override
    public final boolean onCreate() {
        DebugLog.log();

        // Get a connection to the application’s context
        appContext = getContext();

        // Create the shared database helper once
        if (AdsDatabaseHolder.helper == null) {
            // The helper is static, so it is built only on the first onCreate in the process and
            // later provider instances reuse the same database.
            AdsDatabaseHolder.helper = new AdsDatabaseHolder(appContext);
            DebugLog.log();
        } else {
            DebugLog.log();
        }

        // Double check on the helper
        if (AdsDatabaseHolder.helper == null) {
            DebugLog.log();
            throw new NullPointerException();
        }

        // Create the uri matcher for the various URIs the provider will service requests for
        uriMatcher = new AdsUriMatcher(appContext);


        // Create a Uri Object based on the provider’s custom URI scheme
        Uri CONTENT_URI = Uri.parse(StringBuilderUtil.create("content://")
                .append(appContext.getString(ProviderStringIds.app_content_provider))
                .append(".")
                .append(appContext.getString(ProviderStringIds.ob_ads_content_provider))
                .toString());

        Objects.toString(CONTENT_URI);
        DebugLog.log();


        // Assign a value to the contentUri variable
        contentUri = Uri.parse(StringBuilderUtil.create("content://")
                .append(appContext.getString(ProviderStringIds.app_content_provider))
                .append(".")
                .append(appContext.getString(ProviderStringIds.ob_ads_content_provider))
                .toString())
                .buildUpon()
                .appendPath("tbl_ob_ads_master")
                .build();

        // Tell Android that this ContentProvider was created successfully.
        return true;
    }


    /**
     * Provide and handle the requesting client’s access to the provider.
     *
     * @param uri           Get the URI of the request being sent to the provider.
     * @param projection    List of the columns to be returned.
     * @param selection     Conditional information to include as part of the query.
     * @param selectionArgs Any input parameters to be used within the query.
     * @param sortOrder     Determines how the returned data will be sorted.
     * @return Handle on the information to be returned from the query operation.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Each data operation throws NullPointerException when the shared helper is missing,
        // instead of returning null or zero.
        if (AdsDatabaseHolder.helper == null) {
            DebugLog.log();
            throw new NullPointerException();
        }

        // If the database helper was created successfully, get an instance of the contained database object.
        SQLiteDatabase db = AdsDatabaseHolder.helper.getWritableDatabase();


        // Create a cursor object and assign it a null value
        Cursor cursor = null;

        // Create an instance of the SQLiteQueryBuilder
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Use the UriMatcher to determine the kind of operation the client wants against the provider resources
        final ContentUriType matchedUriType = uriMatcher.match(uri);

        switch (matchedUriType) {
            case ADVERTISE:
                queryBuilder.setTables("tbl_ob_ads_master");
                cursor = queryBuilder.query(db,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);

                return cursor;

            default:
                // If the URI doesn’t match any of the known patterns, throw an exception
                throw new IllegalArgumentException( MessageFormatter.format("Unsupported URI: ", uri));
        }
    }



    /**
     * @param uri           User request from the client.
     * @param whereClause   Conditional information as part of the deletion operation.
     * @param whereClauseParms Input parameters to be used in the deletion operation.
     * @return The number of records deleted.
     *
     * Deletes records from the database.
     */
    @Override
    public final int delete(Uri uri, String whereClause, String[] whereClauseParms) {

        if (AdsDatabaseHolder.helper == null) {
            DebugLog.log();
            throw new NullPointerException();
        }

        // Get reference to the database
        SQLiteDatabase db = AdsDatabaseHolder.helper.getWritableDatabase();

        // Compare the passed in URI against the providers list of URIs
        final ContentUriType matchedUriType = uriMatcher.match(uri);

        // Variable to hold the number of affected records
        int recordsDeleted = 0;

        // Execute the deletion operation based on target table
        switch (matchedUriType) {
            // Under SQLiteDatabase.delete, a null whereClause removes every row in the table.
            case ADVERTISE:
                recordsDeleted = db.delete("tbl_ob_ads_master", whereClause, whereClauseParms);

                break;


            // An unmatched URI throws before notifyChange, so observers are only told about
            // matched requests. A matched delete notifies even when no row was removed.
            default:
                // Raise an Exception in case of an Invalid URI being Passed
                throw new IllegalArgumentException(MessageFormatter.format("Unknown URI ", uri));
        }

        // Notify registered observers that the data changed
        getContext().getContentResolver().notifyChange(uri, null);

        // Return the number of records deleted
        return recordsDeleted;


    }


    /**
     * @param uri    User request from the client.
     * @param values Data to be inserted into the database.
     * @return newUri : URI for the newly inserted row.
     * <p>
     * Inserts records into the database
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {

        if (AdsDatabaseHolder.helper == null) {
            DebugLog.log();
            throw new NullPointerException();
        }

        // Get reference to the db
        SQLiteDatabase db = AdsDatabaseHolder.helper.getWritableDatabase();

        // Compare the passed in URI against the list of URIs the data manager service can accept
        final ContentUriType matchedUriType = uriMatcher.match(uri);

        // Holds the appended id of the newly inserted row
        long insertId = 0;

        // Hold the newly created record’s URI
        Uri newRecordUri = null;

        switch (matchedUriType) {
            case ADVERTISE:
                // SQLiteDatabase.insert returns -1 when the row cannot be written, so only a
                // positive id yields a row URI and an observer notification. Otherwise the method
                // returns null.
                insertId = db.insert("tbl_ob_ads_master", "", values);
                break;
            default:
                // An unmatched URI raises SQLException here, while query, delete and update raise
                // IllegalArgumentException, so callers that catch errors must handle both types.
                throw new SQLException( MessageFormatter.format("Failed to add a record into ", uri));
        }

        // Based on the returned id value (zero or more) determine the success of the operation
        if (insertId > 0) {
            // The insert was successful - return the URI of the newly created entry
            newRecordUri = ContentUris.withAppendedId(contentUri, insertId);

            // BEST PRACTICE: Inform all registered observers that the data changed
            getContext().getContentResolver().notifyChange(newRecordUri, null);

            DebugLog.log();

        }

        // Null means nothing was inserted, so callers must check for it. On success the URI is
        // contentUri plus the id, e.g. id 5 gives .../tbl_ob_ads_master/5, and that row URI is
        // what observers were notified with, not the request URI.
        return newRecordUri;
    }



    /**
     * @param uri           User request from the client.
     * @param values        Contains updated information to be persisted.
     * @param whereClause   Conditional information as part of the update operation.
     * @param whereClauseParms Input parameters to be used in the update operation.
     * @return The number of rows updated.
     * <p>
     * Updates records in the database.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String whereClause, String[] whereClauseParms) {
        if (AdsDatabaseHolder.helper == null) {
            DebugLog.log();
            throw new NullPointerException();
        }

        // get reference to the db
        SQLiteDatabase db = AdsDatabaseHolder.helper.getWritableDatabase();

        // Compare the passed in URI against the data manager provider’s list of URIs
        final ContentUriType matchedUriType = uriMatcher.match(uri);

        // Create an integer used for tracking the number of rows being updated.
        int rowCount = 0;

        // Carry out the update operation based on the table type
        switch (matchedUriType) {
            // Under SQLiteDatabase.update, a null whereClause updates every row in the table.
            case ADVERTISE:
                // Update a single table using the standard SQLiteDatabase update() method
                rowCount = db.update("tbl_ob_ads_master", values, whereClause, whereClauseParms);

                break;
            default:
                // If not a recognised table type
                // Throw an IllegalArgumentException for this invalid operation
                throw new IllegalArgumentException(MessageFormatter.format("Unknown URI ", uri));
        }

        // Notify registered observers that the data has changed.
        getContext().getContentResolver().notifyChange(uri, null);
        // Observers were notified with the request URI even if rowCount is zero.
        return rowCount;
    }





    @Override
    public final String getType(Uri uri) {
        // The MIME type is taken from the matched URI type
        final ContentUriType matchedUriType = uriMatcher.match(uri);
        // The MIME type comes only from the matched ContentUriType, so its value depends on what
        // AdsUriMatcher returns for this URI.
        return matchedUriType.contentType;
    }

}
