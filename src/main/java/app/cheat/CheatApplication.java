/*
 * At process start, hands the configured cheat list to ModInitializer with both flag arguments
 * set, before any activity is created.
 */
package app.cheat;

import android.app.Application;

import app.dialog.ModInitializer;

import java.util.Arrays;

public class CheatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The overlay is enabled, and it needs com.lion.market installed (requireModule).
        ModInitializer.init(this, Arrays.asList(CheatConfig.cheats), true, true);
    }
}
