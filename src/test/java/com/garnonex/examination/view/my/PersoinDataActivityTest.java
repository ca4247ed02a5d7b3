/*
 * Tests changing the avatar on the personal-data screen, opened from the Me tab's info row with a
 * user logged in. setUp marks external storage as mounted, points it at Constants.SD_PATH and
 * grants camera and storage permissions, all before any choice is tapped. choose taps the avatar
 * row and then one pop-up entry, and returns the request-for-result that the entry started. Each
 * test then feeds results back with receiveResult, which makes the screen start a crop request. In
 * the album test, the crop output is written by hand before waiting for the upload.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.view.my.activity.PersoinDataActivity;
import com.lanretor.video.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import stubserver.StubServer;

/** A new avatar from the album or the camera, cropped by the system and uploaded to user/updinfo. */
@RunWith(RobolectricTestRunner.class)
public class PersoinDataActivityTest {
    private StubServer server;
    private PersoinDataActivity person;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        // Storage is marked mounted before the screen opens, so the later file-based steps find
        // external storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Constants keeps the storage folder of the test that loaded it first; FileProvider asks Environment
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.SD_PATH));
        Intent intent = MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), R.id.me_rl_info);
        assertEquals(PersoinDataActivity.class.getName(), intent.getComponent().getClassName());
        person = Robolectric.buildActivity(PersoinDataActivity.class, intent).setup().get();
        // Permissions are granted before choose runs, so the album and camera requests are started
        // instead of waiting on a permission prompt.
        shadowOf(person).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the avatar row, then choice in the pop-up, and returns the request it started. */
    private IntentForResult choose(int choice) throws Exception {
        AppTestSupport.tap(person.findViewById(R.id.all_head));
        // choice is the id of a view inside the latest pop-up, such as tv_album or tv_camera.
        AppTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice));
        return shadowOf(person).getNextStartedActivityForResult();
    }

    @Test
    public void albumPictureIsCroppedAndUploaded() throws Exception {
        IntentForResult pick = choose(R.id.tv_album);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // This picked-image URI must come back unchanged as the crop request's data.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        IntentForResult crop = shadowOf(person).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picture, crop.intent.getData());
        // The crop output path comes from the crop request's EXTRA_OUTPUT, and the test writes the
        // result file there itself.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) { // what the crop screen writes
            // This writes a 100×100 ARGB bitmap as PNG; PNG is lossless, so the quality argument
            // has no effect.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An empty Intent is enough here: the upload and the stored picture use the file at the
        // output path, not the result data.
        shadowOf(person).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        AppTestSupport.idleUntil(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // The multipart body must contain an "avatar" part named avatar.jpg, even though the bytes
        // written are PNG.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("user/updinfo")
                && r.body.contains("name=\"avatar\"; filename=\"avatar.jpg\"")));
        // The saved user record points at the local cropped file, not at a server address.
        assertEquals(cropped.getAbsolutePath(), DbUserInfoUtils.getInstance(person).getUserInfo().getPicture());
    }

    @Test
    public void cameraPhotoGoesToTheCropScreen() throws Exception {
        IntentForResult capture = choose(R.id.tv_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo URI uses the app's FileProvider authority, which is why setUp aligns the
        // storage directory.
        assertEquals("com.garnonex.examination.fileprovider", photo.getAuthority());
        // null result data is passed because the photo already sits at the EXTRA_OUTPUT URI; the
        // crop request must then use that same URI.
        shadowOf(person).receiveResult(capture.intent, Activity.RESULT_OK, null);

        IntentForResult crop = shadowOf(person).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
    }
}
