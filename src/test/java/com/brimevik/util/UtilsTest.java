/*
 * Robolectric tests of Utils' encryptInfo and decryptInfo, Info's preference helpers, and
 * Connection.CheckInternet. A value encrypted by one Utils instance is read back by a new one. The
 * key also outlives clearing "unified_tunity" and calling Info.clearPreferenceItem. decryptInfo
 * returns "" for "" and null for null, and turns input it cannot read into "". CheckInternet is
 * checked against the active network that Robolectric reports.
 */
package com.brimevik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brimevik.network.Connection;
import com.brimevik.view.activity.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void storedValueIsEncryptedAndReadBackByAnotherInstance() {
        String stored = new Utils(context).encryptInfo("1234");

        assertNotEquals("1234", stored);
        // A fresh instance decrypts the value, so the key is not tied to one instance.
        assertEquals("1234", new Utils(context).decryptInfo(stored));
    }

    @Test
    public void nothingSavedReadsAsDefault() {
        Utils utils = new Utils(context);

        assertEquals("", utils.decryptInfo(""));
        assertNull(utils.decryptInfo(null));
    }

    @Test
    public void valueNotMadeByEncryptInfoReadsAsEmpty() {
        // A plain value that never went through encryptInfo reads as "", not as itself.
        assertEquals("", new Utils(context).decryptInfo("1234"));
    }

    @Test
    public void keySurvivesClearingThePreferenceFiles() {
        String stored = new Utils(context).encryptInfo("secret");
        context.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().clear().commit();
        Info.clearPreferenceItem(context);

        assertEquals("secret", new Utils(context).decryptInfo(stored));
    }

    @Test
    public void securityCodeIsKeptEncrypted() {
        Info.setPreferenceItem(context, "SecurityCode", "4711");

        // The raw read from "key_unified_tunity" differs from the plain code, while
        // getPreferenceItem decrypts it.
        assertNotEquals("4711", context.getSharedPreferences("key_unified_tunity", Context.MODE_PRIVATE).getString("SecurityCode", ""));
        assertEquals("4711", Info.getPreferenceItem(context, "SecurityCode", ""));
    }

    @Test
    public void checkInternetFollowsTheActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network.
        assertTrue(Connection.CheckInternet(context));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Connection.CheckInternet(context));

        // Having no active network at all also counts as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Connection.CheckInternet(context));
    }
}
