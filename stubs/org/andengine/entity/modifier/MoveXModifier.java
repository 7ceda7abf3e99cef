// Stand-in for AndEngine's MoveXModifier: eases the entity's x.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

    public MoveXModifier(float pDuration, float pFromX, float pToX) {
        this(pDuration, pFromX, pToX, IEaseFunction.DEFAULT);
    }

    public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pEaseFunction);
    }

    @Override
    protected void onSetInitialValue(IEntity pItem, float pValue) {
        onSetValue(pItem, pValue);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) {
        pItem.setX(pValue);
    }
}
