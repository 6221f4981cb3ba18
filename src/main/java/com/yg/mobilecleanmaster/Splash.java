/*
 * Shows a full-screen splash, obtains runtime permissions, then opens AppMasterActivity after a
 * two-second pause. On API 23 and above, permissionCheck requests whichever of six permissions are
 * not yet granted. The next screen is then started either right there, when none are missing, or
 * from onRequestPermissionsResult once all six are granted. Below API 23, permissions are granted
 * at install and newthread runs at once. newthread sleeps on a background thread, then starts
 * AppMasterActivity and finishes this activity.
 */
package com.yg.mobilecleanmaster;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class Splash extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			permissionCheck();
		} else {

			newthread();
		}
	
	}
	/**
	 * Links the requestPermissions call to its result callback; a result carrying any other code
	 * is handed to the superclass.
	 */
	final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;

	@TargetApi(Build.VERSION_CODES.M)
	private void permissionCheck() {
		int hasReadCallLog = checkSelfPermission(Manifest.permission.READ_CALL_LOG);
		int hasReadContact = checkSelfPermission(Manifest.permission.READ_CONTACTS);
		int hasReadExter = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
		int hasWriteExter = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int hasKillBack = checkSelfPermission(Manifest.permission.KILL_BACKGROUND_PROCESSES);
		int hasBroadCast = checkSelfPermission(Manifest.permission.BROADCAST_STICKY);

		// Only the missing permissions are collected, so a later request after partial granting
		// asks just for the rest.
		List<String> permissions = new ArrayList<String>();
		if (hasReadCallLog != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.READ_CALL_LOG);
		}
		if (hasReadExter != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (hasReadContact != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.READ_CONTACTS);
		}
		if (hasWriteExter != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (hasKillBack != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.KILL_BACKGROUND_PROCESSES);
		}
		if (hasBroadCast != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.BROADCAST_STICKY);
		}



		if (!permissions.isEmpty()) {
			requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
		}else {
			newthread();
		}
	}
	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE_SOME_FEATURES_PERMISSIONS:{
				// Each result is logged. The next screen starts only when all six permissions are
				// granted at that moment and the loop is on its last entry, so it starts at most
				// once per callback. For example, two requested permissions that are both granted
				// start it when i is 1, and a denied last entry starts nothing.
				for (int i = 0; i < permissions.length; i++) {
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						Log.d("Permissions", "Permission Granted: " + permissions[i]);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							if (checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
									&& checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
									&& checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
									&& checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
									&& checkSelfPermission(Manifest.permission.KILL_BACKGROUND_PROCESSES) == PackageManager.PERMISSION_GRANTED
									&& checkSelfPermission(Manifest.permission.BROADCAST_STICKY) == PackageManager.PERMISSION_GRANTED
									&& i == permissions.length-1) {
								newthread();
							}
						}
					} else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
						Log.d("Permissions", "Permission Denied: " + permissions[i]);
					}
				}
			}
			break;
			default:
				super.onRequestPermissionsResult(requestCode,permissions,grantResults);
				break;
		}
	}
	public void newthread() {
		Thread splashTread = new Thread() {
			public void run() {
				try {
					System.out.println("try");

					// The 2000 ms sleep sets how long the splash shows; an interrupt cuts the
					// sleep short, and the finally block still moves on.
					Thread.sleep(2000);

				} catch (InterruptedException e) {
					System.out.println("catch "+e);

					e.printStackTrace();
				} finally {
					System.out.println("finalyy");

					// Runs in finally, so AppMasterActivity starts whether the sleep completed or
					// was interrupted. The finish() call that follows removes the splash, so going
					// back from the main screen does not return here.
					Intent iMain = new Intent(getApplicationContext(),
							AppMasterActivity.class);
					startActivity(iMain);
					finish();
				}
			}
		};
		splashTread.start();
	}
}
