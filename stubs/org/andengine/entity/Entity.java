// Stand-in for AndEngine's Entity: the entity tree (attach order, parents), updates that run modifiers, update
// handlers and children unless updates are ignored, a draw pass over visible entities, colour with alpha, and the
// local/scene transform (scale, then rotation about their centres, then position) up to the enclosing Scene.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {

    protected float mX;
    protected float mY;
    protected float mRotation;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected final Color mColor = new Color(Color.WHITE);
    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;
    protected boolean mDisposed;
    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<IEntity>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
        this(0, 0);
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setX(float pX) {
        mX = pX;
    }

    @Override
    public void setY(float pY) {
        mY = pY;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public float getScaleX() {
        return mScaleX;
    }

    @Override
    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    /**
     * Fixed at 0 in this stub, and the rotation centre below follows it; AndEngine's Entity keeps
     * separate scale and rotation centres that can be set, so a scale or rotation there need not
     * pivot on the local origin.
     */
    public float getScaleCenterX() {
        return 0;
    }

    public float getScaleCenterY() {
        return 0;
    }

    public float getRotationCenterX() {
        return getScaleCenterX();
    }

    public float getRotationCenterY() {
        return getScaleCenterY();
    }

    public void setColor(Color pColor) {
        mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mColor.set(pRed, pGreen, pBlue, mColor.getAlpha());
    }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        mColor.set(pRed, pGreen, pBlue, pAlpha);
    }

    public float getAlpha() {
        return mColor.getAlpha();
    }

    @Override
    public void setAlpha(float pAlpha) {
        mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    public boolean isDisposed() {
        return mDisposed;
    }

    public void dispose() {
        if (mDisposed) {
            throw new IllegalStateException(getClass().getSimpleName() + " already disposed");
        }
        mDisposed = true;
    }

    // ---- tree ----

    public IEntity getParent() {
        return mParent;
    }

    public void setParent(IEntity pParent) {
        mParent = pParent;
    }

    public boolean hasParent() {
        return mParent != null;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public void attachChild(IEntity pEntity) throws IllegalStateException {
        // Only an Entity can be attached here, since anything else fails this cast with a
        // ClassCastException; AndEngine's Entity attaches any IEntity.
        Entity child = (Entity) pEntity;
        if (child.hasParent()) {
            throw new IllegalStateException("pEntity already has a parent: " + child.getClass().getSimpleName());
        }
        mChildren.add(child);
        child.setParent(this);
        child.onAttached();
    }

    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        Entity child = (Entity) pEntity;
        child.setParent(null);
        child.onDetached();
        return true;
    }

    public void detachChildren() {
        while (!mChildren.isEmpty()) {
            detachChild(mChildren.get(mChildren.size() - 1));
        }
    }

    @Override
    public boolean detachSelf() {
        IEntity parent = mParent;
        return parent != null && ((Entity) parent).detachChild(this);
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    // ---- updates ----

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    public final void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        // modifiers and handlers are walked backwards over the count at the start, as the engine does: what a
        // callback adds runs from the next update, what it removes is skipped
        for (int i = mEntityModifiers.size() - 1; i >= 0; i--) {
            if (i >= mEntityModifiers.size()) {
                continue;
            }
            IEntityModifier modifier = mEntityModifiers.get(i);
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (int i = mUpdateHandlers.size() - 1; i >= 0; i--) {
            if (i < mUpdateHandlers.size()) {
                mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
            }
        }
        for (int i = 0; i < mChildren.size(); i++) {
            ((Entity) mChildren.get(i)).onUpdate(pSecondsElapsed);
        }
    }

    // ---- drawing: no OpenGL here, only the walk over visible entities ----

    public final void onDraw(GLState pGLState, Camera pCamera) {
        if (mVisible) {
            onManagedDraw(pGLState, pCamera);
        }
    }

    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        for (int i = 0; i < mChildren.size(); i++) {
            ((Entity) mChildren.get(i)).onDraw(pGLState, pCamera);
        }
    }

    // ---- coordinates ----

    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float[] point = {pX, pY};
        for (Entity entity = this; entity != null; entity = (Entity) entity.getParent()) {
            entity.localToParent(point);
        }
        return point;
    }

    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        List<Entity> chain = new ArrayList<Entity>();
        for (Entity entity = this; entity != null; entity = (Entity) entity.getParent()) {
            chain.add(0, entity);
        }
        float[] point = {pX, pY};
        for (Entity entity : chain) {
            entity.parentToLocal(point);
        }
        return point;
    }

    private void localToParent(float[] pPoint) {
        float x = getScaleCenterX() + (pPoint[0] - getScaleCenterX()) * mScaleX;
        float y = getScaleCenterY() + (pPoint[1] - getScaleCenterY()) * mScaleY;
        if (mRotation != 0) {
            double rad = Math.toRadians(mRotation);
            float dx = x - getRotationCenterX();
            float dy = y - getRotationCenterY();
            x = getRotationCenterX() + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
            y = getRotationCenterY() + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        }
        pPoint[0] = x + mX;
        pPoint[1] = y + mY;
    }

    private void parentToLocal(float[] pPoint) {
        float x = pPoint[0] - mX;
        float y = pPoint[1] - mY;
        if (mRotation != 0) {
            double rad = -Math.toRadians(mRotation);
            float dx = x - getRotationCenterX();
            float dy = y - getRotationCenterY();
            x = getRotationCenterX() + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
            y = getRotationCenterY() + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        }
        pPoint[0] = getScaleCenterX() + (x - getScaleCenterX()) / mScaleX;
        pPoint[1] = getScaleCenterY() + (y - getScaleCenterY()) / mScaleY;
    }
}
