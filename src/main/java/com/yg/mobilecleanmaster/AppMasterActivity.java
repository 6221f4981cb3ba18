/*
 * Home menu with three tiles. onCreate binds each tile's LinearLayout and registers this activity
 * as its click listener; onClick switches on the clicked view's id, starts the matching screen
 * through an explicit Intent built on the application context, and finishes itself.
 */
package com.yg.mobilecleanmaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.yg.mobilecleanmaster.callpackage.CallActivity;

/**
 * Home screen that Splash opens. Each tile opens its screen and finishes this one; those screens
 * open it again on back.
 */
public class AppMasterActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout deepClean, boost, callLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_master);

        deepClean = findViewById(R.id.deepClean);
        boost = findViewById(R.id.boost);
        callLog = findViewById(R.id.callLog);

        deepClean.setOnClickListener(this);
        boost.setOnClickListener(this);
        callLog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the three tile ids are handled; a click from any other view falls through the
        // switch and does nothing.
        switch (v.getId()) {
            case R.id.deepClean:
                intent = new Intent(getApplicationContext(), DeepCleaner.class);
                startActivity(intent);
                // finish() runs after startActivity, so this screen leaves the back stack once the
                // new one is opened.
                finish();
                break;
            case R.id.boost:
                intent = new Intent(getApplicationContext(), Booster_Activity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.callLog:
                intent = new Intent(getApplicationContext(), CallActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
