/*
 * Six constant indexes, numbered 0 to 5 without gaps.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

public interface TexturePackerLevel {
	int BACK_TILED_ID = 0;
	int CLOSE_ID = 1;
	int LVL_1_ID = 2;
	int LVL_2_ID = 3;
	int LVL_3_ID = 4;
	int LVL_4_ID = 5;
}
