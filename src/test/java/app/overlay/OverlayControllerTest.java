/*
 * Drives the overlay under Robolectric on the Unity activity stub, with LocalSocket shadowed so
 * the bytes the app writes land in a shared buffer. The tests check the button and panel across
 * pause, resume and destroy, the frames sent for each toggle, a send after a broken socket, and
 * locale-dependent labels. The buffer and the peerClosed flag are static and shared between tests,
 * so each test resets what it reads.
 */
package app.overlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.ModInitializer;
import app.util.SocketClient;
import app.util.TaskExecutor;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OverlayControllerTest.RecordingLocalSocket.class)
public class OverlayControllerTest {

    // Stands for the native part's end of the socket: keeps what the app writes.
    @Implements(LocalSocket.class)
    public static class RecordingLocalSocket {
        /**
         * Static so that the test can read what the app wrote; each test clears it with reset
         * before it starts.
         */
        static final ByteArrayOutputStream written = new ByteArrayOutputStream();
        /**
         * When true, every write throws, like a peer that hung up, which drives SocketClient's
         * error path.
         */
        static boolean peerClosed;

        /**
         * Connecting succeeds with no peer at all, so no native side is needed.
         */
        @Implementation
        protected void connect(LocalSocketAddress endpoint) {
        }

        @Implementation
        protected OutputStream getOutputStream() {
            return peerClosed ? new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    throw new IOException("Broken pipe");
                }
            } : written;
        }
    }

    @Test
    public void buttonOpensTheCheatsAndEachTapIsSentToTheNativePart() throws Exception {
        RecordingLocalSocket.written.reset();
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        ViewGroup decor = (ViewGroup) game.get().getWindow().getDecorView();
        // After pause and resume there must still be exactly one button, so attach must not add
        // another.
        game.pause().resume();
        assertEquals(1, find(decor, "Mod").size());
        View button = find(decor, "Mod").get(0);

        button.performClick();
        // Without the market package installed, the plugin check shows this alert and no rows
        // appear.
        assertEquals("请先下载安装虫虫助手，才可使用修改器功能~",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(find(decor, "OFF").isEmpty());

        installMarket(game.get());
        button.performClick();
        // Runs the work queued on the main thread before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, find(decor, "OFF").size());
        View money = find(decor, "unlimited money").get(0);
        money.performClick();
        assertEquals(1, find(decor, "unlimited money  ON").size());
        money.performClick();
        // Each frame is the title's length as 4 little-endian bytes, then the title's bytes, then
        // the value as 4 little-endian bytes. Example: money turned on is 5 0 0 0, m o n e y, 1 0
        // 0 0.
        byte[] frames = {5, 0, 0, 0, 'm', 'o', 'n', 'e', 'y', 1, 0, 0, 0, 5, 0, 0, 0, 'm', 'o', 'n', 'e', 'y', 0, 0, 0, 0};
        // Sends run on TaskExecutor's thread, so this polls up to 200 times 25 ms, five seconds in
        // all, for both frames to arrive.
        for (int i = 0; i < 200 && RecordingLocalSocket.written.size() < frames.length; i++) {
            Thread.sleep(25);
        }
        assertArrayEquals(frames, RecordingLocalSocket.written.toByteArray());

        // A down event at the window's bottom-left edge lands outside the centred panel.
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, decor.getHeight() - 1, 0);
        // The first dispatch closes the panel and is consumed; the second finds no panel and is
        // not consumed.
        assertTrue(decor.dispatchTouchEvent(outside));
        assertTrue(find(decor, "OFF").isEmpty());
        assertFalse(decor.dispatchTouchEvent(outside));

        // Destroying the activity must also remove the button.
        game.pause().stop().destroy();
        assertTrue(find(decor, "Mod").isEmpty());
    }

    @Test
    public void aSendAfterTheSocketBrokeReconnectsAndSendsOnlyItsOwnFrame() throws Exception {
        RecordingLocalSocket.written.reset();
        // The first send hits the failing stream. The second send, made after the flag clears,
        // must carry only its own frame, so the failed frame is not sent again.
        RecordingLocalSocket.peerClosed = true;
        SocketClient.getInstance().send("money", 1);
        waitForSends();
        RecordingLocalSocket.peerClosed = false;
        SocketClient.getInstance().send("money", 0);
        waitForSends();
        assertArrayEquals(new byte[] {5, 0, 0, 0, 'm', 'o', 'n', 'e', 'y', 0, 0, 0, 0},
                RecordingLocalSocket.written.toByteArray());
    }

    @Test
    public void rowsShowTheSubtitleOnlyUnderAChineseLocale() {
        // The default locale is process-wide, so the finally block restores it for the other
        // tests.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            assertFalse(ModInitializer.isChineseLocale());
            Locale.setDefault(Locale.CHINA);
            assertTrue(ModInitializer.isChineseLocale());

            UnityPlayerActivity game = Robolectric.setupActivity(UnityPlayerActivity.class);
            installMarket(game);
            ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
            find(decor, "Mod").get(0).performClick();
            // Under a Chinese locale an item with a subtitle shows the subtitle, while the money
            // item, which has none, falls back to its description.
            assertEquals(1, find(decor, "曜红金木无限  OFF").size());
            assertEquals(1, find(decor, "unlimited money  OFF").size());
            assertTrue(find(decor, "unlimited rock 4").isEmpty());
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Registers the package with the shadow PackageManager so that the plugin check passes.
     */
    private static void installMarket(UnityPlayerActivity game) {
        PackageInfo market = new PackageInfo();
        market.packageName = "com.lion.market";
        shadowOf(game.getPackageManager()).installPackage(market);
    }

    /**
     * The latch countdown queues behind the earlier tasks on the single executor thread, so its
     * release means every earlier send has run.
     */
    private static void waitForSends() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Collects the views whose text contains the given text, ignoring case.
     */
    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
