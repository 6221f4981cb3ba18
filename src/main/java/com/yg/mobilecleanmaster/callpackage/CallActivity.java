/*
 * Shows the device call log as a selectable list and deletes the log entries for the numbers the
 * user selects. Each onResume starts a CallInflateList task, which calls getCallDetails off the
 * main thread to refill listCallData and then builds a fresh CallAdapter over it. The delete
 * button runs a DeleteCallLog task, which removes the selected numbers and refills the same list.
 * Both tasks are inner classes that write the activity's callAdapter, listview, topList and
 * trashLayout, so taps and menu actions reach whichever adapter was assigned last. An empty result
 * hides topList and shows trashLayout.
 */
package com.yg.mobilecleanmaster.callpackage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.yg.mobilecleanmaster.AppMasterActivity;
import com.yg.mobilecleanmaster.My_Prefs;
import com.yg.mobilecleanmaster.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView listview = null;
    private String callType = null;
    private String phoneNumber = null;
    private String callerName = null;
    private String callDate = null;
    private String callDuration = null;
    private Date callDateTime = null;
    /**
     * Shared by the activity, both tasks and every adapter built here; getCallDetails clears and
     * refills this same object rather than replacing it.
     */
    ArrayList<CallData> listCallData = new ArrayList<CallData>();
    private String contactId = "";
    LinearLayout topList;
    LinearLayout trashLayout;
    CallAdapter callAdapter;
    DeleteDatabase deleteDatabase;
    Handler handler = new Handler();
    My_Prefs my_prefs;
    LinearLayout deleteHistory;
    InterstitialAd mInterstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_fragment);
        my_prefs = new My_Prefs(getApplicationContext());
        initViews();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null)
            handler = null;
    }


    private void initViews() {
        deleteDatabase = new DeleteDatabase(getApplicationContext());
        listview = findViewById(R.id.list);
        topList = findViewById(R.id.topList);
        trashLayout = findViewById(R.id.trashLayout);
        deleteHistory = findViewById(R.id.del);
        // This first adapter is never set on listview; it only serves taps and menu actions until
        // a task's onPostExecute replaces it.
        callAdapter = new CallAdapter(this, listCallData);
        listview.setOnItemClickListener(this);

        deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task gets the shared list and view, but it reads the selection from the
                // activity's current callAdapter.
                DeleteCallLog deleteCallLog = new DeleteCallLog(CallActivity.this, listCallData, listview);
                deleteCallLog.execute();

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen rescans the whole call log and replaces
        // every entry, along with the selection flags those entries carried.
        CallInflateList callInflateList = new CallInflateList(CallActivity.this, listCallData, listview);
        callInflateList.execute();
        if (handler == null)
            handler = new Handler();

    }


    /**
     * Rebuilds listCallData from every call log row, with no filter or sort order given, so rows
     * come in the provider's default order. Both tasks call it on a background thread. For each
     * row the type code becomes a label, the date text a Date, and the number a contact id through
     * one extra contacts lookup per row.
     */
    public void getCallDetails() {

        listCallData.clear();
        Cursor managedCursor = managedQuery(CallLog.Calls.CONTENT_URI, null,
                null, null, null);
        int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int name = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        int date = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int duration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);

        while (managedCursor.moveToNext()) {
            phoneNumber = managedCursor.getString(number);
            callerName = managedCursor.getString(name);
            callType = managedCursor.getString(type);
            callDate = managedCursor.getString(date);
            // DATE holds epoch milliseconds as text, so it is parsed to a long before the Date is
            // built.
            callDateTime = new Date(Long.valueOf(callDate));
            callDuration = managedCursor.getString(duration);
            // Stored as text, for example "0" when no contact matches; the adapter parses it back
            // to a long to find the photo.
            contactId = String.valueOf(getContactIDFromNumber(phoneNumber));
            String cType = null;
            int cTypeCode = Integer.parseInt(callType);
            // Only the three codes below get a label; any other type code leaves cType null.
            switch (cTypeCode) {
                case CallLog.Calls.OUTGOING_TYPE:
                    cType = "OUTGOING";
                    break;
                case CallLog.Calls.INCOMING_TYPE:
                    cType = "INCOMING";
                    break;
                case CallLog.Calls.MISSED_TYPE:
                    cType = "MISSED";
                    break;
            }
            CallData callData = new CallData(cType, phoneNumber, callDateTime, callDuration, callerName,
                    contactId);
            listCallData.add(callData);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the flag on the tapped entry through the adapter currently held, which also
        // redraws its checkbox.
        callAdapter.changeSelection(position);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Select and unselect set the flag on every entry at once, and returning true marks the
        // item as handled; other ids go to the default handling.
        switch (id) {
            case R.id.action_select:
                callAdapter.checkAllItem();
                break;
            case R.id.action_unselect:
                callAdapter.unCheckAllItem();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Returns the _ID of the contact matching the number. If several contacts match, the last row
     * wins. If none match, 0 is returned, which names no contact.
     */
    public int getContactIDFromNumber(String contactNumber) {
        // Encoding keeps characters such as '+' or '#' inside one path segment of the lookup URI.
        contactNumber = Uri.encode(contactNumber);
        int phoneContactID = 0;
        Cursor contactLookupCursor = getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        contactNumber), new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null,
                null, null);
        while (contactLookupCursor.moveToNext()) {
            phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookupCursor.close();
        return phoneContactID;
    }

    @Override
    public void onBackPressed() {
        // The default handling already finishes this screen; AppMasterActivity is then started
        // explicitly so back always lands there.
        super.onBackPressed();
        Intent back = new Intent(getApplicationContext(), AppMasterActivity.class);
        startActivity(back);
        finish();
    }


    /**
     * Loads the call log off the main thread behind a non-cancelable progress dialog, then binds a
     * new adapter or shows the empty layout.
     */
    public class CallInflateList extends AsyncTask<Void, Void, Void> {

        Activity context;
        ListView listView;
        public ProgressDialog progressDialog;
        List<CallData> listCallData;
        DeleteDatabase deleteDatabase;

        public CallInflateList(Activity context, List<CallData> listCallData, ListView listView) {
            super();
            this.context = context;
            this.listView = listView;
            this.listCallData = listCallData;
            this.deleteDatabase = new DeleteDatabase(context);
            this.progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Scanning CallLog");
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showpDialog();
            // getCallDetails refills the shown list off the main thread, so the list lets go of it
            // until onPostExecute sets a new adapter.
            listView.setAdapter(null);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This fills the activity's listCallData, the same object this task holds, so
            // onPostExecute sees the result through its own field.
            getCallDetails();

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hidepDialog();
            // When the log is empty, the list keeps the null adapter set in onPreExecute, and
            // trashLayout replaces topList.
            if (listCallData.size() != 0) {

                // Assigns the activity's callAdapter field, so later taps and menu actions act on
                // this adapter.
                callAdapter = new CallAdapter(context, listCallData);
                listview.setAdapter(callAdapter);
            } else {
                topList.setVisibility(View.GONE);
                trashLayout.setVisibility(View.VISIBLE);

            }
        }


        private void showpDialog() {
            if (!progressDialog.isShowing())
                progressDialog.show();
        }

        private void hidepDialog() {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

    }

    /**
     * Deletes from the system call log every entry whose number matches a selected row, then
     * reloads and rebinds the list the same way CallInflateList does.
     */
    public class DeleteCallLog extends AsyncTask<Void, Void, Void> {

        public ProgressDialog dialog;
        Activity context;
        ListView listView;
        List<CallData> listCallData;
        DeleteDatabase deleteDatabase;

        public DeleteCallLog(Activity context, List<CallData> listCallData, ListView listView) {
            super();
            this.context = context;
            this.listView = listView;
            this.listCallData = listCallData;
            dialog = new ProgressDialog(context);
            this.deleteDatabase = new DeleteDatabase(context);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Please Wait");
            dialog.show();
            // Detached for the same reason as in CallInflateList, because doInBackground also
            // refills the shared list.
            listView.setAdapter(null);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listCallData.size() != 0) {

                callAdapter = new CallAdapter(context, listCallData);
                listview.setAdapter(callAdapter);

            } else {
                topList.setVisibility(View.GONE);
                trashLayout.setVisibility(View.VISIBLE);


            }


        }

        @Override
        protected Void doInBackground(Void... params) {
            // Must be read before getCallDetails, which clears the list whose entries carry the
            // selection flags.
            ArrayList<CallData> list_Selected = callAdapter.getSelected();
            for (int i = 0; i <= list_Selected.size() - 1; i++) {
                CallData callData = list_Selected.get(i);
                String callNum = callData.getCallnumber();
                // Deletes by number, so every call with that number goes, including rows that were
                // not selected; a later selected row with the same number then matches nothing.
                deleteCall(callNum);

            }
            getCallDetails();
            return null;
        }

        private void deleteCall(String callNum) {
            Uri CALLLOG_URI = Uri.parse("content://call_log/calls");
            context.getContentResolver().delete(CALLLOG_URI, "number=?", new String[]{callNum});
        }


    }


}
