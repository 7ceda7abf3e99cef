// Stand-in for AndEngine's PositionColorTextureCoordinatesShaderProgram: a token without OpenGL.
package org.andengine.opengl.shader;

/**
 * Holds no shader code, unlike the engine's program.
 */
public class PositionColorTextureCoordinatesShaderProgram extends ShaderProgram {

    private static final PositionColorTextureCoordinatesShaderProgram INSTANCE = new PositionColorTextureCoordinatesShaderProgram();

    public static PositionColorTextureCoordinatesShaderProgram getInstance() {
        return INSTANCE;
    }
}
