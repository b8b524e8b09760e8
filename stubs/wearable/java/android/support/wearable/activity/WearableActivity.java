// Stand-in for the Android Wear support library (not served by any reachable registry): only the members this app calls.
package android.support.wearable.activity;

import android.app.Activity;

public class WearableActivity extends Activity {
    /** Always-on (ambient) mode is a watch's; with no watch here the activity simply stays as it is. */
    public void setAmbientEnabled() {
    }
}
