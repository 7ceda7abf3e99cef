/*
 * Builds the settings overlay: four menu buttons cut from the shared menu texture pack, plus a
 * fade-in that callers start. onLoad must run before startAnimate, because onLoad creates the
 * AlphaModifier that startAnimate registers and wires each button's press handler. The volume
 * switch writes MainSaveData.optionVolume and tells the activity to mute or unmute, and the
 * switch's starting state is read back from that same field. The help action and the
 * end-of-animation reaction are left to subclasses through empty protected hooks.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchSprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SettingsScene extends VisibleMonitoringScene {

	/**
	 * Fade-in length in seconds, used only to build alphaModifier.
	 */
	private final float ANIMATION_INTERFACE_TIME = 1.2f;
	/**
	 * Created once in onLoad; it takes the whole scene's alpha from 0 to 1 over 1.2 seconds.
	 */
	private AlphaModifier alphaModifier;
	private DoubleSwitchStaticSprite buttonFacebook, buttonHelp, buttonMore;
	private DoubleSwitchSprite buttonVolume;
	
	private boolean isSettingsAnimate = false;
	private boolean isSettingsShow = false;

	/**
	 * Registers the fade on the scene itself, so every attached button fades in together;
	 * alphaModifier is still null if onLoad has not run yet.
	 */
	public void startAnimate() {
		registerEntityModifier(alphaModifier);
	}

	/**
	 * Empty hook that a subclass can override.
	 */
	protected void onAnimationEnd() {
		
	}

	/**
	 * The help button calls this before its own press handling, so a subclass gives the button its
	 * effect by overriding it.
	 */
	protected void onHelpButtonPress() {
		
	}
	
	public SettingsScene() {
		// With binding on, a touch that starts on a button keeps reporting its moves to that
		// button even after the finger leaves its area.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	@Override
	protected void onLoad() {
		alphaModifier = new AlphaModifier(ANIMATION_INTERFACE_TIME, 0, 1) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
		};
		// Each button texture holds two frames side by side (2 columns, 1 row)
		ITextureRegion trFacebook = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.FACEBOOK_TILED_ID);
		// Cuts the packed region out of the shared menu texture by its x, y, width and height,
		// then splits it into two tiles; for example, a region 200 wide gives two frames 100 wide.
		TiledTextureRegion textureRegionFacebook = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trFacebook.getTextureX(), (int) trFacebook.getTextureY(), (int) trFacebook.getWidth(), (int) trFacebook.getHeight(), 2,1, false);
		buttonFacebook = new DoubleSwitchStaticSprite(15, 386, textureRegionFacebook) {
			@Override
			protected void onButtonPress() {
				// Opens the page in whichever app handles ACTION_VIEW for an https link.
				Uri address = Uri.parse("https://www.facebook.com/pages/Sample-Studio/100000000000000");
				Intent openlink= new Intent(Intent.ACTION_VIEW, address);
				ZombieActivity.mainActivity.startActivity (openlink);
				super.onButtonPress();
			}
		};
		
		ITextureRegion trHelp = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_TILED_ID);
		TiledTextureRegion textureRegionHelp = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trHelp.getTextureX(), (int) trHelp.getTextureY(), (int) trHelp.getWidth(), (int) trHelp.getHeight(), 2,1, false);
		buttonHelp = new DoubleSwitchStaticSprite(552, 395, textureRegionHelp) {
			@Override
			protected void onButtonPress() {
				onHelpButtonPress();
				super.onButtonPress();
			}
		};
		
		ITextureRegion trMore = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.MORE_TILED_ID);
		TiledTextureRegion textureRegionMore = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trMore.getTextureX(), (int) trMore.getTextureY(), (int) trMore.getWidth(), (int) trMore.getHeight(), 2,1, false);
		buttonMore = new DoubleSwitchStaticSprite(713, 395, textureRegionMore) {
			@Override
			protected void onButtonPress() {
				Uri address = Uri.parse("market://search?q=pub:\"Sample Studio\"");
				Intent openlink= new Intent(Intent.ACTION_VIEW, address);
				// A market: link needs a store app, and without one startActivity throws
				// ActivityNotFoundException; the exception is only logged, so the press handling
				// below still runs.
				try {
					ZombieActivity.mainActivity.startActivity (openlink);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				super.onButtonPress();
			}
		};
		
		ITextureRegion trVolume = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.VOLUME_TILED_ID);
		TiledTextureRegion textureRegionVolume = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(), (int) trVolume.getTextureX(), (int) trVolume.getTextureY(), (int) trVolume.getWidth(), (int) trVolume.getHeight(), 2,1, false);
		// Unlike the three static buttons, this switch keeps an on/off state and has a separate
		// handler for each direction.
		buttonVolume = new DoubleSwitchSprite(633, 395, textureRegionVolume) {
			@Override
			protected void onActionOn() {
				// Each direction updates both the saved option and the live sound, so the two stay
				// matched.
				MainSaveData.optionVolume = true;
				ZombieActivity.mainActivity.setVolumeOn();
				super.onActionOn();
			}
			@Override
			protected void onActionOff() {
				MainSaveData.optionVolume = false;
				ZombieActivity.mainActivity.setVolumeOff();
				super.onActionOff();
			}
		};
		// Each time the scene loads, the switch's visible state is restored from the saved option.
		if (MainSaveData.optionVolume) {
			buttonVolume.setSwitchOn();
		} else {
			buttonVolume.setSwitchOff();
		}
		
		// Children are drawn in attach order, so a later button draws over an earlier one where
		// they overlap.
		attachChild(buttonFacebook);
		attachChild(buttonVolume);
		attachChild(buttonMore);
		attachChild(buttonHelp);
		
		// Attaching only draws the buttons; registering them as touch areas is what routes the
		// scene's touches to them.
		registerTouchArea(buttonFacebook);
		registerTouchArea(buttonVolume);
		registerTouchArea(buttonMore);
		registerTouchArea(buttonHelp);
	}

	@Override
	protected void onUnload() {
		
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

}
