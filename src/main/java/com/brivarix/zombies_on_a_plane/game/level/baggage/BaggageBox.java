/*
 * Shows a close-up of a baggage box that opens with the key_2 item and then offers the ak47. The
 * opened state is stored as the |baggage|-open_box event, so later visits go straight to the open
 * view.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageBox extends AbstractGameLocation {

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

	@Override
	protected void onUnloadLevel() {
		
	}
	
	/**
	 * Called both at load, when the event is already set, and right after the touch that sets it,
	 * so the view switches without a reload.
	 */
	private void loadOpen() {
		getBackgroundLayer().setBackground("scenes/baggage/box_open.jpg");
		// The ak47 pickup is tied to the |baggage|-get_ak47 event key through createThing.
		createThing(new EasyImg(new EasyTexture("scenes/baggage/things/box_ak47.png", 512, 128), 230, 160), "|baggage|-get_ak47", "ak47");
	}

	@Override
	protected void onLoadLevel() {
		if (!getDB().isEvent("|baggage|-open_box")) {
			getBackgroundLayer().setBackground("scenes/baggage/box.jpg");
			// This touch region needs key_2, the item that BaggageFarZombie holds; the first
			// handler records the event and opens the box, while the second only plays the
			// closed-box sound.
			createTouchHandItem(290, 145, 270, 180, "key_2", true, new IRunnableTouch() {
				@Override
				public boolean onTouch() {
					getDB().setEvent("|baggage|-open_box");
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
	}

}
