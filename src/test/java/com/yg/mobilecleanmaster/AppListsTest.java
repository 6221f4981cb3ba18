/*
 * The first test registers packages on Robolectric's shadow PackageManager, starts UninstallApps
 * and reads rows through Rows, where a ticked row is prefixed with [x]. The second test renders a
 * JunkFileAdapter row by hand.
 */
package com.yg.mobilecleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The screens and rows that show installed apps. */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    /**
     * Registers a package with the given version and ApplicationInfo flags; it has no label, so
     * its row shows the package name.
     */
    private static void install(String name, String version, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void uninstallListsUserAppsAndAsksToRemoveTheTickedOne() {
        install("org.example.one", "1.0", 0);
        install("org.example.two", "2.1", 0);
        install("org.example.system", "9", ApplicationInfo.FLAG_SYSTEM);
        UninstallApps activity = Robolectric.buildActivity(UninstallApps.class).setup().get();
        ListView list = activity.findViewById(R.id.listApps);
        List<String> rows = Rows.of(list, R.id.checkbox1_scan, R.id.textview_name_scan, R.id.textview_version_name_scan);
        // containsAll lets any other installed packages appear in the list as well.
        assertTrue(rows.containsAll(List.of("org.example.one Ver:1.0", "org.example.two Ver:2.1")));
        // Checking the joined text ensures that no row at all mentions the system package.
        assertFalse(rows.toString().contains("org.example.system"));

        // The row index is looked up because the order of installed packages is not fixed.
        int two = rows.indexOf("org.example.two Ver:2.1");
        shadowOf(list).performItemClick(two);
        // Rows are read again so the tick shows in the freshly rendered row.
        assertEquals("[x] org.example.two Ver:2.1", Rows.of(list, R.id.checkbox1_scan, R.id.textview_name_scan, R.id.textview_version_name_scan).get(two));
        activity.findViewById(R.id.uninstall).performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:org.example.two", delete.getDataString());
        // Only one row is ticked, so exactly one delete request is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void junkRowShowsNameIconAndSizes() {
        App_Pojo app = new App_Pojo();
        app.setAppName("Camera");
        Drawable icon = new ColorDrawable();
        app.setAppIcon(icon);
        // 3 * 1024 * 1024 / 2 is 1572864 bytes, exactly 1.5 MB at 1024 * 1024 bytes per MB, and
        // the row shows it with two decimals as 1.50. Likewise 2 * 1024 * 1024 gives 2.00.
        app.setCacheSize(3 * 1024 * 1024 / 2);
        app.setJunkSize(2 * 1024 * 1024);
        ArrayList<App_Pojo> apps = new ArrayList<>(List.of(app));
        // A null convertView makes the adapter inflate a new row.
        View row = new JunkFileAdapter(RuntimeEnvironment.getApplication(), apps).getView(0, null, null);
        assertEquals("Camera", ((TextView) row.findViewById(R.id.appName)).getText().toString());
        assertSame(icon, ((ImageView) row.findViewById(R.id.appIcon)).getDrawable());
        assertEquals("Cache Size  1.50 MB", ((TextView) row.findViewById(R.id.cacheSize)).getText().toString());
        assertEquals("Junk Size  2.00 MB", ((TextView) row.findViewById(R.id.junksize)).getText().toString());
    }
}
