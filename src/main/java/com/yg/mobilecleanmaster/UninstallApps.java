/*
 * onCreate calls getInstalledApps once. It turns each non-system package from PackageManager into
 * an App_Pojo and installs a ScanAppAdapter, which keeps the ticks that row taps toggle. The
 * button walks the adapter's selected apps and starts one ACTION_DELETE request per package; the
 * list is not rebuilt afterwards. Back finishes this screen and starts DeepCleaner.
 */
package com.yg.mobilecleanmaster;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the installed apps that are not system apps. A tap ticks a row, and the button asks the
 * system to uninstall each ticked package.
 */
public class UninstallApps extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView listApps;
    Button uninstall;
    ArrayList<App_Pojo> appList;
    ScanAppAdapter scanAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uninstall_apps);
        listApps = findViewById(R.id.listApps);
        uninstall = findViewById(R.id.uninstall);

        getInstalledApps();
        uninstall.setOnClickListener(this);
        listApps.setOnItemClickListener(this);
    }

    private void getInstalledApps() {
        appList = new ArrayList<App_Pojo>();
        PackageManager pm = getPackageManager();
        for (PackageInfo pi : pm.getInstalledPackages(0)) {
            // Packages with the FLAG_SYSTEM bit set are skipped. This includes updated system
            // apps, since they keep that flag.
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            App_Pojo app = new App_Pojo();
            // loadLabel falls back to the package name when the app has no label.
            app.setAppName(pi.applicationInfo.loadLabel(pm).toString());
            app.setPackageName(pi.packageName);
            // versionName may be null for a package that declares none.
            app.setVer_Name(pi.versionName);
            app.setIcon(pi.applicationInfo.loadIcon(pm));
            appList.add(app);
        }
        scanAppAdapter = new ScanAppAdapter(getApplicationContext(), appList);
        listApps.setAdapter(scanAppAdapter);
    }

    @Override
    public void onClick(View v) {
        for (App_Pojo app : scanAppAdapter.getSelected()) {
            // The package: URI names the app to remove; the system shows its own confirmation for
            // each one.
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        scanAppAdapter.changeSelection(position);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent back = new Intent(getApplicationContext(), DeepCleaner.class);
        startActivity(back);
    }
}
