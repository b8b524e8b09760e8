/*
 * Follows a profile picture upload from the Account tab through the gallery and crop requests,
 * answering each started activity as the device would. It then checks the toast, and that the
 * stored picture address returns exactly the bytes that were uploaded.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.AddProfileFragmet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

/** Setting a profile picture: the gallery and the crop tool are the device's part and answer as they would. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {

    @Test
    public void uploadsAPictureChosenInTheGallery() throws Exception {
        // Storage permission is granted before the server starts and the app logs in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_Add_ProfilePic);
        Fragment profile = screen(main);
        assertTrue(profile instanceof AddProfileFragmet);
        // The choose-picture option stays hidden until the upload button is tapped.
        assertFalse(profile.getView().findViewById(R.id.tv_choosePic).isShown());
        click(profile, R.id.upload_pics);
        click(profile, R.id.tv_choosePic);
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/31")));
        // The gallery result must be processed before the crop request can be read.
        idle();
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        // The crop tool answers with a 256 by 256 bitmap in its data extra.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        settle();
        assertEquals("Image Updated...", toast());
        // The server now answers the app's profile picture address with the picture uploaded.
        byte[] uploaded = Base64.getDecoder().decode(lastBody("/UploadProfileImage").getString("profileImage"));
        // Reading the address saved under USER_IMAGE must give exactly the decoded profileImage
        // bytes sent in the last upload.
        try (InputStream in = new URL(Info.getPreferenceItem(main, "USER_IMAGE", "")).openStream()) {
            assertArrayEquals(uploaded, in.readAllBytes());
        }
    }
}
