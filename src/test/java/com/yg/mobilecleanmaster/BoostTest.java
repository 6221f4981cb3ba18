/*
 * Drives the boost flow under Robolectric: Booster_Activity's clean of the app data folder and
 * BoostDoneActivity's animation sequence. Delayed work runs by advancing the paused main looper
 * with ShadowLooper.idleMainLooper instead of waiting.
 */
package com.yg.mobilecleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    @Test
    public void boostEmptiesDataFolderButLibKillsOthersAndOpensDone() throws Exception {
        // The app's data folder is taken as the parent of its cache folder.
        File dataDir = RuntimeEnvironment.getApplication().getCacheDir().getParentFile();
        File lib = new File(dataDir, "lib/keep.so");
        lib.getParentFile().mkdirs();
        lib.createNewFile();
        // A nested file under files checks that whole subfolders are removed, not just top-level
        // files.
        File junk = new File(dataDir, "files/junk/old.tmp");
        junk.getParentFile().mkdirs();
        junk.createNewFile();
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // A second installed package gives the background kill a target to record.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);

        Booster_Activity activity = Robolectric.buildActivity(Booster_Activity.class).setup().get();
        activity.findViewById(R.id.booster).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is deleted at click time; the clean runs after a delay while the dialog shows.
        assertTrue(junk.exists());

        // One second of looper time runs the delayed clean and dismisses the dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertTrue(lib.exists());
        assertFalse(new File(dataDir, "files").exists());
        // ShadowActivityManager records the package last passed to killBackgroundProcesses.
        assertEquals("org.example.other", shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).getBackgroundPackage());
        assertEquals(BoostDoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boostDonePlaysFramesSlidesRocketThenShowsResult() {
        BoostDoneActivity activity = Robolectric.buildActivity(BoostDoneActivity.class).setup().get();
        activity.boost.performClick();
        // At 600 ms the button is gone and the rocket plays its frames, while the result stays
        // hidden.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.boost.getVisibility());
        assertEquals(View.VISIBLE, activity.rocket.getVisibility());
        assertTrue(activity.rocket.getBackground() instanceof CustomAnimationDrawableNew);
        assertEquals(View.GONE, activity.afterBoost.getVisibility());

        // Two more seconds let the frame animation's finish callback run, which swaps the rocket
        // for the result.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.rocket.getVisibility());
        assertEquals(View.VISIBLE, activity.afterBoost.getVisibility());
        assertEquals(View.VISIBLE, activity.afterBoostText.getVisibility());
    }
}
