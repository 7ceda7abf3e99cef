/*
 * Shows a panel held by four screws, each removed only while "screwdriver_2" is the current item.
 * A press saves that screw's event and starts a shared rotation, which spins the screw three turns
 * in 1 s; the rotation then chains a 0.5 s fade on the same sprite, after which the sprite is
 * detached and checkScrewClear runs. Once all four screw events are saved, a large touch region is
 * registered, and pressing it saves "|pilot|-shift_open" and shows the open panel with a battery.
 * Because the two modifiers are single shared instances guarded by isAnimate, only one screw can
 * animate at a time.
 */
package com.brivarix.zombies_on_a_plane.game.level.pilot;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class PilotShift extends AbstractGameLocation {

    /**
     * Set when the rotation starts and cleared when the fade ends. Every screw press checks it, so
     * a shared modifier is never reset while it is still running on another screw.
     */
    private boolean isAnimate;
    private Sprite screw1;
    private Sprite screw2;
    private Sprite screw3;
    private Sprite screw4;
    /**
     * Reset and reused for each screw. On finish it starts alphaModifier on the same sprite, so
     * each removal is rotation followed by fade.
     */
    private RotationModifier rotationModifier;
    private AlphaModifier alphaModifier;

    /*============================================
     *      Locations
     * ============================================
     */

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("pilot_left");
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

    /*============================================
     *      Things
     * ============================================
     */

    private void loadOpen() {
        // Replaces the closed background, so on a load with the panel open none of the screw setup
        // runs.
        getBackgroundLayer().setBackground("scenes/pilot/shift_open.jpg");

        createThing(new EasyImg(
                new EasyTexture("scenes/pilot/things/shift_battery.png", 128, 128),
                228, 181
        ), "|pilot|-get_battery", "battery");
    }

    /*============================================
     *      Screw drivers
     * ============================================
     */

    private void detachEntityOnThread(final IEntity en) {
        // The detach is posted to the update thread instead of being done inside the modifier's
        // own finish callback, which is where this is called from.
        ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                en.detachSelf();
            }
        });
    }

    /**
     * Runs on load and after every fade. Screw events are saved at press time and presses are
     * blocked during animation, so only the fade after the fourth screw, or a load with all four
     * already saved, passes this test. Either way the region is registered once.
     */
    private void checkScrewClear() {
        if (getDB().isEvent("|pilot|-shift_del_screw_1") && getDB().isEvent("|pilot|-shift_del_screw_2")
                && getDB().isEvent("|pilot|-shift_del_screw_3") && getDB().isEvent("|pilot|-shift_del_screw_4")) {
            ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    registerTouchArea(new EasyTouchShape(0, 0, 600, 300) {
                        @Override
                        protected void onButtonPress() {
                            // The region removes itself on its first press so the open sequence
                            // cannot repeat.
                            unregisterTouchArea(this);
                            getDB().setEvent("|pilot|-shift_open");
                            // The location manager is told through onThrownItem that
                            // "screwdriver_2" is done, once the panel is opened.
                            locationManager.onThrownItem("screwdriver_2");
                            loadOpen();
                            super.onButtonPress();
                        }
                    });
                }
            });

        }
    }

    /*============================================
     *      Load Level
     * ============================================
     */

    @Override
    protected void onLoadLevel() {
        if (getDB().isEvent("|pilot|-shift_open")) {
            loadOpen();
        } else {
            getBackgroundLayer().setBackground("scenes/pilot/shift.jpg");
            // Covers a return visit where all four screws were removed earlier but the panel was
            // never pressed; in that case no screws are attached below.
            checkScrewClear();

            // Turns from 0 to -1080 degrees over 1 s with cubic easing, which is three full turns,
            // before handing the sprite to the fade.
            rotationModifier = new RotationModifier(1, 0, -1080, EaseCubicInOut.getInstance()) {
                @Override
                protected void onModifierStarted(IEntity pItem) {
                    isAnimate = true;
                    super.onModifierStarted(pItem);
                }

                @Override
                protected void onModifierFinished(IEntity pItem) {
                    // The same sprite pItem receives the fade, and reset lets the one shared
                    // instance be reused for each screw.
                    super.onModifierFinished(pItem);
                    alphaModifier.reset();
                    pItem.registerEntityModifier(alphaModifier);
                }
            };

            // Fades from alpha 1 to 0 over 0.5 s. Only its finish clears isAnimate, so the whole
            // 1.5 s sequence blocks other presses.
            alphaModifier = new AlphaModifier(0.5f, 1, 0, EaseCubicInOut.getInstance()) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    isAnimate = false;
                    detachEntityOnThread(pItem);
                    // Rechecks after each removal, so the open region appears as soon as the
                    // fourth screw has faded.
                    checkScrewClear();
                    super.onModifierFinished(pItem);
                }
            };

            // Each screw is built only if its event is unset, so screws removed on earlier visits
            // do not come back. Each one loads its own copy of the same texture.
            if (!getDB().isEvent("|pilot|-shift_del_screw_1")) {
                EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
                et.load();
                attachChild(screw1 = new Sprite(209, 98, et.getTextureRegion()));

                // The press acts only when "screwdriver_2" is selected and nothing is animating;
                // any other press just falls through to super.
                registerTouchArea(new EasyTouchShape(190, 80, 60, 60) {
                    @Override
                    protected void onButtonPress() {
                        if (locationManager.isNowItem("screwdriver_2") && !isAnimate) {
                            rotationModifier.reset();
                            screw1.registerEntityModifier(rotationModifier);
                            unregisterTouchArea(this);
                            // Saving the event at press time means leaving during the animation
                            // still counts this screw as removed on the next load.
                            getDB().setEvent("|pilot|-shift_del_screw_1");
                        }
                        super.onButtonPress();
                    }
                });
            }

            // The same flow as screw 1, for the sprite at 554, 98.
            if (!getDB().isEvent("|pilot|-shift_del_screw_2")) {
                EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
                et.load();
                attachChild(screw2 = new Sprite(554, 98, et.getTextureRegion()));

                registerTouchArea(new EasyTouchShape(535, 80, 60, 60) {
                    @Override
                    protected void onButtonPress() {
                        if (locationManager.isNowItem("screwdriver_2") && !isAnimate) {
                            rotationModifier.reset();
                            screw2.registerEntityModifier(rotationModifier);
                            unregisterTouchArea(this);
                            getDB().setEvent("|pilot|-shift_del_screw_2");
                        }
                        super.onButtonPress();
                    }
                });
            }

            // The same flow as screw 1, for the sprite at 214, 330.
            if (!getDB().isEvent("|pilot|-shift_del_screw_3")) {
                EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
                et.load();
                attachChild(screw3 = new Sprite(214, 330, et.getTextureRegion()));

                registerTouchArea(new EasyTouchShape(200, 310, 60, 60) {
                    @Override
                    protected void onButtonPress() {
                        if (locationManager.isNowItem("screwdriver_2") && !isAnimate) {
                            rotationModifier.reset();
                            screw3.registerEntityModifier(rotationModifier);
                            unregisterTouchArea(this);
                            getDB().setEvent("|pilot|-shift_del_screw_3");
                        }
                        super.onButtonPress();
                    }
                });
            }

            // The same flow as screw 1, for the sprite at 550, 335.
            if (!getDB().isEvent("|pilot|-shift_del_screw_4")) {
                EasyTexture et = new EasyTexture("scenes/baggage/things/shaft_screw.png", 32, 16);
                et.load();
                attachChild(screw4 = new Sprite(550, 335, et.getTextureRegion()));

                registerTouchArea(new EasyTouchShape(530, 315, 60, 60) {
                    @Override
                    protected void onButtonPress() {
                        if (locationManager.isNowItem("screwdriver_2") && !isAnimate) {
                            rotationModifier.reset();
                            screw4.registerEntityModifier(rotationModifier);
                            unregisterTouchArea(this);
                            getDB().setEvent("|pilot|-shift_del_screw_4");
                        }
                        super.onButtonPress();
                    }
                });
            }

        }
    }

    /*============================================
     *      Unload Level
     * ============================================
     */

    @Override
    protected void onUnloadLevel() {

    }
}
