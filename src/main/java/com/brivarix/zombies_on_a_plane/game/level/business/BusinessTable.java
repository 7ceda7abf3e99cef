/*
 * Shows a table scene with three collectible items: card, power and napkin. Each is passed to
 * createThing with its image, an event key and an item name, the same pattern the other scenes use
 * for pickups. The back button leads to "room".
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;

public class BusinessTable extends AbstractGameLocation {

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
    protected void onLoadLevel() {
        getBackgroundLayer().setBackground("scenes/business/table.jpg");

        // The event key and the item name are given as a pair; BusinessSitting reads keys of this
        // form with isEvent to hide items already taken.
        createThing(new EasyImg(new EasyTexture("scenes/business/things/table_card.png", 64, 64),
                290f, 180f), "|business|-get_card", "card");

        createThing(new EasyImg(new EasyTexture("scenes/business/things/table_power.png", 256, 256),
                132f, 159f), "|business|-get_power", "power"
        );

        createThing(new EasyImg(new EasyTexture("scenes/business/things/table_napkin.png", 128, 128),
                545f, 199f), "|business|-get_napkin", "napkin");
    }

    @Override
    protected void onUnloadLevel() {

    }
}
