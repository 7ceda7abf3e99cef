// Stand-in for AndEngine's Scene (backgrounds are not drawn here): an entity that never records a parent (so it may be attached as a child more
// than once, and detachSelf leaves it where it is), with its own list of touch areas. A touch goes first to the
// area bound to its pointer, then to the registered areas in registration order; the first that takes it wins.
package org.andengine.entity.scene;

import android.util.SparseArray;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
    private boolean mBindOnActionDown;
    private boolean mBindOnActionMove;

    @Override
    public void setParent(IEntity pParent) {
    }

    public void setBackground(IBackground pBackground) {
    }

    public void setBackgroundEnabled(boolean pEnabled) {
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        if (mBindOnActionDown && !pEnabled) {
            mTouchAreaBindings.clear();
        }
        mBindOnActionDown = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        if (mBindOnActionMove && !pEnabled) {
            mTouchAreaBindings.clear();
        }
        mBindOnActionMove = pEnabled;
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        int pointer = pSceneTouchEvent.getPointerID();
        if (!pSceneTouchEvent.isActionDown()) {
            ITouchArea bound = mTouchAreaBindings.get(pointer);
            if (bound != null) {
                if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                    mTouchAreaBindings.remove(pointer);
                }
                if (touchArea(bound, pSceneTouchEvent, x, y)) {
                    return true;
                }
            }
        }
        for (ITouchArea area : new ArrayList<ITouchArea>(mTouchAreas)) {
            if (area.contains(x, y) && touchArea(area, pSceneTouchEvent, x, y)) {
                if ((mBindOnActionDown && pSceneTouchEvent.isActionDown())
                        || (mBindOnActionMove && pSceneTouchEvent.isActionMove())) {
                    mTouchAreaBindings.put(pointer, area);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean touchArea(ITouchArea pArea, TouchEvent pSceneTouchEvent, float pX, float pY) {
        float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
        return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
