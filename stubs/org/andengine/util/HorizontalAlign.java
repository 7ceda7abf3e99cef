// Stand-in for AndEngine's HorizontalAlign: how a Text lines up (layout only).
package org.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
