/*
 * Shows the pilot scene. Tapping one spot opens a book panel, and while it is open every scene
 * touch goes to the panel. A touch area leads to the "code" location. Once both code events are
 * recorded, a door image and a touch that opens level 3 are added. The back button returns to
 * "room".
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.input.touch.TouchEvent;

public class BusinessPilot extends AbstractGameLocation {
	
	private BookPanel bookPanel;

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("room");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() {}

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() {}

	@Override
	protected void onLoadLevel() {
		getBackgroundLayer().setBackground("scenes/business/pilot.jpg");
		
		// The exit button hides the panel before the base handling runs.
		bookPanel = new BookPanel(){
      	@Override
      	protected void onButtonExitPress() {
          	hide();
          	super.onButtonExitPress();
      	}        	
		};
		bookPanel.load();
		attachChild(bookPanel);
		
		createTouch(195, 100 , 128, 73, new IRunnableTouch() {
			@Override
			public boolean onTouch() {
				bookPanel.show();
				return false;
			}
		});     
		
		registerTouchArea(locationManager.createTouchLocation("code", 560 , 110, 60 , 100));
		
		// Both events must be set. With only one of them recorded, the door image and its touch
		// are not created.
		if(getDB().isEvent("|business|-set_code01") && getDB().isEvent("|business|-set_code02")){
			EasyImg imgDoor = new EasyImg(new EasyTexture("scenes/business/things/pilot_door.png", 512, 512), 311, 0);
			attachChild(imgDoor);
			createTouch(320, 0 , 230, 480, new IRunnableTouch() {
				@Override
				public boolean onTouch() {
					onLevelOpen(3);
					return true;
				}
			});
		}
		
	}

	@Override
	protected void onUnloadLevel() {}
	
	/**
	 * bookPanel is null until onLoadLevel runs, hence the check. While the panel is shown, it gets
	 * every touch and the base scene touches are bypassed.
	 */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (bookPanel != null && bookPanel.isShow()) {
			return bookPanel.onSceneTouchEvent(pSceneTouchEvent);
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
