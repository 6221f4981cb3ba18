/*
 * Shows one boost button that, when tapped, shows a non-cancelable progress dialog and waits one
 * second. It then kills the background processes of every installed non-system app except this
 * one. Next it deletes this app's own data directory contents (everything except "lib"), creates
 * and removes a temp file, requests garbage collection, opens BoostDoneActivity and finishes. A
 * second, long-delayed runnable on the field handler would show the button again, and onDestroy
 * removes it. Back navigation goes to AppMasterActivity.
 */
package com.yg.mobilecleanmaster;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class Booster_Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout booster;
    boolean afterfiveMinute = false;

    List<ActivityManager.RunningTaskInfo> runningTasks;
    ProgressDialog pDialog;

    ActivityManager mt_activityManager;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booster_activity);

        booster = findViewById(R.id.booster);
        booster.setOnClickListener(this);


        mt_activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for up to 32 running tasks; the result is only printed to standard output here.
        runningTasks = mt_activityManager.getRunningTasks(32);
        System.out.println("Services" + runningTasks);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.booster:

                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Boosting Your phone...");
                pDialog.setCancelable(false);

                // This one-second runnable is posted on a new Handler, not the field handler, so
                // onDestroy's removeCallbacksAndMessages does not cancel it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("Robin handler 1 ");

                        // The cleanup steps run on the main thread, inside the dialog's one-second
                        // delay, before the next screen starts.
                        killAllBackgroundProcesses();
                        clearApplicationData();
                        deleteAllTemp();
                        System.gc();
                        Intent intent = new Intent(getApplicationContext(), BoostDoneActivity.class);
                        startActivity(intent);
                        finish();

                        // pDialog is never null here because it is assigned above before this
                        // runnable is posted.
                        hidepDialog();
                        afterfiveMinute = false;
                    }
                }, 1000);


                // The dialog appears right away, since the post above only queues work for one
                // second later.
                showpDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("Robin handler 2 ");
                        // Undoes the GONE that hidepDialog sets on the button.
                        booster.setVisibility(View.VISIBLE);

                    }
                }, 5000000);
                break;
        }
    }

    /**
     * createTempFile makes a new, uniquely named empty file in the default temp directory, and the
     * next lines remove that same file; other files there are not touched.
     */
    private void deleteAllTemp() {
        try {
            File f = File.createTempFile("tempfile", ".tmp");
            f.deleteOnExit();
            f.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The parent of getCacheDir is this app's private data directory, so every child except the
     * one named "lib", the cache folder included, is deleted recursively.
     */
    private void clearApplicationData() {
        File cache = getApplicationContext().getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            // list() returns null when appDir cannot be listed, so this loop assumes a readable
            // directory.
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }

    }

    /**
     * Deletes depth first: for a/b/c.txt it removes c.txt, then b, then a. The first child that
     * fails to delete stops the walk and returns false, leaving later siblings in place. A plain
     * file skips the loop and is deleted directly. clearApplicationData ignores the result.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Dismisses only a showing dialog, and always hides the boost button.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
        booster.setVisibility(View.GONE);
    }

    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void killAllBackgroundProcesses() {
        PackageManager pm = getApplicationContext().getPackageManager();
        // Flag 0 asks for every installed application, with no extra metadata.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Prints how many services are running; the count is not used otherwise.
        System.out.println("App Service" + mActivityManager.getRunningServices(Integer.MAX_VALUE).size());


        String myPackage = getPackageName();

        for (ApplicationInfo appInfo : packages) {
            // System apps and this app's own package are skipped, so only the processes of other
            // user-installed apps are asked to end.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            if (appInfo.packageName.equals(myPackage)) {
                continue;
            }
            // killBackgroundProcesses acts only on processes the system considers background and
            // needs the KILL_BACKGROUND_PROCESSES permission.
            mActivityManager.killBackgroundProcesses(appInfo.packageName);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the 83-minute runnable, which would otherwise keep this finished screen alive.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; the launcher screen is then started explicitly.
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),AppMasterActivity.class);
        startActivity(i);
        finish();
    }
}
