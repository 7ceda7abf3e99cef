/*
 * Shared constants: a physics scale of 100, an 800 by 480 camera size kept in mutable statics, and
 * four orientations.
 */
package com.brivarix.zombies_on_a_plane.util;

public class Data {

    public final static class PHYS {
        public static final float mPhysScale = 100;
    }

    public final static class CAMERA {

        public static int CAMERA_WIDTH = 800;
        public static int CAMERA_HEIGHT = 480;
    }

    public static enum Orientation {
        UP, LEFT, DOWN, RIGHT;
    }
}
