package com.brivarix.zombies_on_a_plane.util;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

public class ItemConnectionHelper {


    private static class ConnectionManager {
        public final String item1;
        public final String item2;
        public final String outItem;

        private ConnectionManager(final String item1, final String item2, final String outItem) {
            this.item1 = item1;
            this.item2 = item2;
            this.outItem = outItem;
        }
    }

    private static ConnectionManager[] managers = {
            new ConnectionManager(ItemHelper.MAGNET, ItemHelper.BELT, ItemHelper.MAGNET_BELT),
            new ConnectionManager(ItemHelper.BULLET, ItemHelper.REVOLVER_NOT_LOADED, ItemHelper.REVOLVER),
    };

    //создание предмета
    public static void onItemConnection(final ItemHelper.Item firstItem, final ItemHelper.Item secondItem) {
        ItemHelper.Item item1 = firstItem;
        ItemHelper.Item item2 = secondItem;


        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                ItemHelper.Item tempItem = item1;
                item1 = secondItem;
                item2 = tempItem;
            }

            for (int j = 0; j < managers.length; j++) {
                if (item1.type == managers[j].item1 && item2.type == managers[j].item2) {
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(managers[j].item1);
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(managers[j].item2);
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onPickUpThings(managers[j].outItem);
                    break;
                }
            }
        }
    }

}
