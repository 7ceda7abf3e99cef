/*
 * Catalogue of inventory items: string constants name each item type, and getItem turns a known
 * name into an Item whose two image paths are built from that name. The constants serve both as
 * the keys compared by ItemConnectionHelper and as file names under things/80 and things/256.
 * CompilationItem groups several Items, but getCompilationItem returns null for every name.
 */
package com.brivarix.zombies_on_a_plane.util;

public class ItemHelper {

    /**
     * Immutable description of one item: its type plus the asset paths of its two images.
     */
    public static class Item {
        public final String type;
        /**
         * Path under things/80, e.g. things/80/knife.png for KNIFE; path256 is the same under
         * things/256.
         */
        public final String path80;
        public final String path256;
        /**
         * Empty string when the Item is built with the three-argument constructor.
         */
        public final String comp_type;

        public Item(final String type, final String path80, final String path256) {
            this(type, path80, path256, "");
        }

        public Item(final String type, final String path80, final String path256, final String comp_type) {
            this.type = type;
            this.path80 = path80;
            this.path256 = path256;
            this.comp_type = comp_type;
        }
    }

    /**
     * Holds the Items passed as varargs; the array is stored as given, so a caller passing its own
     * array shares it with this object.
     */
    public static class CompilationItem {
        public final Item[] items;

        public CompilationItem(final Item... items) {
            this.items = items;
        }
    }

    /**
     * Each value is both the item's type and its image file's base name, so renaming one means
     * renaming the matching assets too.
     */
    public static final String COMPASS = "compass";
    public static final String PATCH = "patch";
    public static final String NAPKIN = "napkin";
    public static final String MATCHES = "matches";
    public static final String SPRING = "spring";
    public static final String FUSE = "fuse";
    public static final String CARD = "card";
    public static final String BELT = "belt";
    public static final String KEY_2 = "key_2";
    public static final String MAGNET = "magnet";
    public static final String KNIFE = "knife";
    public static final String KNIFE_2 = "knife_2";
    public static final String PIPE = "pipe";
    public static final String PAPER_3 = "paper_3";
    public static final String FISHING_ROD = "fishing_rod";
    public static final String AXE = "axe";
    public static final String KEY_1 = "key_1";
    public static final String AK47 = "ak47";
    public static final String POWER = "power";
    public static final String CUP = "cup";
    public static final String HEADPHONES="headphones";
    public static final String CRANE = "crane";
    public static final String BATTERY = "battery";
    public static final String KEY_3 = "key_3";
    public static final String SCREWDRIVER = "screwdriver";
    public static final String BULLET = "bullet";
    public static final String CUP_COLD = "cup_cold";
    public static final String MAGNET_BELT = "magnet_belt";
    public static final String REVOLVER_NOT_LOADED = "revolver_not_loaded";
    public static final String CUP_HOT = "cup_hot";
    public static final String REVOLVER = "revolver";
    public static final String RULER = "ruler";
    public static final String KEY_4 = "key_4";
    public static final String KEY_5 = "key_5";
    public static final String KNIFE_3 = "knife_3";
    public static final String MAP = "map";
    public static final String PAPER_1 = "paper_1";
    public static final String PAPER_2 = "paper_2";
    public static final String SCREWDRIVER_2 = "screwdriver_2";
    public static final String SPOON = "spoon";
    public static final String FIGURE = "figure";
    public static final String BUTT = "butt";
    public static final String PLIERS = "pliers";

    /**
     * Builds a fresh Item on each call from the naming pattern, with no caching, so two calls
     * never return the same object.
     */
    private static Item get(final String name) {
        return new Item(name, "things/80/" + name + ".png", "things/256/" + name + ".png");
    }

    /**
     * Matches the name against all 43 constants declared here and returns a new Item, or null for
     * any other name, including a different case such as "Knife". A null name throws
     * NullPointerException from equals. Each branch passes the constant rather than name, so the
     * Item's type is the constant's own String object, which matters for reference comparisons
     * such as the == checks in ItemConnectionHelper.
     */
    public static Item getItem(final String name) {
        if (name.equals(KNIFE)) return get(KNIFE);
        else if (name.equals(KEY_1)) return get(KEY_1);
        else if (name.equals(KEY_2)) return get(KEY_2);
        else if (name.equals(AK47)) return get(AK47);
        else if (name.equals(CARD)) return get(CARD);
        else if (name.equals(FISHING_ROD)) return get(FISHING_ROD);
        else if (name.equals(FUSE)) return get(FUSE);
        else if (name.equals(PIPE)) return get(PIPE);
        else if (name.equals(SCREWDRIVER)) return get(SCREWDRIVER);
        else if (name.equals(PAPER_3)) return get(PAPER_3);
        else if (name.equals(MAGNET_BELT)) return get(MAGNET_BELT);
        else if (name.equals(BUTT)) return get(BUTT);

        else if (name.equals(KNIFE_2)) return get(KNIFE_2);
        else if (name.equals(MAGNET)) return get(MAGNET);
        else if (name.equals(PLIERS)) return get(PLIERS);
        else if (name.equals(SPRING)) return get(SPRING);


        else if (name.equals(KEY_3)) return get(KEY_3);
        else if (name.equals(BELT)) return get(BELT);
        else if (name.equals(REVOLVER)) return get(REVOLVER);
        else if (name.equals(REVOLVER_NOT_LOADED)) return get(REVOLVER_NOT_LOADED);
        else if (name.equals(BULLET)) return get(BULLET);


        else if (name.equals(CUP)) return get(CUP);
        else if (name.equals(CUP_COLD)) return get(CUP_COLD);
        else if (name.equals(CUP_HOT)) return get(CUP_HOT);
        else if (name.equals(AXE)) return get(AXE);
        else if (name.equals(NAPKIN)) return get(NAPKIN);
        else if (name.equals(MATCHES)) return get(MATCHES);
        else if (name.equals(POWER)) return get(POWER);
        else if (name.equals(PATCH)) return get(PATCH);
        else if (name.equals(CRANE)) return get(CRANE);
        else if (name.equals(BATTERY)) return get(BATTERY);
        else if (name.equals(COMPASS)) return get(COMPASS);
        else if (name.equals(HEADPHONES)) return get(HEADPHONES);


        else if (name.equals(KEY_4)) return get(KEY_4);
        else if (name.equals(KEY_5)) return get(KEY_5);
        else if (name.equals(KNIFE_3)) return get(KNIFE_3);
        else if (name.equals(MAP)) return get(MAP);
        else if (name.equals(PAPER_1)) return get(PAPER_1);
        else if (name.equals(PAPER_2)) return get(PAPER_2);
        else if (name.equals(RULER)) return get(RULER);
        else if (name.equals(SCREWDRIVER_2)) return get(SCREWDRIVER_2);
        else if (name.equals(SPOON)) return get(SPOON);
        else if (name.equals(FIGURE)) return get(FIGURE);
        else return null;
    }

    /**
     * Returns null for every name, so callers must handle null.
     */
    public static CompilationItem getCompilationItem(final String name) {
        return null;
    }
}
