package com.brimevik.settings;

import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.kinesisvideo.demoapp.fragment.CameraFragment;
import com.brimevik.kinesisvideo.demoapp.fragment.SQSProductIdFragment;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.Fragment_Past_Search;
import com.brimevik.view.fragments.settings.Fragment_Video_capture;
import com.brimevik.view.fragments.settings.Fragment_ViewPastSearch;
import com.brimevik.view.fragments.wallet.Fragment_Payment_Order;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * P11.1 opening visual search, P11.2 a live capture, P11.3 an uploaded picture, P11.4 buying a found product, P11.5 buying
 * from a past search. The camera and the gallery are the device's part: the test gives the camera's preview surface and
 * the picked picture as the system gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualSearchTest {

    private MainActivity openSearch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppJourney.server();
        MainActivity main = AppJourney.logIn();
        AppJourney.click(main, R.id.layout_videoSearch);
        AppJourney.settle();
        return main;
    }

    /** Picks a plain picture of the given colour in the gallery the hub opened. */
    private void pickPicture(MainActivity main, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppJourney.waitUntil(() -> screen(main) instanceof SQSProductIdFragment);
        AppJourney.settle();
    }

    private String shown(MainActivity main) {
        return texts(screen(main).getView());
    }

    @Test
    public void theVideoSearchTabOpensTheSearchHub() throws Exception {
        MainActivity main = openSearch();
        Fragment hub = screen(main);
        assertTrue(hub instanceof Fragment_Video_capture);
        for (int option : new int[]{R.id.rl_livecapture, R.id.rl_upload_videoSearch, R.id.rl_upload_imageSearch, R.id.rl_viewSearch}) {
            assertEquals(View.VISIBLE, hub.getView().findViewById(option).getVisibility());
        }
    }

    @Test
    public void aLiveCaptureFindsTheProductInFrontOfTheCamera() throws Exception {
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_livecapture);
        Fragment camera = screen(main);
        assertTrue(camera instanceof CameraFragment);
        TextureView preview = camera.getView().findViewById(R.id.texture);
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
        layout(main);
        wait(1);
        AppJourney.waitUntil(() -> "Match found!".equals(toast()));
        assertEquals(5, calls("/Prod/postImage/"));
        wait(2);
        assertTrue(screen(main) instanceof SQSProductIdFragment);
        assertTrue(shown(main).contains("Leather wallet"));
    }

    @Test
    public void anUploadedPictureFindsTheProduct() throws Exception {
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_upload_imageSearch);
        pickPicture(main, Color.rgb(200, 50, 40));
        assertTrue(shown(main).contains("Cotton T-shirt"));
        assertEquals("Cotton T-shirt", settings().getJSONArray("searchHistory").getJSONObject(0).getString("productName"));
    }

    @Test
    public void buysAFoundProduct() throws Exception {
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_upload_imageSearch);
        pickPicture(main, Color.rgb(200, 50, 40));
        click(screen(main), R.id.btnBuy);
        Fragment order = screen(main);
        assertTrue(order instanceof HistoryDetailsFragment);
        assertTrue(shown(main).contains("Cotton T-shirt"));
        type(order, R.id.et_quantity, "1");
        click(order, R.id.accept);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((TextView) pin.findViewById(R.id.pinEditText)).setText("1234");
        pin.findViewById(R.id.okBtn).performClick();
        AppJourney.settle();
        assertTrue(screen(main) instanceof Fragment_Payment_Order);
        assertEquals(215.00, account().getJSONObject("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void buysFromAPastSearch() throws Exception {
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_viewSearch);
        assertTrue(screen(main) instanceof Fragment_ViewPastSearch);
        layout(main);
        RecyclerView searches = screen(main).getView().findViewById(R.id.rv_view_search);
        row(searches, "12/10/2026 06:22 PM").findViewById(R.id.tv_date).performClick();
        AppJourney.settle();
        assertTrue(screen(main) instanceof Fragment_Past_Search);
        assertTrue(shown(main).contains("Leather wallet"));
        click(screen(main), R.id.btnBuy);
        assertTrue(screen(main) instanceof HistoryDetailsFragment);
        JSONArray pending = account().getJSONObject("wallet").getJSONArray("pending");
        assertEquals("Leather wallet", pending.getJSONObject(pending.length() - 1).getString("description"));
    }
}
