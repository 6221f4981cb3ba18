/*
 * Tests CallActivity against PhoneProvider, registered under the call log and contacts
 * authorities. Before each test, AsyncTask work is made to run inline on the calling thread, so
 * loading ends inside setup, and idling the main looper then delivers the results to the list. The
 * tests cover listing and deleting, reading off the main thread, and an empty log.
 */
package com.yg.mobilecleanmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import com.yg.mobilecleanmaster.callpackage.CallActivity;
import com.yg.mobilecleanmaster.callpackage.CallAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.List;

import standin.PhoneProvider;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    /**
     * This is the same application context the activities use, so rows inserted here are what
     * CallActivity reads.
     */
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void providers() {
        // These are the authorities that CallLog.Calls.CONTENT_URI and ContactsContract use, so
        // the activity's queries reach PhoneProvider.
        Robolectric.setupContentProvider(PhoneProvider.class, "call_log");
        Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
        // Runnable::run executes each AsyncTask job immediately on the thread that submits it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Every call gets the same date and a 42 second duration; a null name is listed as Unknown.
     */
    private void call(String number, int type, String name) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.DATE, 1700000000000L);
        values.put(CallLog.Calls.DURATION, 42);
        resolver.insert(CallLog.Calls.CONTENT_URI, values);
    }

    private static CallActivity start() {
        CallActivity activity = Robolectric.buildActivity(CallActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void callsAreListedAndTickedNumberIsDeletedEverywhere() {
        call("5550100", CallLog.Calls.INCOMING_TYPE, null);
        call("5550199", CallLog.Calls.OUTGOING_TYPE, "Ann");
        call("5550100", CallLog.Calls.MISSED_TYPE, null);
        ContentValues ann = new ContentValues();
        ann.put(ContactsContract.Contacts.DISPLAY_NAME, "Ann");
        ann.put("number", "5550199");
        resolver.insert(ContactsContract.Contacts.CONTENT_URI, ann);

        CallActivity activity = start();
        ListView list = activity.findViewById(R.id.list);
        // Rows follow insertion order; the two calls from 5550100 carry no cached name and show as
        // Unknown.
        assertEquals(List.of("5550100 Unknown", "5550199 Ann", "5550100 Unknown"), Rows.of(list, R.id.checkbox1, R.id.callNum, R.id.callName));
        // INCOMING_TYPE is mapped to the text INCOMING.
        assertEquals("INCOMING", ((CallAdapter) list.getAdapter()).getItem(0).getCalltype());

        shadowOf(list).performItemClick(2);
        assertEquals("[x] 5550100 Unknown", Rows.of(list, R.id.checkbox1, R.id.callNum, R.id.callName).get(2));
        activity.findViewById(R.id.del).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting the ticked missed call also removes the incoming call from the same number, so
        // both the list and the provider drop from three rows to one.
        assertEquals(List.of("5550199 Ann"), Rows.of(list, R.id.checkbox1, R.id.callNum, R.id.callName));
        try (Cursor left = resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, left.getCount());
        }
    }

    @Test
    public void callLogIsReadOffTheMainThread() throws Exception {
        call("5550100", CallLog.Calls.INCOMING_TYPE, null);
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class);
        // The private list is read before setup so the test holds the same object the load fills.
        // This relies on the field being created with the activity and never replaced.
        Field rows = CallActivity.class.getDeclaredField("listCallData");
        rows.setAccessible(true);
        List<?> calls = (List<?>) rows.get(controller.get());
        int[] readByWorker = {-1};
        // Each task runs on a new thread that is joined, and the list size is recorded right
        // after, before any main-thread step.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(task);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            readByWorker[0] = calls.size();
        });
        controller.setup();
        // A size of 1 at that point shows the row was added by the worker.
        assertEquals(1, readByWorker[0]);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("5550100 Unknown"), Rows.of(controller.get().findViewById(R.id.list), R.id.checkbox1, R.id.callNum, R.id.callName));
    }

    @Test
    public void emptyCallLogShowsTrashLayoutAndBackGoesHome() {
        CallActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.trashLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.topList).getVisibility());
        // Back is expected to start the home screen.
        activity.onBackPressed();
        assertEquals(AppMasterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
