// Stand-in for AndEngine's TextOptions: layout options of a Text (nothing is laid out here).
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {

    public TextOptions(HorizontalAlign pHorizontalAlign) {
    }
}
