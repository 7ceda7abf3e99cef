package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.LoadMonitoringEntity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.engine.touch.IRunnableTouch;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

/**
 * Base for locations: a background layer, touch helpers, and tracking of EasyImg children so they
 * are freed on unload.
 */
public abstract class AbstractGameLocation extends VisibleMonitoringScene {

    protected ILocationManager locationManager;
    private BackgroundLayer backgroundLayer;
    private boolean isAnimate;
    protected List<EasyImg> unloadSpriteBatchList = new ArrayList<EasyImg>();

    public void setLocationManager(ILocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    protected void onLoad() {
        // A new layer is made on every load. It is loaded before onLoadLevel so that its image
        // list exists when subclasses call setBackground.
        backgroundLayer = new BackgroundLayer();
        backgroundLayer.load();
        backgroundLayer.show();
        attachChild(backgroundLayer);

        onLoadLevel();
    }

    @Override
    protected void onUnload() {
        backgroundLayer.unload();

        // Frees every plain EasyImg that went through attachChild, skipping ones already disposed.
        // The list is then cleared so the next load starts empty.
        for (int i = 0; i < unloadSpriteBatchList.size(); i++) {
            if (unloadSpriteBatchList.get(i) != null && !unloadSpriteBatchList.get(i).isDisposed())
                unloadSpriteBatchList.get(i).unload();
        }
        unloadSpriteBatchList.clear();

        // Without this, touch areas from createTouch would survive into the next load of this
        // location.
        clearTouchAreas();

        onUnloadLevel();
    }

    protected EasyTouchShape createTouch(IEntity coord, float width, float height, final IRunnableTouch run) {
        return createTouch(coord.getX(), coord.getY(), width, height, run);
    }

    /**
     * @param run              return true if this touch is one use
     */
    protected EasyTouchShape createTouch(float x, float y, float width, float height, final IRunnableTouch run) {
        // When the callback returns true, the area is unregistered before the default press
        // handling runs.
        EasyTouchShape touch = new EasyTouchShape(x, y, width, height) {
            @Override
            protected void onButtonPress() {
                if (run.onTouch())
                    AbstractGameLocation.this.unregisterTouchArea(this);
                super.onButtonPress();
            }
        };

        registerTouchArea(touch);
        return touch;
    }

    protected void createTouchHandItem(float x, float y, float width, float height, final String item, final boolean isRemoveItem, final IRunnableTouch run) {
        createTouchHandItem(x, y, width, height, item, isRemoveItem, run, null);
    }

    /**
     * Create touch for any of use items.
     * ---------------------------
     *
     * @param x             coord x of touch rect
     * @param y             coord y of touch rect
     * @param width         width of touch rect
     * @param height        height of touch rect
     * @param item          item required in hand
     * @param isRemoveItem  remove item or not
     * @param run           will be run when the required item is in hand
     * @param runWrongItem  will be run when the required item is not in hand
     */
    protected void createTouchHandItem(float x, float y, float width, float height, final String item, final boolean isRemoveItem, final IRunnableTouch run, final IRunnableTouch runWrongItem) {
        // locationManager must be set before the first touch. The held item is thrown before run
        // runs, whatever run returns. A wrong item never removes the touch.
        createTouch(x, y, width, height, new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                if (locationManager.isNowItem(item)) {
                    if (isRemoveItem)
                        locationManager.onThrownItem(item);
                    return run.onTouch();
                } else {
                    if (runWrongItem != null)
                        runWrongItem.onTouch();
                    return false;
                }
            }
        });
    }

    /**
     * Create picture item to be collected
     * ---------------------
     *
     * @param easyImg        picture item
     * @param dataEvent      unique event-key written to database
     * @param item           item to be picked up
     * @return true if the item was not collected yet
     */
    protected boolean createThing(EasyImg easyImg, String dataEvent, String item) {
        return createThing(easyImg, dataEvent, item, null);
    }

    /**
     * Create picture item to be collected
     * ---------------------
     *
     * @param easyImg        picture item
     * @param dataEvent      unique event-key written to database
     * @param item           item to be picked up
     * @param runOnGetThing  return true to allow picking up the item
     * @return true if the item was not collected yet
     */
    protected boolean createThing(final EasyImg easyImg, final String dataEvent, final String item, final IRunnableTouch runOnGetThing) {
        // An item whose event is already stored is neither attached nor made touchable. The touch
        // area uses the image's position at call time, so place the image first.
        if (!getDB().isEvent(dataEvent)) {
            createTouch(easyImg, easyImg.getTextureWidth(), easyImg.getTextureHeight(), new IRunnableTouch() {
                @Override
                public boolean onTouch() {
                    boolean isGetAllowed = true;
                    if (runOnGetThing != null)
                        isGetAllowed = runOnGetThing.onTouch();
                    if (isGetAllowed) {
                        // Picks up the item, stores the event so it never comes back, and detaches
                        // the image. Returning true removes the touch.
                        locationManager.onPickUpThings(item);
                        getDB().setEvent(dataEvent);
                        easyImg.detachSelf();
                        return true;
                    } else
                        return false;
                }
            });

            // Goes through the override below, so a plain EasyImg is also added to
            // unloadSpriteBatchList.
            attachChild(easyImg);
            return true;
        } else {
            return false;
        }
    }

    protected void createTouchSwapItems(EasyImg easyImg, final String dataEvent, final String takeItem, final String useItem, final boolean isThrownUseItem) {
        createTouchSwapItems(easyImg, dataEvent, takeItem, useItem, isThrownUseItem, null);
    }

    /**
     * Create items exchange
     * ---------------------
     *
     * @param easyImg        picture item
     * @param dataEvent      unique event-key written to database
     * @param takeItem       item to be picked up
     * @param useItem        item required in hand for the exchange
     * @param isThrownUseItem remove the use item or not
     * @param runOnGetThing  return true to allow the exchange
     */
    protected void createTouchSwapItems(EasyImg easyImg, final String dataEvent, final String takeItem, final String useItem, final boolean isThrownUseItem, final IRunnableTouch runOnGetThing) {
        // runOnGetThing runs first, even when useItem is not in hand. The use item is thrown only
        // when the exchange goes ahead.
        createThing(easyImg, dataEvent, takeItem, new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                boolean isGetAllowed = true;
                if (runOnGetThing != null) {
                    isGetAllowed = runOnGetThing.onTouch();
                }

                if (isGetAllowed) {
                    if (locationManager.isNowItem(useItem)) {
                        isGetAllowed = true;
                    } else
                        isGetAllowed = false;
                } else
                    isGetAllowed = false;

                if (isGetAllowed && isThrownUseItem) {
                    locationManager.onThrownItem(useItem);
                }

                return isGetAllowed;
            }
        });
    }

    public void createImageEventTouch(EasyImg easyImg, final IRunnableTouch runOnTouch) {

        // The image is not attached here. A null callback counts as true, so the touch fires once
        // and then removes itself.
        createTouch(easyImg, easyImg.getTextureWidth(), easyImg.getTextureHeight(), new IRunnableTouch() {
            @Override
            public boolean onTouch() {
                boolean isGetAllowed = true;
                if (runOnTouch != null)
                    isGetAllowed = runOnTouch.onTouch();
                return isGetAllowed;
            }
        });
    }

    public abstract void changeLocationLeftButton();
    public abstract void changeLocationRightButton();
    public abstract void changeLocationBackButton();

    public abstract boolean isLeftButtonEnabled();
    public abstract boolean isRightButtonEnabled();
    public abstract boolean isBackButtonEnabled();

    protected abstract void onLoadLevel();
    protected abstract void onUnloadLevel();


    protected void onLevelOpen(final int indexLevel) {
        // Stores the event "lvl_open_" plus the index, e.g. "lvl_open_3", and then goes to level
        // select in the main menu on the update thread.
        ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                getDB().setEvent("lvl_open_" + indexLevel);
                MainState.instance.mMainMenuScene.startOnLevelSelect(indexLevel);
                MainState.instance.showTransitionMainMenuScene();
            }
        });
    }


    public boolean isAnimate() {
        return isAnimate;
    }

    public void setAnimate(boolean animate) {
        isAnimate = animate;
    }

    public BackgroundLayer getBackgroundLayer() {
        return backgroundLayer;
    }

    public class BackgroundLayer extends LoadMonitoringEntity {
        private List<EasyImg> imgList;

        private BackgroundLayer() {
        }

        /**
         * Reuses an image already built for the same path, or else builds and caches one. It may
         * be called only while the layer is loaded, because imgList is null otherwise.
         */
        public void setBackground(String path) {
            EasyImg img = null;
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).getEasyTexture().getTexturePath().equals(path)) {
                    img = imgList.get(i);
                    break;
                }
            }
            if (img == null)
                imgList.add(img = new EasyImg(new EasyTexture(path)));

            attachBackgroundImg(img);
        }

        private void attachBackgroundImg(EasyImg img) {
            // Shows only one background at a time. The others stay cached in imgList until the
            // layer unloads.
            detachChildren();
            attachChild(img);
        }

        @Override
        protected void onLoad() {
            imgList = new ArrayList<EasyImg>();
        }

        @Override
        protected void onUnload() {
            for (int i = 0; i < imgList.size(); i++) {
                imgList.get(i).unload();
            }
            imgList.clear();
            imgList = null;
        }
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    public DataHelper getDB() {
        return ZombieActivity.database;
    }

    @Override
    public void setAlpha(float pAlpha) {
        // Children get the alpha only when it changes, so repeating the same value leaves
        // children's own alpha alone.
        if (getAlpha() != pAlpha)
            for (int i = 0; i < getChildCount(); i++) {
                getChildByIndex(i).setAlpha(pAlpha);
            }
        super.setAlpha(pAlpha);
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    @Override
    public void attachChild(IEntity pEntity) throws IllegalStateException {
        // Exact class match: subclasses of EasyImg are not tracked here and are not freed by
        // onUnload.
        if (EasyImg.class.equals(pEntity.getClass()))
            unloadSpriteBatchList.add((EasyImg) pEntity);
        super.attachChild(pEntity);
    }
}
