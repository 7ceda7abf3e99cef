// Stand-in for AndEngine's TexturePackParseException (TexturePacker extension).
package org.andengine.util.texturepack.exception;

public class TexturePackParseException extends Exception {

    public TexturePackParseException(String pMessage, Throwable pThrowable) {
        super(pMessage, pThrowable);
    }
}
