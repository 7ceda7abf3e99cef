// Stand-in for AndEngine's IBackground.
package org.andengine.entity.scene.background;

public interface IBackground {
}
