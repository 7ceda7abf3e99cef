/*
 * Masks everything outside an 800-wide area with three black bars: one spanning y 480 to 555
 * across the bottom, and two 600-high bars at x -200 to 0 and 800 to 1000. The bars are built and
 * attached once in onLoad, while onUnload and key presses do nothing.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class BlackLinesHUD extends VisibleMonitoringScene {

	private Rectangle down,left,right;
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {}

	@Override
	protected void onLoad() {
		down = new Rectangle(0, 480, 800, 75, ZombieActivity.vertexBufferObjectManager);
		left = new Rectangle(-200, 0, 200, 600, ZombieActivity.vertexBufferObjectManager);
		right = new Rectangle(800, 0, 200, 600, ZombieActivity.vertexBufferObjectManager);
		down.setColor(Color.BLACK);
		left.setColor(Color.BLACK);
		right.setColor(Color.BLACK);
		attachChild(down);
		attachChild(left);
		attachChild(right);
		
	}

	@Override
	protected void onUnload() {
		
	}
	
}
