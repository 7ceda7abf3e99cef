/*
 * Shows a lives bar made of a panel sprite batch and fifteen element sprites in a row, one per
 * life. changeLives subtracts losses, makes each lost element blink through the two-speed inner
 * animation and then hides it. When lives reach zero it runs the callback set by runOnLivesEnd.
 * onLoad sets the count to 15 and builds the sprites.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;

public class LivesHUD extends VisibleMonitoringScene {

	private EasySpriteBatch spLivesPanel;
	private List<Sprite> elementsList;
	private int lives;
	private Runnable runnableLivesEnd;
	
	private IUpdateHandler animationFadeOutHandler;
	
	public void runOnLivesEnd(Runnable runnable) {
		this.runnableLivesEnd = runnable;
	}
	
	public void changeLives(int value) {
		// Only negative values take effect; zero and positive values leave lives unchanged.
		if(value < 0) {
			int oldLives = lives;
			lives+=value;
			// At zero the count is clamped, and the callback runs once and is then cleared, so a
			// later loss cannot run it again; no element blinks in this case.
			if(lives <= 0) {
				lives = 0;
				if(runnableLivesEnd != null)
					runnableLivesEnd.run();
				runnableLivesEnd = null;
			}
			else {
				// Works from the right through every element between the old and new counts: going
				// from 15 to 12 blinks indices 14, 13 and 12. Clearing handlers first stops an
				// earlier blink on the same sprite from also toggling it.
				for(int i=oldLives-1;i>=lives;i--) {
					elementsList.get(i).clearUpdateHandlers();
					elementsList.get(i).registerUpdateHandler(new AnimationHandler(6f, 0.2f, 6f, 0.1f, elementsList.get(i)) {
						@Override
						protected void onAnimationEnd() {
							super.onAnimationEnd();
							this.getEntity().setVisible(false);
						}
					});
				}
			}
		}
	}
	
	/**
	 * Blinks an entity in two phases. With 6, 0.2, 6, 0.1 the first phase lasts until 1.2 s and
	 * toggles visibility every 0.2 s, and the second lasts until 1.8 s and toggles every 0.1 s.
	 * After that, onAnimationEnd fires.
	 */
	private class AnimationHandler implements IUpdateHandler {
		private final float firstAnimValue, firstAnimDeltaTime;
		private final float secondAnimValue, secondAnimDeltaTime;
		private float time;
		private float timeRequired;
		private boolean isAnimationEnd;
		private Entity entity;
		
		private AnimationHandler(float firstAnimValue, float firstAnimDeltaTime, float secondAnimValue, float secondAnimDeltaTime, Entity entity) {
			this.firstAnimValue = firstAnimValue;
			this.firstAnimDeltaTime = firstAnimDeltaTime;
			this.secondAnimValue = secondAnimValue;
			this.secondAnimDeltaTime = secondAnimDeltaTime;
			this.entity = entity;
			time = 0;
			timeRequired = 0;
		}
		
		protected void onAnimationEnd() {
			isAnimationEnd = true;
		}
		
		public Entity getEntity() {
			return entity;
		}
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			time+=pSecondsElapsed;
			if(time <= firstAnimValue*firstAnimDeltaTime) {
				// timeRequired starts at 0, so the first update toggles at once. At most one
				// toggle happens per update, so a long frame delays later toggles rather than
				// catching up.
				if(time >= timeRequired) {
					if(entity.isVisible())
						entity.setVisible(false);
					else
						entity.setVisible(true);
					timeRequired += firstAnimDeltaTime;
				}
			}
			else if(time <= firstAnimValue*firstAnimDeltaTime + secondAnimValue*secondAnimDeltaTime) {
				if(time >= timeRequired) {
					if(entity.isVisible())
						entity.setVisible(false);
					else
						entity.setVisible(true);
					timeRequired += secondAnimDeltaTime;
				}
			}
			else {
				// The handler stays registered after the end, and this flag keeps later updates
				// from calling onAnimationEnd again.
				if(!isAnimationEnd) {
					onAnimationEnd();
				}
			}
		}

		@Override
		public void reset() {
			time = 0;
			timeRequired = 0;
		}
		
	}
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	
	}

	@Override
	protected void onLoad() {
		lives = 15;
		ITextureRegion tr = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.LIVES_PANEL_ID);
		spLivesPanel = new EasySpriteBatch(tr.getTexture(), 1);
		spLivesPanel.easyDraw(tr, 0, 6);
		spLivesPanel.submit();
		attachChild(spLivesPanel);
		elementsList = new ArrayList<Sprite>();
		tr = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.LIVES_ELEMENT_ID);
		for(int i=0;i<15;i++) {
			// Element i sits at x = 34 + 10i, so the fifteen elements run from x 34 to 174.
			Sprite sp = new Sprite(34+10*i, 11, tr);
			attachChild(sp);
			elementsList.add(sp);
		}
		
		animationFadeOutHandler = new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				
			}
			
			@Override
			public void reset() {}
		};
	}

	@Override
	protected void onUnload() {
		
	}
}
