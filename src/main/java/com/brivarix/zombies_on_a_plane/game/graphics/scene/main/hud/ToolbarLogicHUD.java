/*
 * Keeps the in-game toolbar of collected items. Each entry is a ToolbarItem holding one or more
 * items and their small textures, and it is paired by index with a button sprite in
 * itemButtonList. Adding an item merges it with every existing entry whose items share its
 * non-empty comp_type, replacing those entries with one new entry at the end. Removing an item
 * drops the whole entry that contains it. After each change updateItemDraw lays the buttons out on
 * spToolbar and rewrites MainSaveData.toolbar, and the next draw pass writes that data to the
 * database, while subclasses build each entry's button and release their own resources when an
 * entry is destroyed.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.util.ItemHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public abstract class ToolbarLogicHUD extends ToolbarGameHUD {
    /**
     * Equals ITEMS_LINE_VALUE times ITEMS_COLUMN_VALUE, 7 by 2, the cell count of the grid
     * updateItemDraw lays out.
     */
    public static final int ITEMS_VALUE = 14;
    public static final int ITEMS_LINE_VALUE = 7;
    public static final int ITEMS_COLUMN_VALUE = 2;
    public static final float DOUBLE_TAP_TIME = 0.5f;

    /**
     * Parallel to itemButtonList: the entry at index i owns the button at index i, and every add
     * and remove keeps the two lists in step.
     */
    protected List<ToolbarItem> toolbarItemList;
    protected List<MainButtonSprite> itemButtonList;
    /**
     * Set by updateItemDraw and cleared by onManagedDraw, so several changes in one frame lead to
     * a single database write.
     */
    private boolean isItemsNeedSave = false;

    /**
     * Add new item on the toolbar. The texture of the item with similar parent type will combined.
     *
     * @param item - new item.
     */
    public void addItem(ItemHelper.Item item) {
        //Берем предмет который нужно создать
        createItem(item);
        updateItemDraw();
    }

    /**
     * Merges each item in turn, so later items in the list can combine with entries made by
     * earlier ones; layout and save then run once.
     */
    public void addItemList(ArrayList<ItemHelper.Item> item) {
        for (int i = 0; i < item.size(); i++) {
            createItem(item.get(i));
        }
        updateItemDraw();
    }

    /**
     * Compares by type with equals and looks inside merged entries too, so an item counts as
     * present even when it is combined with others.
     */
    public boolean isHadItem(ItemHelper.Item item) {
        for (int i = 0; i < toolbarItemList.size(); i++) {
            for (int j = 0; j < toolbarItemList.get(i).item.length; j++) {
                if (toolbarItemList.get(i).item[j].type.equals(item.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one entry from the new item plus every item of existing entries with the same
     * non-empty comp_type. Example: entries A and B with comp_type k plus a new item C with k give
     * one entry [C, A, B] with itemsValue 3, appended last, and A and B are destroyed. An item
     * with an empty comp_type never matches, because entries with an empty parent are skipped, so
     * it gets its own entry. Does not refresh the layout; callers run updateItemDraw.
     */
    private void createItem(ItemHelper.Item item) {
        //Создаем временный список, в который будем складывать предметы с таким же парентом
        List<ItemHelper.Item> activeItem = new ArrayList<>();
        //Пихаем начальный предмет
        activeItem.add(item);
        //Список топ предметов которые надо будет удалить
        List<ToolbarItem> oldItemList = new ArrayList<>();
        //Находим все предметы с таким же парентом
        for (int i = 0; i < toolbarItemList.size(); i++) {
            for (int j = 0; j < toolbarItemList.get(i).item.length; j++) {
                if (!toolbarItemList.get(i).item[j].comp_type.equals("")) {
                    //Если парент не пустота и совпадет с нашим
                    if (toolbarItemList.get(i).item[j].comp_type.equals(item.comp_type)) {
                        //Если нашелся такой парент, значит надо добавить его предмет в список и удалить этот топ-предмет.
                        activeItem.add(toolbarItemList.get(i).item[j]);
                        // An entry with several matching items is listed once, so it is destroyed
                        // only once.
                        if (oldItemList.indexOf(toolbarItemList.get(i)) == -1)
                            oldItemList.add(toolbarItemList.get(i));
                    }
                }
            }
        }
        //Отправляем в массив пути уменьшенных текстур
        String[] paths = new String[activeItem.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = activeItem.get(i).path80;
        }
        EasyTexture[] easyTextures = new EasyTexture[paths.length];
        for (int i = 0; i < easyTextures.length; i++) {
            // Each item's path80 image is loaded as a 128 by 128 texture; destroyToolbarItem or
            // onUnload unloads it.
            easyTextures[i] = new EasyTexture(paths[i], 128, 128);
            easyTextures[i].load();
        }
        ItemHelper.Item items[] = new ItemHelper.Item[activeItem.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = activeItem.get(i);
        }
        ToolbarItem toolbarItem = new ToolbarItem(easyTextures, items);
        toolbarItem.itemsValue = activeItem.size();
        MainButtonSprite button = loadButtonItem(toolbarItem);
        // Appending leaves the indices of the old entries unchanged, so the removals below still
        // find their paired buttons.
        toolbarItemList.add(toolbarItem);
        itemButtonList.add(button);

        //Удаляем все старые топ-предметы с данным парентом
        for (int i = 0; i < oldItemList.size(); i++) {
            destroyToolbarItem(oldItemList.get(i));
        }
    }

    /**
     * Removes the whole entry holding the item, together with any items merged into it, then lays
     * out and saves, and clears the game HUD's item-on-hand slot.
     */
    public void removeItem(ItemHelper.Item item) {
        destroyItem(item);
        updateItemDraw();
        ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().clearItemOnHandSlot();
    }

    /**
     * Returns after the first entry it finds, so at most one entry is removed per call.
     */
    private void destroyItem(ItemHelper.Item item) {
        //Удаляем топ-предмет, содержащий данный предмет
        for (int i = 0; i < toolbarItemList.size(); i++) {
            for (int j = 0; j < toolbarItemList.get(i).item.length; j++) {
                ToolbarItem toolbarItem = toolbarItemList.get(i);
                if (toolbarItem.item[j].type == item.type) {
                    destroyToolbarItem(toolbarItem);
                    return;
                }
            }
        }
    }

    private void destroyToolbarItem(ToolbarItem toolbarItem) {
        // The button is looked up by the entry's index before either list changes; removing the
        // entry first would lose the pairing.
        MainButtonSprite button = itemButtonList.get(toolbarItemList.indexOf(toolbarItem));
        // The subclass hook runs while the entry is still in both lists.
        onToolbarItemDestroyed(toolbarItem);
        toolbarItemList.remove(toolbarItem);
        itemButtonList.remove(button);
        for (int z = 0; z < toolbarItem.easyTexture.length; z++) {
            toolbarItem.easyTexture[z].unload();
        }
        spToolbar.detachChild(button);
        unregisterTouchArea(button);
    }

    /**
     * Instead these method you can destroy your resources.
     *
     * @param toolbarItem - destroyed item, now don't control touch event.
     */
    protected abstract void onToolbarItemDestroyed(ToolbarItem toolbarItem);

    protected abstract MainButtonSprite loadButtonItem(ToolbarItem toolbarItem);

    protected void updateItemDraw() {
        // Cell size: the toolbar width less 10, split into 7 columns, and its height less 15,
        // split into 2 rows; the +5 and +10 offsets below place the grid inside those margins.
        float touchShapeWidth = (spToolbar.getWidth() - 10) / ITEMS_LINE_VALUE;
        float touchShapeHeight = (spToolbar.getHeight() - 15) / ITEMS_COLUMN_VALUE;

        // The toolbar's own touch area is taken out and registered again at the end, so it comes
        // after all the buttons in the touch area list.
        unregisterTouchArea(spToolbar);
        // The save array is rebuilt from scratch, with each item of each entry written in order,
        // so a merged entry fills several slots.
        MainSaveData.clearToolbar();

        int iter = 0;
        for (int i = 0; i < itemButtonList.size(); i++) {
            MainButtonSprite buttonSprite = itemButtonList.get(i);
            buttonSprite.setScale(0.75f);
            // Each button is detached and unregistered before it is attached and registered again,
            // so buttons that were already placed are not added twice.
            spToolbar.detachChild(buttonSprite);
            unregisterTouchArea(buttonSprite);
            // Row and column come from the index: button 9 gives y = 1 and x = 9 - 7 = 2, placed
            // at 2 * cellWidth + 5, cellHeight + 10.
            int y = i / ITEMS_LINE_VALUE;
            int x = i - (y * ITEMS_LINE_VALUE);
            buttonSprite.setPosition(x * touchShapeWidth + 5, y * touchShapeHeight + 10);
            spToolbar.attachChild(buttonSprite);
            registerTouchArea(buttonSprite);
            for (int j = 0; j < toolbarItemList.get(i).item.length; j++) {
                MainSaveData.toolbar[iter] = toolbarItemList.get(i).item[j].type;
                iter++;
            }
        }

        isItemsNeedSave = true;
        registerTouchArea(spToolbar);
    }

    public List<ToolbarItem> getToolbarItemList() {
        return toolbarItemList;
    }

    @Override
    public boolean isTouchActionNow() {
        boolean isAction = false;
        for (int i = 0; i < itemButtonList.size(); i++) {
            // Once any button reports an action, isAction stays true for the rest of the loop, so
            // the result is true if any button is mid-action.
            if (isAction || itemButtonList.get(i).isTouchActionNow()) {
                isAction = true;
            } else {
                isAction = false;
            }
        }
        return super.isTouchActionNow() || isAction;
    }

    @Override
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        super.onManagedDraw(pGLState, pCamera);
        // The database write runs on the draw pass after a change, not inside updateItemDraw.
        if (isItemsNeedSave) {
            isItemsNeedSave = false;
            MainSaveData.updateDatabaseFromData(ZombieActivity.database);
        }
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        // Both lists are created here, so methods that touch them need onLoad to have run first.
        toolbarItemList = new ArrayList<>();
        itemButtonList = new ArrayList<>();
    }

    @Override
    protected void onUnload() {
        super.onUnload();
        // Unloads the textures of entries still on the toolbar; destroyed entries already unloaded
        // theirs.
        for (int i = 0; i < toolbarItemList.size(); i++) {
            for (int z = 0; z < toolbarItemList.get(i).easyTexture.length; z++) {
                toolbarItemList.get(i).easyTexture[z].unload();
            }
        }
        toolbarItemList.clear();
        // After unload the lists are null until onLoad runs again.
        toolbarItemList = null;
        itemButtonList.clear();
        itemButtonList = null;
    }

    /**
     * Pairs an array of entries with one button; a plain holder with no behavior.
     */
    public static class ItemElements {
        public final ToolbarItem[] toolbarItem;
        public final MainButtonSprite button;

        public ItemElements(ToolbarItem[] toolbarItem, MainButtonSprite button) {
            this.toolbarItem = toolbarItem;
            this.button = button;
        }
    }

    public static class ToolbarItem {
        /**
         * Count of items combined in this entry; createItem sets it to the length of item.
         */
        public int itemsValue;
        /**
         * easyTexture[i] is the loaded texture for item[i].
         */
        public final EasyTexture[] easyTexture;
        public final ItemHelper.Item[] item;

        public ToolbarItem(EasyTexture[] easyTexture, ItemHelper.Item[] item) {
            this.easyTexture = easyTexture;
            this.item = item;
        }
    }
}
