// Stand-in for AndEngine's ScaleModifier: eases the entity's scale.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, IEaseFunction.DEFAULT);
    }

    public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEaseFunction pEaseFunction) {
        super(pDuration, pFromScale, pToScale, pEaseFunction);
    }

    @Override
    protected void onSetInitialValue(IEntity pItem, float pValue) {
        onSetValue(pItem, pValue);
    }

    @Override
    protected void onSetValue(IEntity pItem, float pValue) {
        pItem.setScale(pValue);
    }
}
