/*
 * Shows the inside of the opened boxes, which is reached from baggage_boxes and whose back button
 * returns there. Its only object is the pipe, created with the |baggage|-get_pipe event key, which
 * BaggageBoxes reads to show the emptied boxes.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageBoxesInside extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("baggage_boxes");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() {
		
	}

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() {
		
	}

	@Override
	protected void onUnloadLevel() {
		
	}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground("scenes/baggage/boxes_inside.jpg");
		createThing(new EasyImg(new EasyTexture("scenes/baggage/things/boxes_inside_pipe.png", 512, 512), 299, 181), "|baggage|-get_pipe", "pipe");
	}

}
