/*
 * Wraps one SQLiteDatabase, HttpURLConnection or SQLiteProgram, chosen by kind. Every method
 * except close casts target to one fixed type, so each method is only valid for the matching kind,
 * and close dispatches on kind to release the right resource. Transaction calls follow SQLite's
 * order: begin, mark successful, then end.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class DbWrapper implements Closeable {

    /**
     * One shared empty array, passed as the selection arguments, so the SQL string itself carries
     * no bound parameters.
     */
    public static final String[] EMPTY_ARGS = new String[0];

    // kind 0 wraps a SQLiteDatabase, 1 an HttpURLConnection, anything else a SQLiteProgram
    public final int kind;
    public final Object target;

    public DbWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void beginTransaction2() {
        ((SQLiteDatabase) target).beginTransaction();
    }

    public Cursor queryString(String sql) {
        return query(new SegmentNode(sql, 2));
    }

    public Cursor query(SqlQuery query) {
        CursorFactory factory = new CursorFactory(query);
        String sql = query.getSql();
        // Cursors are created through the CursorFactory built from the query. The edit table is
        // null.
        return ((SQLiteDatabase) target).rawQueryWithFactory(factory, sql, EMPTY_ARGS, null);
    }

    public void execSql(String sql) {
        ((SQLiteDatabase) target).execSQL(sql);
    }

    /**
     * Without this call before endTransaction2, SQLite rolls back the transaction.
     */
    public void markTransactionSuccessful() {
        ((SQLiteDatabase) target).setTransactionSuccessful();
    }

    public void endTransaction2() {
        ((SQLiteDatabase) target).endTransaction();
    }

    /**
     * SQLiteProgram bind indexes start at 1, not 0.
     */
    public void bindNull2(int index) {
        ((SQLiteProgram) target).bindNull(index);
    }

    public void bindLong2(int index, long value) {
        ((SQLiteProgram) target).bindLong(index, value);
    }

    public void bindDouble2(int index, double value) {
        ((SQLiteProgram) target).bindDouble(index, value);
    }

    public void bindString2(int index, String value) {
        ((SQLiteProgram) target).bindString(index, value);
    }

    public void bindBlob2(int index, byte[] value) {
        ((SQLiteProgram) target).bindBlob(index, value);
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                ((SQLiteDatabase) target).close();
                break;
            case 1:
                ((HttpURLConnection) target).disconnect();
                break;
            default:
                ((SQLiteProgram) target).close();
                break;
        }
    }

    public String getErrorMessage() {
        HttpURLConnection con = (HttpURLConnection) target;
        try {
            // Any 2xx code gives null; for example 204 / 100 == 2. An IOException here is ignored,
            // and the message is built below.
            if (con.getResponseCode() / 100 == 2) return null;
        } catch (IOException e) {
        }

        try {
            StringBuilder sb = new StringBuilder();
            // Starts with "Unable to fetch <url>. Failed with <code>" and a newline. With no error
            // stream, only this header is returned.
            sb.append("Unable to fetch ").append(con.getURL()).append(". Failed with ").append(con.getResponseCode()).append("\n");
            InputStream errorStream = con.getErrorStream();
            if (errorStream == null) return sb.toString();
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));

            String line;
            StringBuilder inputStringBuilder = new StringBuilder();

            try {
                // Each line of the error body is added with a trailing newline. The reader is
                // closed in finally, and any error while closing it is ignored.
                while ((line = reader.readLine()) != null) {
                    inputStringBuilder.append(line);
                    inputStringBuilder.append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }

            return sb.append(inputStringBuilder.toString()).toString();

        } catch (IOException e) {
            Logger3.error("get error failed ", e);
            // If reading fails, the message is the exception's own text rather than the header.
            return e.getMessage();
        }
    }
}
