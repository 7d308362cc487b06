/*
 * Checks the launcher under Robolectric. The first run shows a progress dialog, unpacks the data
 * asset into external storage, opens the Unity activity and finishes. A later run in the same test
 * shows no dialog and does not unpack again. The tests also check that a failed unpack opens
 * nothing, and they check UnzipAssets' rewrite flag directly.
 */
package com.example.unzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The folder under external storage where the unpacked data is expected.
     */
    private final File dataDir = new File(Environment.getExternalStorageDirectory(),
            "Android/data/com.LanviRen.buildaclan/data");

    @Test
    public void unpacksOnceThenOpensTheGame() throws Exception {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Polls up to 200 times 25 ms, five seconds in all, for the launcher to finish after
        // unpacking.
        for (int i = 0; i < 200 && !first.isFinishing(); i++) {
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertGameOpened(shadowOf(first).getNextStartedActivity());
        assertTrue(first.isFinishing());
        assertEquals("version=1\n", read(new File(dataDir, "version.txt")));
        assertTrue(new File(dataDir, "level1.txt").isFile());

        ShadowDialog.reset();
        // The version file is deleted, and it must still be missing after the second launch, which
        // shows that no second unpack rewrote it.
        assertTrue(new File(dataDir, "version.txt").delete());
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertGameOpened(shadowOf(second).getNextStartedActivity());
        assertTrue(second.isFinishing());
        // The second run shows no progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(new File(dataDir, "version.txt").exists());
    }

    @Test
    public void aFailedUnpackDoesNotOpenTheGame() throws Exception {
        // A plain file at the data folder's path means nothing can be written under it, so the
        // unpack fails.
        dataDir.getParentFile().mkdirs();
        assertTrue(dataDir.createNewFile());
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 200 && !launcher.isFinishing(); i++) {
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        // The launcher finishes anyway, yet it starts no activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void unZipReplacesOnlyWhenAskedAndFailsOnAMissingAsset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File out = Files.createTempDirectory("unzip").toFile();
        File version = new File(out, "data/version.txt");
        version.getParentFile().mkdirs();
        FileOutputStream stream = new FileOutputStream(version);
        stream.write("old".getBytes());
        stream.close();

        // With rewrite off, the existing version file keeps "old" while files that are missing are
        // still written.
        UnzipAssets.unZip(app, "data.zip", out.getPath(), false);
        assertEquals("old", read(version));
        assertTrue(new File(out, "data/level1.txt").isFile());
        UnzipAssets.unZip(app, "data.zip", out.getPath(), true);
        assertEquals("version=1\n", read(version));
        try {
            // Opening an asset that does not exist throws IOException, which unZip passes on to
            // the caller.
            UnzipAssets.unZip(app, "missing.zip", out.getPath(), true);
            fail();
        } catch (IOException expected) {
        }
    }

    private static void assertGameOpened(Intent intent) {
        assertEquals("com.unity3d.player.UnityPlayerActivity", intent.getComponent().getClassName());
    }

    private static String read(File file) throws IOException {
        // Reads the whole file as UTF-8 text.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
