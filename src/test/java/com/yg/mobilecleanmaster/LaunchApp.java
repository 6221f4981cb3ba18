/*
 * Finds the launcher activity through the package manager and starts it with the launch intent. It
 * grants every permission the activity asked for and answers its request with all results granted.
 * It then polls until an activity start is recorded, builds that activity from the recorded
 * intent, and prints its class name, its title and the text of each visible TextView. The
 * TextViews are found by walking the view tree depth first.
 */
package com.yg.mobilecleanmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity of the manifest, with every
 * permission it asks for allowed; after the splash's two seconds it prints the screen then up and
 * the words on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        // The class name comes from the resolved activity info, so the test follows whichever
        // activity the manifest marks as the launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();

        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(asked);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission is
        // answered as granted.
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);

        Intent next = null;
        // The poll gives up after 50 tries 100 ms apart, about five seconds; if nothing started,
        // next stays null and building the screen throws a NullPointerException.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only shown TextViews print; other ViewGroups are walked child by child, and hidden
        // descendants fail isShown.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
