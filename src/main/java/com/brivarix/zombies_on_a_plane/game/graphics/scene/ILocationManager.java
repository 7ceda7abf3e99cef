package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.util.ItemHelper;

public interface ILocationManager {
    /**
     * Изменить локацию
     *
     * @param location локация, на которую нужно изменить
     */
    public void onChangeLocation(String location);

    /**
     * Удалить item из инвентаря
     *
     * @param item ключ item-а
     */
    public void onThrownItem(String item);

    /**
     * Добавить item в инвентарь
     *
     * @param item ключ item-а
     */
    public void onPickUpThings(String item);

    /**
     * Есть ли у игрока item
     *
     * @param item item
     */
    public boolean isHadThing(ItemHelper.Item item);

    /**
     * Есть ли у игрока составной item
     *
     * @param item ключ item-а
     */
    public boolean isNowCompilationItem(String item);

    /**
     * AbstractGameLocation uses this as "is this item in hand right now" before running item
     * touches.
     */
    public boolean isNowItem(String value);

    public EasyTouchShape createTouchLocation(String location, float x, float y, float width, float height);
}
