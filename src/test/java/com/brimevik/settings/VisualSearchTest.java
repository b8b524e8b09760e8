/*
 * Exercises the video search tab: its hub screen, a live camera capture, an uploaded video or
 * picture, and buying a product from a result or a past search. Device parts are set up before the
 * app acts on them: a media store provider plus player and retriever shadows for the clip, a saved
 * PNG for the gallery pick, and a preview surface handed to the camera fragment. Each search is
 * expected to post frames to the image endpoint and land on the product result screen, whose text
 * is read through shown. Purchases are checked against the wallet's balance, history and pending
 * list.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.TextureView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opening visual search, a live capture, an uploaded picture, buying a found product, buying
 * from a past search. The camera and the gallery are the device's part: the test gives the camera's preview surface and
 * the picked picture as the system gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualSearchTest {

    /** The device's media store: the picked video's file path. */
    public static class Videos extends RowProvider {
        /**
         * Every media store query returns the clip path, so the picked content address resolves to
         * CLIP.
         */
        public Videos() {
            super(new String[]{MediaStore.Video.Media.DATA}, CLIP);
        }
    }

    /**
     * One path is shared by the provider row, the player's media info and the retriever frames, so
     * all three describe the same clip.
     */
    private static final String CLIP = "/sdcard/Movies/wallet.mp4";

    private MainActivity openSearch() throws Exception {
        // Camera and storage permissions are granted before the server starts and the app logs in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server();
        return logInAndOpenTab(R.id.layout_videoSearch);
    }

    /**
     * Picks a picture of the black wallet in the gallery the hub opened. (Robolectric's default graphics decode a picture
     * without its pixels, so only a dark picture reads as what it shows.)
     */
    private void pickPicture(MainActivity main) throws Exception {
        Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(20, 20, 20));
        // The picture is saved as a PNG in the app cache and handed back by its file address, as a
        // gallery answer would be.
        File file = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waits until the result screen is current before settling.
        waitUntil(() -> screen(main) instanceof SQSProductIdFragment);
        settle();
    }

    private String shown(MainActivity main) {
        return texts(screen(main).getView());
    }

    @Test
    public void theVideoSearchTabOpensTheSearchHub() throws Exception {
        MainActivity main = openSearch();
        Fragment hub = screen(main);
        assertTrue(hub instanceof Fragment_Video_capture);
        layout(main);
        // All four hub options (live capture, video upload, picture upload and past searches) must
        // be visible and carry text.
        for (int option : new int[]{R.id.rl_livecapture, R.id.rl_upload_videoSearch, R.id.rl_upload_imageSearch, R.id.rl_viewSearch}) {
            assertTrue(hub.getView().findViewById(option).isShown());
            assertFalse(texts(hub.getView().findViewById(option)).isEmpty());
        }
    }

    @Test
    public void aLiveCaptureFindsTheProductInFrontOfTheCamera() throws Exception {
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_livecapture);
        Fragment camera = screen(main);
        assertTrue(camera instanceof CameraFragment);
        TextureView preview = camera.getView().findViewById(R.id.texture);
        // The camera fragment gets its preview surface the way the system gives it: set on the
        // view, then announced through the view's own listener with a 640 by 480 size.
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
        layout(main);
        // One second of clock lets the capture start; the test then waits for the match toast.
        runClock(1);
        waitUntil(() -> "Match found!".equals(toast()));
        // A match is expected after exactly five frames posted to the image endpoint.
        assertEquals(5, calls("/Prod/postImage/"));
        // Two more seconds of clock let the delayed move to the result screen happen.
        runClock(2);
        assertTrue(screen(main) instanceof SQSProductIdFragment);
        assertTrue(shown(main).contains("Leather wallet"));
    }

    /** A 10 s clip: the player gives its length and the retriever the frames at 5, 20, 30, 50 and 70 % that the hub uploads. */
    @Test
    public void anUploadedVideoFindsTheProduct() throws Exception {
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        // The clip lasts 10000 ms, and the retriever's times are in microseconds: 5 % is 500 ms,
        // or 500000, and 70 % is 7 s, or 7000000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(10000, 0));
        for (long at : new long[]{500000, 2000000, 3000000, 5000000, 7000000}) {
            ShadowMediaMetadataRetriever.addFrame(CLIP, at, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_upload_videoSearch);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // This content address is resolved through the Videos provider to CLIP.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        waitUntil(() -> screen(main) instanceof SQSProductIdFragment);
        assertEquals(5, calls("/Prod/postImage/"));
        assertTrue(shown(main).contains("Leather wallet"));
    }

    /** Back from the found product, a second clip in the same hub is searched like the first. */
    @Test
    public void aSecondUploadedVideoFindsTheProductToo() throws Exception {
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(10000, 0));
        for (long at : new long[]{500000, 2000000, 3000000, 5000000, 7000000}) {
            ShadowMediaMetadataRetriever.addFrame(CLIP, at, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        MainActivity main = openSearch();
        for (int search = 1; search <= 2; search++) {
            click(screen(main), R.id.rl_upload_videoSearch);
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
            waitUntil(() -> screen(main) instanceof SQSProductIdFragment);
            // The upload count is not reset between rounds, so it is cumulative: 5 after the first
            // search and 10 after the second.
            assertEquals(5 * search, calls("/Prod/postImage/"));
            assertTrue(shown(main).contains("Leather wallet"));
            // The back button returns to the hub, where the next round starts.
            click(screen(main), R.id.img_backserach);
            settle();
        }
    }

    @Test
    public void buysAFoundProduct() throws Exception {
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_upload_imageSearch);
        pickPicture(main);
        assertTrue(shown(main).contains("Leather wallet"));
        // The search is recorded first in the account's search history.
        assertEquals("Leather wallet", account("settings").getJSONArray("searchHistory").getJSONObject(0).getString("productName"));
        click(screen(main), R.id.btnBuy);
        Fragment order = screen(main);
        assertTrue(order instanceof HistoryDetailsFragment);
        assertTrue(shown(main).contains("Leather wallet"));
        // Buying 3 is expected to cost $135.00, which is $45.00 each, and to leave 110.00
        // available; the history's first entry is the negative amount.
        type(order, R.id.et_quantity, "3");
        click(order, R.id.accept);
        // The PIN dialog must be answered before the payment order screen shows.
        typePinInDialog("1234");
        assertTrue(screen(main) instanceof Fragment_Payment_Order);
        assertTrue(shown(main).contains("$135.00"));
        assertEquals(110.00, account("wallet").getDouble("availableBalance"), 0.001);
        assertEquals("-$135.00", account("wallet").getJSONArray("history").getJSONObject(0).getString("amount"));
    }

    /** The shop sells nothing near the picture's colour: the result page says so and offers nothing to buy. */
    @Test
    public void aPictureOfNoProductShowsNoResultAndNoBuy() throws Exception {
        MainActivity main = openSearch();
        // Removing the product at index 1 of the account's products is what leaves no match for
        // the dark picture.
        account("settings").getJSONArray("products").remove(1);
        click(screen(main), R.id.rl_upload_imageSearch);
        pickPicture(main);
        layout(main);
        assertFalse(view(main, R.id.btnBuy).isShown());
        assertTrue(shown(main).contains("No product matches your search."));
    }

    @Test
    public void buysFromAPastSearch() throws Exception {
        MainActivity main = openSearch();
        click(screen(main), R.id.rl_viewSearch);
        assertTrue(screen(main) instanceof Fragment_ViewPastSearch);
        layout(main);
        RecyclerView searches = screen(main).getView().findViewById(R.id.rv_view_search);
        // The past search is opened by tapping the date cell of its row.
        tap(row(searches, "12/10/2026 06:22 PM").findViewById(R.id.tv_date));
        settle();
        assertTrue(screen(main) instanceof Fragment_Past_Search);
        assertTrue(shown(main).contains("Leather wallet"));
        click(screen(main), R.id.btnBuy);
        assertTrue(screen(main) instanceof HistoryDetailsFragment);
        JSONArray pending = account("wallet").getJSONArray("pending");
        // The buy adds the product as the last entry of the wallet's pending list.
        assertEquals("Leather wallet", pending.getJSONObject(pending.length() - 1).getString("description"));
    }

    /** A past search whose price is not given can still be bought. */
    @Test
    public void buysFromAPastSearchWithoutAPrice() throws Exception {
        MainActivity main = openSearch();
        // The first past search gets an empty price string before the app loads the history.
        account("settings").getJSONArray("searchHistory").getJSONObject(0).put("priceOfProduct", "");
        click(screen(main), R.id.rl_viewSearch);
        layout(main);
        RecyclerView searches = screen(main).getView().findViewById(R.id.rv_view_search);
        tap(row(searches, "12/10/2026 06:22 PM").findViewById(R.id.tv_date));
        settle();
        click(screen(main), R.id.btnBuy);
        assertTrue(screen(main) instanceof HistoryDetailsFragment);
    }
}
