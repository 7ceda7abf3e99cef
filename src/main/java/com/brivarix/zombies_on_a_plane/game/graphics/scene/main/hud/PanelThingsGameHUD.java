/*
 * Shows a darkened full-screen overlay with a centered panel. The panel displays an item's
 * picture, stacked with every other item of the toolbar group that contains it, plus an optional
 * green "collected/total" counter. onLoad builds the dim rectangle and the panel. loadItemImage
 * must run after onLoad, because it attaches the pictures and the counter to that panel. Each
 * loadItemImage call first releases the previous call's textures, sprites and text, so textureItem
 * index i matches items[i] of the current group.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.text.Text;
import com.brivarix.zombies_on_a_plane.game.engine.text.TextFontOne;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.SpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.Data;
import com.brivarix.zombies_on_a_plane.util.ItemHelper;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class PanelThingsGameHUD extends VisibleMonitoringScene {

    private static final float BACKGROUND_ALPHA = 0.5f;

    private Rectangle recBackground;
    private Sprite spItem;
    private SpriteBatch spBackgroundPanel;
    private Text text;

    /**
     * Holds one loaded texture per picture shown, kept so unloadItemImage can release them all.
     */
    private List<EasyTexture> textureItem = new ArrayList<EasyTexture>();

    public void loadItemImage(ItemHelper.Item item) {

        int valueCombineItem = 0;
        int valueAllCombineItem = 0;

        List<ToolbarLogicHUD.ToolbarItem> toolbarItemList = MainState.instance.mGameScene.getGameHud().getToolbarHUD().getToolbarItemList();

        ItemHelper.Item[] items = null;

        // The break leaves only the inner loop, so when several groups hold the given type the
        // last matching group supplies the items and the counts.
        for(int i = 0; i < toolbarItemList.size(); i++) {
            for(int j = 0; j < toolbarItemList.get(i).item.length; j++) {
                if(item.type.equals(toolbarItemList.get(i).item[j].type)) {
                    items = toolbarItemList.get(i).item;
                    valueCombineItem = toolbarItemList.get(i).itemsValue;
                    // The total comes from the compilation named by the group's first item; with
                    // an empty comp_type it stays 0 and no counter is drawn.
                    if(!toolbarItemList.get(i).item[0].comp_type.equals("")) {
                        valueAllCombineItem = ItemHelper.getCompilationItem(toolbarItemList.get(i).item[0].comp_type).items.length;
                    }
                    break;
                }
            }
        }

        ITextureRegion textureBackground = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.PANEL_ID);

        // Releases the previous call's resources before the list is refilled from index 0.
        unloadItemImage();

        textureItem.add(new EasyTexture(items[0].path256));
        textureItem.get(0).load();
        spItem = new Sprite(0, 0, textureItem.get(0).getTextureRegion());
        // Centers the first picture in panel coordinates, e.g. a 400-wide panel and a 256-wide
        // picture give x = 72.
        spItem.setPosition(textureBackground.getWidth() / 2 - spItem.getWidth() / 2, textureBackground.getHeight() / 2 - spItem.getHeight() / 2);

        // Further pictures are children of the first at (0, 0), so they cover it exactly and draw
        // over it in item order.
        for(int i = 1; i < items.length; i++) {
            textureItem.add(new EasyTexture(items[i].path256));
            textureItem.get(i).load();
            Sprite spAnother = new Sprite(0, 0, textureItem.get(i).getTextureRegion());
            spItem.attachChild(spAnother);
        }

        // Example: a group with itemsValue 2 from a 5-item compilation shows "2/5", centered
        // horizontally and 20 px below the panel's bottom edge.
        if(valueAllCombineItem > 1) {
            text = new TextFontOne(0, 0, valueCombineItem + "/" + valueAllCombineItem, 40, Color.GREEN);
            text.setPosition(textureBackground.getWidth() / 2 - text.getWidth() / 2, textureBackground.getHeight() + 20);
            spBackgroundPanel.attachChild(text);
        }

        spBackgroundPanel.attachChild(spItem);
    }

    /**
     * Unloads every texture, empties the list, and detaches and disposes the picture sprite and
     * the counter; text is set to null so a later call does not dispose it again.
     */
    private void unloadItemImage() {
        if(textureItem != null) {
            for(int i = 0; i < textureItem.size(); i++) {
                textureItem.get(i).unload();
            }
            textureItem.clear();
        }
        if(spItem != null) {
            spItem.detachSelf();
            spItem.dispose();
        }

        if(text != null) {
            text.detachSelf();
            text.dispose();
            text = null;
        }

    }

    @Override
    public void onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

    }

    /**
     * Builds a black rectangle over the whole camera at half alpha and a one-quad batch holding
     * the panel, centered horizontally 80 px from the top. The rectangle is attached first so it
     * draws beneath the panel.
     */
    @Override
    protected void onLoad() {

        //Rectangle

        recBackground = new Rectangle(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        recBackground.setColor(0, 0, 0);
        recBackground.setAlpha(BACKGROUND_ALPHA);

        //Menu background

        ITextureRegion textureBackground = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.PANEL_ID);
        spBackgroundPanel = new SpriteBatch(textureBackground.getTexture(), 1);
        spBackgroundPanel.draw(textureBackground, 0, 0, textureBackground.getWidth(), textureBackground.getHeight(), 1, 1, 1, 1);
        spBackgroundPanel.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - textureBackground.getWidth() / 2, 80);
        spBackgroundPanel.submit();

        attachChild(recBackground);
        attachChild(spBackgroundPanel);

    }

    @Override
    protected void onUnload() {
        if(spBackgroundPanel != null) {
            detachChild(spBackgroundPanel);
            spBackgroundPanel.dispose();
            spBackgroundPanel = null;
        }
        // spItem is nulled here, so the unloadItemImage call below skips it and only releases the
        // textures and the counter.
        if(spItem != null) {
            spItem.detachSelf();
            spItem.dispose();
            spItem = null;
        }
        unloadItemImage();
    }

}
