/*
 * Each test lays out files under Robolectric's external storage directory with the file helper,
 * starts one screen and reads its rows through Rows, where a ticked row is prefixed with [x].
 * Ticks come from row clicks and the select and unselect menu items. After a delete click the
 * tests check both the disk and the rebuilt list. Long presses call the list's listener directly
 * and inspect the intent that was started, if any.
 */
package com.yg.mobilecleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The screens that list files under external storage: APK files, backups, downloads, empty folders
 * and thumbnails. Archives are real APKs: the one aapt builds for this app.
 */
@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    /**
     * Creates the parent folders, then copies the built resource archive for .apk paths so the
     * package parser has a real archive; other paths get an empty file. Files.copy throws if the
     * target already exists, so each .apk path is made once per test.
     */
    static File file(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        if (path.endsWith(".apk")) {
            // The path is relative to the working directory the tests run in.
            Files.copy(Paths.get("target/resources.ap_"), file.toPath());
        } else {
            file.createNewFile();
        }
        return file;
    }

    @Test
    public void apkFilesAreListedWithIconsTickedAndDeleted() throws Exception {
        File a = file("a.apk");
        File b = file("b.apk");
        // Neither the text file nor the APK inside sub is expected in the list, only archives
        // directly under the storage root.
        file("notes.txt");
        file("sub/c.apk");
        ApkActivity activity = Robolectric.buildActivity(ApkActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listApk);
        // The rows are sorted because the listing order is not fixed.
        assertEquals(List.of("a.apk", "b.apk"), sorted(Rows.of(list, R.id.apkCheck, R.id.textName)));
        View row = list.getAdapter().getView(0, null, list);
        // Parsing a real archive is expected to give the row an icon.
        assertNotNull(((ImageView) row.findViewById(R.id.textImage)).getDrawable());

        shadowOf(activity).clickMenuItem(R.id.action_select);
        assertEquals(List.of("[x] a.apk", "[x] b.apk"), sorted(Rows.of(list, R.id.apkCheck, R.id.textName)));
        shadowOf(activity).clickMenuItem(R.id.action_unselect);
        // The index is taken from the unsorted rows because clicks address adapter positions.
        int bRow = Rows.of(list, R.id.apkCheck, R.id.textName).indexOf("b.apk");
        shadowOf(list).performItemClick(bRow);
        activity.findViewById(R.id.delApk).performClick();
        assertTrue(a.exists());
        assertFalse(b.exists());
        // The list is rebuilt after the delete and shows only the remaining archive.
        assertEquals(List.of("a.apk"), Rows.of(list, R.id.apkCheck, R.id.textName));

        shadowOf(list).performItemClick(0);
        activity.findViewById(R.id.delApk).performClick();
        assertFalse(a.exists());
        // With no archives left, the whole list layout is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.apkLayout).getVisibility());
    }

    @Test
    public void partialArchivesAreListedByName() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "backups/apps").mkdirs();
        // These two bytes cannot be read as a package archive, yet both screens still list the
        // file by name.
        Files.write(new File(root, "half.apk").toPath(), "PK".getBytes());
        Files.write(new File(root, "backups/apps/half.apk").toPath(), "PK".getBytes());
        ListView apks = Robolectric.buildActivity(ApkActivity.class).setup().get().findViewById(R.id.listApk);
        // Only one row appears, so ApkActivity does not search the backups subfolder.
        assertEquals(List.of("half.apk"), Rows.of(apks, R.id.apkCheck, R.id.textName));
        ListView backups = Robolectric.buildActivity(BackUpApps.class).setup().get().findViewById(R.id.listBack);
        assertEquals(List.of("half.apk"), Rows.of(backups, R.id.backcheck, R.id.textName));
    }

    private static List<String> sorted(List<String> rows) {
        // List.sort works in place, so the same list is returned.
        rows.sort(null);
        return rows;
    }

    @Test
    public void backupsAreListedOpenedOnLongPressAndDeleted() throws Exception {
        // Backups are looked for in backups/apps under the storage root.
        File backup = file("backups/apps/saved.apk");
        BackUpApps activity = Robolectric.buildActivity(BackUpApps.class).setup().get();
        ListView list = activity.findViewById(R.id.listBack);
        assertEquals(List.of("saved.apk"), Rows.of(list, R.id.backcheck, R.id.textName));

        // The listener is called directly, with a null view, for the first row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(backup), open.getData());
        // The APK MIME type asks the system to open the installer for the file.
        assertEquals("application/vnd.android.package-archive", open.getType());

        shadowOf(list).performItemClick(0);
        assertEquals(List.of("[x] saved.apk"), Rows.of(list, R.id.backcheck, R.id.textName));
        activity.findViewById(R.id.delBack).performClick();
        assertFalse(backup.exists());
        // Once the last backup is gone, the screen shows the No Backup Apps text.
        assertEquals("No Backup Apps", ((TextView) activity.findViewById(R.id.noBack)).getText().toString());
    }

    @Test
    public void missingBackupFolderShowsNoBackupApps() {
        BackUpApps activity = Robolectric.buildActivity(BackUpApps.class).setup().get();
        // Without a backups folder the same message appears and the list layout is hidden.
        assertEquals("No Backup Apps", ((TextView) activity.findViewById(R.id.noBack)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.backLayout).getVisibility());
    }

    @Test
    public void downloadsShowIconsByTypeAndDeleteTicked() throws Exception {
        File pdf = file("Download/report.pdf");
        File song = file("Download/song.mp3");
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listdownload);
        List<String> rows = Rows.of(list, R.id.downloadcheck, R.id.textName);
        int pdfRow = rows.indexOf("report.pdf");
        ImageView icon = list.getAdapter().getView(pdfRow, null, list).findViewById(R.id.textImage);
        // getCreatedFromResId gives the resource the drawable was loaded from, which shows the
        // icon is picked by suffix.
        assertEquals(R.mipmap.ic_pdf, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // With two rows, 1 - pdfRow is the index of the other one.
        icon = list.getAdapter().getView(1 - pdfRow, null, list).findViewById(R.id.textImage);
        assertEquals(R.mipmap.ic_music, shadowOf(icon.getDrawable()).getCreatedFromResId());

        shadowOf(list).performItemClick(pdfRow);
        activity.findViewById(R.id.delDownload).performClick();
        assertFalse(pdf.exists());
        assertTrue(song.exists());
        assertEquals(List.of("song.mp3"), Rows.of(list, R.id.downloadcheck, R.id.textName));
    }

    @Test
    public void downloadOpensByItsSuffixAndIgnoresUnknownOnes() throws Exception {
        File pdf = file("Download/report.pdf");
        file("Download/data.xyz");
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listdownload);
        int pdfRow = Rows.of(list, R.id.downloadcheck, R.id.textName).indexOf("report.pdf");

        // An unknown suffix such as .xyz starts no activity.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1 - pdfRow, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getOnItemLongClickListener().onItemLongClick(list, null, pdfRow, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(pdf), open.getData());
        // The pdf suffix maps to application/pdf.
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void downloadWithNoViewerIsToldAndTextFallsBackToAnyTextViewer() throws Exception {
        file("Download/song.mp3");
        File notes = file("Download/notes.txt");
        // With activity checks on, starting an intent that no activity resolves throws instead of
        // succeeding, which reaches the screen's no-viewer path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.Html");
        IntentFilter html = new IntentFilter(Intent.ACTION_VIEW);
        html.addCategory(Intent.CATEGORY_DEFAULT);
        html.addDataType("text/html");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        // The only viewer accepts text/html, and nothing handles audio.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, html);
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listdownload);
        int songRow = Rows.of(list, R.id.downloadcheck, R.id.textName).indexOf("song.mp3");

        list.getOnItemLongClickListener().onItemLongClick(list, null, songRow, 0);
        // The mp3 has no viewer, so a toast is shown instead.
        assertEquals("Sorry, couldn't find an app to open this file", ShadowToast.getTextOfLatestToast());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1 - songRow, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(notes), open.getData());
        assertEquals("text/*", open.getType());
    }

    @Test
    public void emptyFoldersAreListedAndDeletedButFullOnesStay() throws Exception {
        File empty = new File(Environment.getExternalStorageDirectory(), "emptyOne");
        empty.mkdirs();
        // A folder holding a file must not be listed as empty.
        File full = file("full/keep.txt").getParentFile();
        EmptyFolderActivity activity = Robolectric.buildActivity(EmptyFolderActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listEmpty);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listLayout).getVisibility());
        assertEquals(List.of("emptyOne"), Rows.of(list, R.id.checkEmpty, R.id.folderName));

        shadowOf(activity).clickMenuItem(R.id.action_select);
        assertEquals(List.of("[x] emptyOne"), Rows.of(list, R.id.checkEmpty, R.id.folderName));
        activity.findViewById(R.id.delEmpty).performClick();
        assertFalse(empty.exists());
        assertTrue(full.exists());
        // The rebuilt list has no rows once the empty folder is gone.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void missingStorageListsNoFolders() {
        // File.delete removes a directory only when it is empty; the assertion confirms the
        // storage root is gone before the screen scans it.
        assertTrue(Environment.getExternalStorageDirectory().delete());
        EmptyFolderActivity activity = Robolectric.buildActivity(EmptyFolderActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.listLayout).getVisibility());
    }

    @Test
    public void thumbnailsTickedAreDeletedAndListIsRebuilt() throws Exception {
        file("DCIM/.thumbnails/1.jpg");
        file("DCIM/.thumbnails/2.jpg");
        file("DCIM/.thumbnails/3.jpg");
        ThumbNails activity = Robolectric.buildActivity(ThumbNails.class).setup().get();
        ListView list = activity.findViewById(R.id.listdownload);
        assertEquals(3, list.getAdapter().getCount());

        // Rows 0 and 2 are ticked. Which files those are depends on the listing order, so the
        // check below compares against the one file left on disk.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(2);
        activity.findViewById(R.id.delDownload).performClick();
        File[] left = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails").listFiles();
        assertEquals(1, left.length);
        assertEquals(List.of(left[0].getName()), Rows.of(list, R.id.downloadcheck, R.id.textName));

        shadowOf(activity).clickMenuItem(R.id.action_select);
        shadowOf(activity).clickMenuItem(R.id.action_unselect);
        // Select followed by unselect leaves the remaining row unticked.
        assertEquals(List.of(left[0].getName()), Rows.of(list, R.id.downloadcheck, R.id.textName));
        shadowOf(activity).clickMenuItem(R.id.action_select);
        activity.findViewById(R.id.delDownload).performClick();
        // Deleting the last thumbnail hides the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.downloadLayout).getVisibility());
    }
}
