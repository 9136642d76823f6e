/*
 * Serves a fixed list of contacts through a content provider registered under the contacts
 * authority, and answers the app's contact picker. of() fills the shared static ENTRIES list and
 * registers the provider, so it must run before pick() or any contacts query. pick() returns a
 * phone row URI ending in the entry's id, and query() reads that id back to give the matching row.
 */
package pelvovio.mylike.jin.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The phone's address book: a contacts provider holding the numbers a test adds, and the contact picker. */
public class PhoneBook extends ContentProvider {
    /**
     * Each entry is {id, name, number}, with the id a 1-based position as a string. The list is
     * static so that provider instances created by Robolectric see what of() stored.
     */
    private static final List<String[]> ENTRIES = new ArrayList<>();

    /** Installs an address book holding these names and numbers. */
    public static void of(String... namesAndNumbers) {
        // Clearing drops a previous test's contacts and restarts ids at "1".
        ENTRIES.clear();
        // Arguments come in name/number pairs. of("Ann", "13800000001", "Bob", "13800000002")
        // gives ids "1" and "2". An odd count throws on the last name.
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            ENTRIES.add(new String[]{String.valueOf(ENTRIES.size() + 1), namesAndNumbers[i], namesAndNumbers[i + 1]});
        }
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /** Answers the app's contact picker with the entry showing {@code name}. */
    public static void pick(Activity activity, String name) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        for (String[] entry : ENTRIES) {
            if (entry[1].equals(name)) {
                // The last path segment is the entry id, for example ".../phones/2" for the second
                // entry, which query() takes as the row to return.
                Uri row = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, entry[0]);
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(row));
                // Settling runs the activity's result handling and waits for any network calls it
                // starts.
                Ui.settle();
                return;
            }
        }
        // The first entry whose name matches wins; any later duplicate is never picked.
        throw new AssertionError("the address book has no " + name);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // These columns are in the same order as the entry array, so a column's index here is its
        // index into the entry.
        String[] columns = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // The id comes from a numeric last path segment, or else from a selection like "_id = 2"
        // with every non-digit removed. Otherwise it is null, and every entry is returned.
        String id = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment()
                : selection != null && selection.matches("_id\\s*=\\s*\\d+") ? selection.replaceAll("\\D", "") : null;
        // A requested projection may only name these three columns. Any other column gives indexOf
        // -1 below, and that throws.
        MatrixCursor cursor = new MatrixCursor(projection == null ? columns : projection);
        for (String[] entry : ENTRIES) {
            if (id == null || id.equals(entry[0])) {
                List<String> row = new ArrayList<>();
                for (String column : cursor.getColumnNames()) {
                    row.add(entry[java.util.Arrays.asList(columns).indexOf(column)]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    /**
     * The provider is read-only: these operations change nothing and return null or 0.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
