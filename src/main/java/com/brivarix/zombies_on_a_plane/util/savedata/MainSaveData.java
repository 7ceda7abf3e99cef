/*
 * Holds the saved settings and game state as statics while the game runs. updateDataFromDatabase
 * loads them all. The writes are split: updateDatabaseFromSettings stores only the three option
 * flags, and updateDatabaseFromData stores only the toolbar slots and the location. Missing keys
 * load as true for options and as empty text otherwise.
 */
package com.brivarix.zombies_on_a_plane.util.savedata;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.ToolbarLogicHUD;

import java.util.Arrays;

/**
 * The settings and the game state that the save data keeps, held in memory while the game runs.
 */
public class MainSaveData {

    private static final String OPTION_VOLUME = "option_volume";
    private static final String OPTION_FX = "option_fx";
    private static final String OPTION_SHOW_RESET = "option_show_reset";
    private static final String TOOLBAR = "toolbar_";
    private static final String LOCATION = "location";

    public static boolean optionVolume = true;
    public static boolean optionFX = true;
    public static boolean optionShowReset = true;
    public static String location = "";
    /**
     * The slots are saved under the keys "toolbar_0" to "toolbar_" plus length minus one.
     */
    public static String[] toolbar = new String[ToolbarLogicHUD.ITEMS_VALUE];

    static {
        // Filled with empty text so no slot is null when saved, since the value column is NOT
        // NULL.
        clearToolbar();
    }

    public static void clearToolbar() {
        Arrays.fill(toolbar, "");
    }

    public static void updateDatabaseFromSettings(DataHelper db) {
        // Stored as "true" or "false" text through the event helpers.
        db.setEvent(OPTION_VOLUME, optionVolume);
        db.setEvent(OPTION_FX, optionFX);
        db.setEvent(OPTION_SHOW_RESET, optionShowReset);
    }

    public static void updateDatabaseFromData(DataHelper db) {
        for (int i = 0; i < toolbar.length; i++) {
            db.setValue(TOOLBAR + i, toolbar[i]);
        }
        db.setValue(LOCATION, location);
    }

    public static void updateDataFromDatabase(DataHelper db) {
        // A missing option reads as true, unlike DataHelper.isEvent, whose default is false.
        optionVolume = Boolean.parseBoolean(db.getValue(OPTION_VOLUME, "true"));
        optionFX = Boolean.parseBoolean(db.getValue(OPTION_FX, "true"));
        optionShowReset = Boolean.parseBoolean(db.getValue(OPTION_SHOW_RESET, "true"));
        for (int i = 0; i < toolbar.length; i++) {
            toolbar[i] = db.getValue(TOOLBAR + i, "");
        }
        location = db.getValue(LOCATION, "");
    }
}
