/*
 * Shows a stack of boxes in the baggage room that is unlocked with key_1. Once
 * |baggage|-open_boxes is set, an open-lid overlay appears, and touching its area leads to
 * baggage_boxes_inside. Once |baggage|-get_pipe, the pipe taken inside, is set, a cleared-box
 * overlay is added as well.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageBoxes extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("baggage_room");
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
	
	private void loadOpen() {
		// The overlay and the touch area share x 462 and width 256, so touching the open lid goes
		// inside.
		attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/boxes_open.png", 256, 512), 462, 0));
		registerTouchArea(locationManager.createTouchLocation("baggage_boxes_inside", 462, 0, 256, 480));
	}

	@Override
	protected void onLoadLevel() {
		// Set in every state, because both the open view and the cleared view are drawn as
		// overlays on this background.
		getBackgroundLayer().setBackground("scenes/baggage/boxes.jpg");
		if (!getDB().isEvent("|baggage|-open_boxes")) {
			createTouchHandItem(462, 0, 256, 480, "key_1", true, new IRunnableTouch() {
				@Override
				public boolean onTouch() {
					getDB().setEvent("|baggage|-open_boxes");
					loadOpen();
					return true;
				}
			}, new IRunnableTouch() {
				@Override
				public boolean onTouch() {
					MainStateAudio.getSoundPacker().play("close_box.mp3");
					return true;
				}
			});
		} else {
			loadOpen();
		}
		// Checked apart from the open flag; because it is attached last, it draws over the
		// open-lid overlay.
		if (getDB().isEvent("|baggage|-get_pipe")) {
			attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/boxes_clear.png", 256, 64), 467, 144));
		}
	}

	@Override
	public void onUnloadLevel() {
		
	}

}
