/*
 * Index constants for the menu texture regions: 23 of them, numbered 0 to 22 in the alphabetical
 * order of their names. As interface fields they are implicitly public static final, so code can
 * read them without implementing the interface.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

public interface TexturePackerMenu {
    int BACKGROUND_ID = 0;
    int BANNER_ID = 1;
    int CANCEL_TILED_ID = 2;
    int CLOSE_BOX_ID = 3;
    int EXIT_TILED_ID = 4;
    int FACEBOOK_TILED_ID = 5;
    int HELP_PART_1_ID = 6;
    int HELP_PART_2_ID = 7;
    int HELP_PART_3_ID = 8;
    int HELP_PART_4_ID = 9;
    int HELP_TILED_ID = 10;
    int LINE_ID = 11;
    int LOGO_ID = 12;
    int LOGO_LIGHT_ID = 13;
    int MORE_TILED_ID = 14;
    int NO_TILED_ID = 15;
    int PLAY_TILED_ID = 16;
    int RATE_TILED_ID = 17;
    int RATE_WINDOW_ID = 18;
    int RESET_TILED_ID = 19;
    int RESET_WINDOW_ID = 20;
    int VOLUME_TILED_ID = 21;
    int YES_TILED_ID = 22;
}
