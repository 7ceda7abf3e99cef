/*
 * Checks saving in two ways. Events written through one DataHelper are read by a new one until the
 * database is deleted. MainSaveData's options, toolbar and location, once written to the database,
 * replace changed in-memory values when the activity reloads them.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.junit.Test;

public class SaveDataTest extends GameTest {

    @Test
    public void eventsLastAcrossHelpersUntilTheDatabaseIsDeleted() {
        DataHelper db = new DataHelper(activity.getBaseContext());
        assertFalse(db.isEvent("|baggage|-light_on"));
        db.setEvent("|baggage|-light_on");
        // An event set with false reads back as not set.
        db.setEvent("lvl_open_1", false);
        db.close();

        DataHelper again = new DataHelper(activity.getBaseContext());
        assertTrue(again.isEvent("|baggage|-light_on"));
        assertFalse(again.isEvent("lvl_open_1"));
        again.deleteDatabase();
        assertFalse(new DataHelper(activity.getBaseContext()).isEvent("|baggage|-light_on"));
    }

    @Test
    public void optionsAndToolbarComeBackFromTheDatabase() {
        assertTrue(MainSaveData.optionVolume);
        assertTrue(MainSaveData.optionShowReset);
        MainSaveData.optionVolume = false;
        MainSaveData.optionShowReset = false;
        MainSaveData.toolbar[0] = "knife";
        MainSaveData.location = "baggage_floor";
        MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
        MainSaveData.updateDatabaseFromData(ZombieActivity.database);

        // The in-memory values are reset, so the checks below can only pass on what the database
        // held.
        MainSaveData.optionVolume = true;
        MainSaveData.optionShowReset = true;
        MainSaveData.clearToolbar();
        MainSaveData.location = "";
        activity.updateGameDataFromDatabase();

        assertFalse(MainSaveData.optionVolume);
        assertFalse(MainSaveData.optionShowReset);
        assertEquals("knife", MainSaveData.toolbar[0]);
        // Only slot 0 was saved, so the cleared slot 13 stays empty after the reload.
        assertEquals("", MainSaveData.toolbar[13]);
        assertEquals("baggage_floor", MainSaveData.location);
    }
}
