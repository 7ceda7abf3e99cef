/*
 * Maps string keys to newly built game scene objects, and maps zero-based level numbers to the key
 * of each level's first scene. The keys are grouped by plane area in four nested constant classes.
 * getStartLocationFromLevelIndex returns one of those keys, and a caller can pass it to
 * getLocation to get the scene to show. getLocation compares its argument with each known key in
 * turn and constructs the matching AbstractGameLocation subclass, returning null for anything
 * else. All members are static and the only fields are string constants, so calls share no
 * changing state.
 */
package com.brivarix.zombies_on_a_plane.util;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageBox;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageBoxes;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageBoxesInside;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageDark;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageDoorCard;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageFarFloor;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageFarZombie;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageFloor;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageHandbags;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggagePlate;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageRoom;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageSafe;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageShaft;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageShift;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageSwitch;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageUnderFloor;
import com.brivarix.zombies_on_a_plane.game.level.baggage.BaggageZombie;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessBox;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessBuffet;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessCode;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessComputer;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessComputerUI;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessPilot;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessRoom;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessRoomDark;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessShift;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessSitting;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessSittingTable;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessSwitch;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessTable;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessTea;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessToilet;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessToiletSink;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessToiletZombie;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessWindow;
import com.brivarix.zombies_on_a_plane.game.level.business.BusinessZombie;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyFarFloor;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyFarSeat;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyFarWindow;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyFloor;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyLeftBox;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyLeftSeat;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyRightBox;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyRightBoxOpen;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyRightSeat;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyRoom;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomySettings;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyWindow;
import com.brivarix.zombies_on_a_plane.game.level.economy.EconomyZombie;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotCabinet;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotFigure;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotGame;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotGlobe;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotLeft;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotNewspaper;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotPanel;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotPanelDown;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotPanelLeft;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotRadio;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotRight;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotRightSeat;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotRoom;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotSafe;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotShift;
import com.brivarix.zombies_on_a_plane.game.level.pilot.PilotZombie;

/**
 * Holds no mutable state, so both methods give results that depend only on their argument, and the
 * class can be used without an instance.
 */
public class LocationHelper {

    /**
     * Holds the same key as START_LEVEL_1, so starting fresh and starting level one both resolve
     * through getLocation to a BaggageDark scene.
     */
    public static final String START_LOC = BAGGAGE.DARK;
    public static final String START_LEVEL_1 = BAGGAGE.DARK;
    /**
     * START_LEVEL_1 to START_LEVEL_4 are picked by getStartLocationFromLevelIndex with indexes 0
     * to 3, one lower than the numbers in their names.
     */
    public static final String START_LEVEL_2 = ECONOMY.ROOM;
    public static final String START_LEVEL_3 = BUSINESS.ROOM;
    public static final String START_LEVEL_4 = PILOT.ROOM;

    /**
     * Returns a new scene object on each call, so two calls with the same key give two separate
     * instances and nothing held by one scene carries over to the next. The checks run top to
     * bottom and stop at the first equal key. Every key across the four groups is distinct, so
     * reordering the checks would not change which scene comes back, only how many comparisons
     * run: up to 65, the count of branches, for PILOT.FIGURE or an unknown key.
     */
    public static AbstractGameLocation getLocation(String location){
        // Because equals is called on the argument, a null key throws NullPointerException here
        // and never reaches the null return at the end.
        if(location.equals(BAGGAGE.DARK))
            return new BaggageDark();
        if(location.equals(BAGGAGE.ROOM))
            return new BaggageRoom();
        if(location.equals(BAGGAGE.FLOOR))
            return new BaggageFloor();
        if(location.equals(BAGGAGE.UNDER_FLOOR))
            return new BaggageUnderFloor();
        if(location.equals(BAGGAGE.BOXES))
            return new BaggageBoxes();
        if(location.equals(BAGGAGE.BOXES_INSIDE))
            return new BaggageBoxesInside();
        if(location.equals(BAGGAGE.SWITCH))
            return new BaggageSwitch();
        if(location.equals(BAGGAGE.BOX))
            return new BaggageBox();
        if(location.equals(BAGGAGE.FAR_FLOOR))
            return new BaggageFarFloor();
        if(location.equals(BAGGAGE.HANDBAGS))
            return new BaggageHandbags();
        if(location.equals(BAGGAGE.SAFE))
            return new BaggageSafe();
        if(location.equals(BAGGAGE.PLATE))
            return new BaggagePlate();
        if(location.equals(BAGGAGE.SHIFT))
            return new BaggageShift();
        if(location.equals(BAGGAGE.SHAFT))
            return new BaggageShaft();
        if(location.equals(BAGGAGE.DOOR_CARD))
            return new BaggageDoorCard();
        if(location.equals(BAGGAGE.ZOMBIE))
            return new BaggageZombie();
        if(location.equals(BAGGAGE.FAR_ZOMBIE))
            return new BaggageFarZombie();
        // Economy keys start here. A key gets a scene only if it has a branch in this chain, so a
        // constant added to a nested class also needs a matching branch.
        if(location.equals(ECONOMY.ROOM))
            return new EconomyRoom();
        if(location.equals(ECONOMY.FAR_SEAT))
            return new EconomyFarSeat();
        if(location.equals(ECONOMY.FAR_WINDOW))
            return new EconomyFarWindow();
        if(location.equals(ECONOMY.LEFT_SEAT))
            return new EconomyLeftSeat();
        if(location.equals(ECONOMY.RIGHT_SEAT))
            return new EconomyRightSeat();
        if(location.equals(ECONOMY.SETTINGS))
            return new EconomySettings();
        if(location.equals(ECONOMY.WINDOW))
            return new EconomyWindow();
        if(location.equals(ECONOMY.ZOMBIE))
            return new EconomyZombie();
        if(location.equals(ECONOMY.FLOOR))
            return new EconomyFloor();
        if(location.equals(ECONOMY.LEFT_BOX))
            return new EconomyLeftBox();
        if(location.equals(ECONOMY.RIGHT_BOX))
            return new EconomyRightBox();
        if(location.equals(ECONOMY.RIGHT_BOX_OPEN))
            return new EconomyRightBoxOpen();
        if(location.equals(ECONOMY.FAR_FLOOR))
            return new EconomyFarFloor();
        // Business keys are checked after the 30 baggage and economy branches. For example,
        // getLocation("room") fails those 30 checks and builds a BusinessRoom on the 31st
        // comparison.
        if(location.equals(BUSINESS.ROOM))
            return new BusinessRoom();
        if(location.equals(BUSINESS.BOX))
            return new BusinessBox();
        if(location.equals(BUSINESS.BUFFET))
            return new BusinessBuffet();
        if(location.equals(BUSINESS.TABLE))
            return new BusinessTable();
        if(location.equals(BUSINESS.TEA))
            return new BusinessTea();
        if(location.equals(BUSINESS.ZOMBIE))
            return new BusinessZombie();
        if(location.equals(BUSINESS.SITTING))
            return new BusinessSitting();
        if(location.equals(BUSINESS.COMPUTER))
            return new BusinessComputer();
        if(location.equals(BUSINESS.COMPUTER_UI))
            return new BusinessComputerUI();
        if(location.equals(BUSINESS.WINDOW))
            return new BusinessWindow();
        if(location.equals(BUSINESS.SITTING_TABLE))
            return new BusinessSittingTable();
        if(location.equals(BUSINESS.SHIFT))
            return new BusinessShift();
        if(location.equals(BUSINESS.ROOM_DARK))
            return new BusinessRoomDark();
        if(location.equals(BUSINESS.SWITCH))
            return new BusinessSwitch();
        if(location.equals(BUSINESS.TOILET))
            return new BusinessToilet();
        if(location.equals(BUSINESS.PILOT))
            return new BusinessPilot();
        if(location.equals(BUSINESS.TOILET_ZOMBIE))
            return new BusinessToiletZombie();
        if(location.equals(BUSINESS.TOILET_SINK))
            return new BusinessToiletSink();
        if(location.equals(BUSINESS.CODE))
            return new BusinessCode();
        // Pilot keys are reached after 49 failed checks. PILOT.SAFE, the thirteenth pilot branch,
        // matches on the 62nd comparison and yields a new PilotSafe.
        if(location.equals(PILOT.ROOM))
            return new PilotRoom();
        if(location.equals(PILOT.RIGHT))
            return new PilotRight();
        if(location.equals(PILOT.LEFT))
            return new PilotLeft();
        if(location.equals(PILOT.RIGHT_SEAT))
            return new PilotRightSeat();
        if(location.equals(PILOT.CABINET))
            return new PilotCabinet();
        if(location.equals(PILOT.GAME))
            return new PilotGame();
        if(location.equals(PILOT.GLOBE))
            return new PilotGlobe();
        if(location.equals(PILOT.NEWSPAPER))
            return new PilotNewspaper();
        if(location.equals(PILOT.PANEL))
            return new PilotPanel();
        if(location.equals(PILOT.PANEL_DOWN))
            return new PilotPanelDown();
        if(location.equals(PILOT.PANEL_LEFT))
            return new PilotPanelLeft();
        if(location.equals(PILOT.RADIO))
            return new PilotRadio();
        if(location.equals(PILOT.SAFE))
            return new PilotSafe();
        if(location.equals(PILOT.SHIFT))
            return new PilotShift();
        if(location.equals(PILOT.ZOMBIE))
            return new PilotZombie();
        if(location.equals(PILOT.FIGURE))
            return new PilotFigure();
        // Reached for any key not listed above, including the empty string and keys that differ
        // only in letter case, because equals is case-sensitive. Callers get no default scene.
        return null;
    }

    /**
     * Turns a zero-based level index into the key of that level's first scene. It returns the key,
     * not a scene object, so getLocation must still be called to build the scene. Example: 2
     * selects START_LEVEL_3, which is BUSINESS.ROOM ("room"), and getLocation("room") then returns
     * a new BusinessRoom.
     */
    public static String getStartLocationFromLevelIndex(int levelIndex){
        // Stays null when no case matches, so negative indexes and indexes of 4 or more give null
        // instead of an exception.
        String loc = null;
        switch (levelIndex){
            // Each case ends in break. Without the breaks, an index would fall through and
            // overwrite loc with later levels' keys; if all were removed, 0 would return
            // START_LEVEL_4.
            case 0 : loc = START_LEVEL_1;break;
            case 1 : loc = START_LEVEL_2; break;
            case 2 : loc = START_LEVEL_3;break;
            case 3 : loc = START_LEVEL_4;break;
        }
        // Passing a null result straight to getLocation throws NullPointerException at its first
        // equals call.
        return loc;
    }

    /**
     * Baggage-area keys, all prefixed "baggage_". getLocation compares these values with equals,
     * so renaming a constant changes nothing at run time, but changing its string changes what
     * callers must pass.
     */
    public static final class BAGGAGE{
        /**
         * DARK is also the value of START_LOC and START_LEVEL_1.
         */
        public static final String DARK = "baggage_dark";
        public static final String ROOM = "baggage_room";
        public static final String FLOOR = "baggage_floor";
        public static final String UNDER_FLOOR = "baggage_under_floor";
        public static final String BOXES = "baggage_boxes";
        public static final String BOXES_INSIDE = "baggage_boxes_inside";
        public static final String SWITCH = "baggage_switch";
        public static final String BOX = "baggage_box";
        public static final String FAR_FLOOR = "baggage_far_floor";
        public static final String HANDBAGS = "baggage_handbags";
        public static final String SAFE = "baggage_safe";
        public static final String PLATE = "baggage_plate";
        public static final String SHIFT = "baggage_shift";
        public static final String SHAFT = "baggage_shaft";
        public static final String DOOR_CARD = "baggage_door_card";
        public static final String ZOMBIE = "baggage_zombie";
        public static final String FAR_ZOMBIE = "baggage_far_zombie";
    }

    /**
     * Economy-area keys, all prefixed "economy_". ROOM is the start key for level index 1.
     */
    public static final class ECONOMY {
        public static final String ROOM = "economy_room";
        public static final String FAR_SEAT = "economy_far_seat";
        public static final String FAR_WINDOW = "economy_far_window";
        public static final String LEFT_SEAT = "economy_left_seat";
        public static final String RIGHT_SEAT = "economy_right_seat";
        public static final String SETTINGS = "economy_settings";
        public static final String WINDOW = "economy_window";
        public static final String ZOMBIE = "economy_zombie";
        public static final String FLOOR = "economy_floor";
        public static final String LEFT_BOX = "economy_left_box";
        public static final String RIGHT_BOX = "economy_right_box";
        /**
         * RIGHT_BOX_OPEN is a key of its own and maps to a separate EconomyRightBoxOpen scene, not
         * to a state of EconomyRightBox.
         */
        public static final String RIGHT_BOX_OPEN = "economy_right_box_open";
        public static final String FAR_FLOOR = "economy_far_floor";
    }

    /**
     * Business-area keys carry no area prefix, for example "room" and "box". ROOM is the start key
     * for level index 2. A key added here must not equal a key in another group; otherwise the
     * earlier branch in getLocation would always win.
     */
    public static final class BUSINESS{
        public static final String ROOM = "room";
        public static final String BOX = "box";
        public static final String BUFFET = "buffet";
        public static final String TABLE = "table";
        public static final String TEA = "tea";
        public static final String ZOMBIE = "zombie";
        public static final String SITTING = "sitting";
        public static final String COMPUTER = "computer";
        public static final String COMPUTER_UI = "computer_ui";
        public static final String WINDOW = "window";
        public static final String SITTING_TABLE = "sitting_table";
        public static final String SHIFT = "shift";
        public static final String ROOM_DARK = "room_dark";
        public static final String SWITCH = "switch";
        public static final String TOILET = "toilet";
        /**
         * The value "pilot" is a business key that maps to BusinessPilot. It is not one of the
         * PILOT group's keys, which all begin with "pilot_".
         */
        public static final String PILOT = "pilot";
        public static final String TOILET_ZOMBIE = "toilet_zombie";
        public static final String TOILET_SINK = "toilet_sink";
        public static final String CODE = "code";
    }

    /**
     * Pilot-area keys, all prefixed "pilot_". ROOM is the start key for level index 3.
     */
    public static final class PILOT{
        public static final String ROOM = "pilot_room";
        public static final String RIGHT = "pilot_right";
        public static final String LEFT = "pilot_left";
        public static final String RIGHT_SEAT = "pilot_right_seat";
        public static final String CABINET = "pilot_cabinet";
        public static final String GAME = "pilot_game";
        public static final String GLOBE = "pilot_globe";
        public static final String NEWSPAPER = "pilot_newspaper";
        public static final String PANEL = "pilot_panel";
        public static final String PANEL_DOWN = "pilot_panel_down";
        public static final String PANEL_LEFT = "pilot_panel_left";
        public static final String RADIO = "pilot_radio";
        public static final String SAFE = "pilot_safe";
        public static final String SHIFT = "pilot_shift";
        public static final String ZOMBIE = "pilot_zombie";
        public static final String FIGURE = "pilot_figure";
    }

}
