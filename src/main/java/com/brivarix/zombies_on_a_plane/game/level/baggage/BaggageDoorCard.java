/*
 * Shows a card-reader door with three states, chosen at load from two events. Before
 * |baggage|-set_fuse is set, an empty-panel image is shown and nothing reacts. With the fuse set
 * but the door still shut, touching the reader with the card item opens it. Once
 * |baggage|-door_card_open is set, only the open background is shown.
 */
package com.brivarix.zombies_on_a_plane.game.level.baggage;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BaggageDoorCard extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		if (getDB().isEvent("|baggage|-door_card_open")) {
			locationManager.onChangeLocation("baggage_room");
		} else {
			locationManager.onChangeLocation("baggage_room");
		}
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
		getBackgroundLayer().setBackground("scenes/baggage/door_card.jpg");
		// The fuse is checked first, so the card cannot open the door until the fuse event exists,
		// even if the player holds the card.
		if (!getDB().isEvent("|baggage|-set_fuse")) {
			attachChild(new EasyImg(new EasyTexture("scenes/baggage/things/door_empty.png", 64, 64), 366, 162));
		} else if (getDB().isEvent("|baggage|-door_card_open")) {
			getBackgroundLayer().setBackground("scenes/baggage/door_card_open.jpg");
		} else {
			createTouchHandItem(360, 160, 105, 155, "card", true, new IRunnableTouch() {
				@Override
				public boolean onTouch() {
					// Swaps the background at once and stores the event, so later loads take the
					// open branch.
					getBackgroundLayer().setBackground("scenes/baggage/door_card_open.jpg");
					getDB().setEvent("|baggage|-door_card_open");
					MainStateAudio.getSoundPacker().play("access_sound.mp3");
					return false;
				}
			});
		}
	}

}
