// Stand-in for Unity's player activity: the engine is not rebuilt here, so the game screen is a
// plain Activity that the launcher can open and the overlay can attach to.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
