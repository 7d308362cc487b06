/*
 * Starts the launcher activity with a launcher intent, waits for it to finish, and logs the
 * unpacked files and the activity it started. It then builds that started activity, logs any
 * overlay button on it, and makes one payment call, waiting for PayTask's log line. Nothing is
 * asserted; the results appear only in the log.
 */
package com.example.unzip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.lanviren.mm.Alipayact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app's start on Robolectric, as a tap on its launcher icon: the README's start command runs
 * it (its name does not end in Test, so the test command leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static final String TAG = "LaunchApp";

    @Test
    public void launch() throws Exception {
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // 400 polls of 25 ms give the unpack up to ten seconds to finish the launcher.
        for (int i = 0; i < 400 && !launcher.isFinishing(); i++) {
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when the launcher started nothing, as after a failed unpack, and the lines
        // below then throw NullPointerException.
        Intent game = shadowOf(launcher).getNextStartedActivity();
        File dataDir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.LanviRen.buildaclan");
        // Files.walk throws when the folder is missing, so an unpack that wrote nothing fails
        // here.
        for (Iterator<Path> files = Files.walk(dataDir.toPath()).iterator(); files.hasNext(); ) {
            Log.i(TAG, "unpacked: " + files.next());
        }
        Log.i(TAG, "the launcher opened " + game.getComponent().getClassName() + ", finishing: " + launcher.isFinishing());

        // The class is loaded by the name the launcher put in its intent, so this follows whatever
        // activity the launcher opens.
        Class<? extends Activity> gameClass = Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class);
        Activity gameActivity = Robolectric.buildActivity(gameClass, game).setup().get();
        ArrayList<View> button = new ArrayList<>();
        gameActivity.getWindow().getDecorView().findViewsWithText(button, "Mod", View.FIND_VIEWS_WITH_TEXT);
        Log.i(TAG, "overlay on " + gameActivity + ": " + button);

        // What the Unity scripts do to pay, and no more.
        new Alipayact().payuniv2("subject=100 gems&total_amount=6.00", gameActivity);
        // Waits for PayTask's log line because the pay call runs on another thread, as
        // AlipayactTest checks.
        for (int i = 0; i < 400 && ShadowLog.getLogsForTag("PayTask").isEmpty(); i++) {
            Thread.sleep(25);
        }
    }
}
