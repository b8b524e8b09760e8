package com.brimevik.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The taps a user makes on the account screens of the running app. */
final class SettingsSteps {

    private SettingsSteps() {
    }

    /** Logs in and taps the Account tab of the bottom bar. */
    static MainActivity openSettings() throws Exception {
        AppJourney.server();
        return AppJourney.logInAndOpenTab(R.id.layout_account);
    }

    /** A device content provider that answers every query with one row of the given columns. */
    abstract static class RowProvider extends ContentProvider {
        private final String[] columns;
        private final Object[] row;

        RowProvider(String[] columns, Object... row) {
            this.columns = columns;
            this.row = row;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Lets the clock run, for the screens that act after a delay. */
    static void runClock(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        AppJourney.settle();
    }
}
