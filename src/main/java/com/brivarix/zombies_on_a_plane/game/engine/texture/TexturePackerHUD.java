/*
 * Fifteen int constants numbered 0 to 14 without gaps, one per HUD image. As interface fields they
 * are implicitly public static final.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

public interface TexturePackerHUD {
	int BACK_TILED_ID = 0;
	int HAND_SLOT_ID = 1;
	int LEFT_TILED_ID = 2;
	int LIVES_ELEMENT_ID = 3;
	int LIVES_PANEL_ID = 4;
	int PANEL_ID = 5;
	int PAUSE_WINDOW_ID = 6;
	int RIGHT_TILED_ID = 7;
	int SAVE_TILED_ID = 8;
	int SETTINGS_TILED_ID = 9;
	int TASK_BUTTON_ID = 10;
	int TASK_CROSS_ID = 11;
	int TASK_EXIT_TILED_ID = 12;
	int TASK_LIST_ID = 13;
	int TOOLBAR_ID = 14;
}
