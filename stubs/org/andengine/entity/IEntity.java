// Stand-in for AndEngine's IEntity (AndEngine is not served by any registry): the members the game and the
// stand-in's modifiers reach through this type. Entity is its only implementation.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {

    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    void setRotation(float pRotation);

    void setScale(float pScale);

    void setAlpha(float pAlpha);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    boolean detachSelf();
}
