// Stand-in for AndEngine's IUpdateHandler: called on each update of the entity or engine it is registered on.
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float pSecondsElapsed);

    void reset();
}
