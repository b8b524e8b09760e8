package com.brimevik.loadmoney;

import static com.brimevik.AppJourney.screen;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.model.AppMenuItem;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The taps a user makes on the load-money, funding-account and request screens of the running app. */
final class LoadSteps {

    private LoadSteps() {
    }

    /** Logs in and opens the side menu item with the given title. */
    static MainActivity openFromMenu(int title) throws Exception {
        AppJourney.server();
        MainActivity main = AppJourney.logIn();
        AppJourney.tapDrawer(main, title);
        return main;
    }

    /**
     * Hands the wallet grid's tile listener the load-money item (a LoadMoneyItems name) that a tile would carry, so that the
     * grid's own loadMoneyClick opens its screen; no tile of the grid lists the check-deposit and merchant items.
     */
    static void pickLoadItem(MainActivity main, String item) throws Exception {
        ((MobileWalletDashboardFragment) screen(main)).getItem(new AppMenuItem(item, 0,
                AppJourney.ordinal(MobileWalletDashboardFragment.class, "MenuScreen", "LOAD_MONEY"),
                AppJourney.ordinal(MobileWalletDashboardFragment.class, "LoadMoneyItems", item)));
        AppJourney.settle();
    }

    /**
     * Taps a camera tile of the screen with camera and storage allowed; the camera app it opens writes a photo to the
     * file behind the app's EXTRA_OUTPUT uri and returns RESULT_OK.
     */
    static void photograph(MainActivity main, Fragment screen, int tile) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        AppJourney.click(screen, tile);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(240, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        AppJourney.idle();
    }

    static void assertScreen(MainActivity main, Class<? extends Fragment> type) {
        Fragment shown = screen(main);
        if (!type.isInstance(shown)) {
            throw new AssertionError("expected " + type.getSimpleName() + ", shown " + (shown == null ? null : shown.getClass().getSimpleName()));
        }
    }
}
