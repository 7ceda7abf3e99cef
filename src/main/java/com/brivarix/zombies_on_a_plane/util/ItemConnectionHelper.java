/*
 * Combines two inventory items through a fixed recipe table. If the pair matches a recipe in
 * either order, both inputs are thrown away through the game scene's manager and the result is
 * picked up.
 */
package com.brivarix.zombies_on_a_plane.util;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

public class ItemConnectionHelper {


    private static class ItemConnection {
        public final String item1;
        public final String item2;
        public final String outItem;

        private ItemConnection(final String item1, final String item2, final String outItem) {
            this.item1 = item1;
            this.item2 = item2;
            this.outItem = outItem;
        }
    }

    /**
     * Each entry is an ordered pair plus its result; onItemConnection tries both orders, so one
     * entry per pair is enough.
     */
    private static ItemConnection[] connections = {
            new ItemConnection(ItemHelper.MAGNET, ItemHelper.BELT, ItemHelper.MAGNET_BELT),
            new ItemConnection(ItemHelper.BULLET, ItemHelper.REVOLVER_NOT_LOADED, ItemHelper.REVOLVER),
    };

    //создание предмета
    public static void onItemConnection(final ItemHelper.Item firstItem, final ItemHelper.Item secondItem) {
        ItemHelper.Item item1 = firstItem;
        ItemHelper.Item item2 = secondItem;


        // Pass 0 tries the given order and pass 1 the swapped order; for example, BELT then MAGNET
        // matches only on pass 1 and yields MAGNET_BELT. A pair that matches no recipe changes
        // nothing.
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                ItemHelper.Item tempItem = item1;
                item1 = secondItem;
                item2 = tempItem;
            }

            for (int j = 0; j < connections.length; j++) {
                if (item1.type == connections[j].item1 && item2.type == connections[j].item2) {
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(connections[j].item1);
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(connections[j].item2);
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onPickUpThings(connections[j].outItem);
                    break;
                }
            }
        }
    }

}
