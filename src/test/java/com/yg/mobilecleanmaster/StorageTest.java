/*
 * Checks that My_Prefs returns its defaults on a fresh store, and that values set through one
 * instance are read back by a new instance on the same context. One value is also read straight
 * from the "cafDatabase" preferences under the key "addmob". It also checks that DeleteDatabase
 * keeps duplicate numbers in insertion order and that deleting a number removes every copy of it.
 */
package com.yg.mobilecleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yg.mobilecleanmaster.callpackage.DeleteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The settings file and the number store. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsReadBackWhatIsStoredAndDefaultsOtherwise() {
        My_Prefs prefs = new My_Prefs(context);
        assertFalse(prefs.isCafToggle());
        assertEquals(0, prefs.getFIT_STEPS());
        assertEquals(" ", prefs.getSTEPS_TARGET());
        assertEquals("1", prefs.getBackCampaignAppId());

        prefs.setCafToggle(true);
        prefs.setFIT_STEPS(1200);
        prefs.setFIT_DISTANCE(2.5f);
        prefs.setSTEPS_TARGET("8000");
        prefs.setAddmob("unit-7");
        // A second instance makes the reads come from storage rather than from the first object.
        My_Prefs again = new My_Prefs(context);
        assertTrue(again.isCafToggle());
        assertEquals(1200, again.getFIT_STEPS());
        assertEquals(2.5f, again.getFIT_DISTANCE(), 0);
        assertEquals("8000", again.getSTEPS_TARGET());
        assertEquals("unit-7", again.getAddmob());
        // Reading the preferences directly pins down the file name and the key that My_Prefs
        // writes to.
        assertEquals("unit-7", context.getSharedPreferences("cafDatabase", Context.MODE_PRIVATE).getString("addmob", null));
    }

    @Test
    public void numbersAreStoredListedAndDeleted() {
        DeleteDatabase numbers = new DeleteDatabase(context);
        assertEquals(List.of(), numbers.getAllNumbers());
        numbers.insertNumbers("5550100");
        numbers.insertNumbers("5550199");
        // A duplicate insert is kept rather than rejected, as the next assertion shows.
        numbers.insertNumbers("5550100");
        assertEquals(List.of("5550100", "5550199", "5550100"), numbers.getAllNumbers());
        // Deleting "5550100" removes both of its rows, leaving only "5550199".
        numbers.deleteNumbers("5550100");
        assertEquals(List.of("5550199"), numbers.getAllNumbers());
    }
}
