// Stand-in for AndEngine's SpriteBatch: an entity that draws regions of one texture (nothing is drawn here).
package org.andengine.entity.sprite.batch;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.batch.vbo.ISpriteBatchVertexBufferObject;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Shape {

    protected final ITexture mTexture;
    protected final int mCapacity;

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    /**
     * pDrawType and pShaderProgram are ignored here and in every constructor that takes them; the
     * engine's batch uses both.
     */
    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager, ShaderProgram pShaderProgram) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType,
            ShaderProgram pShaderProgram) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    /**
     * The given vertex buffer is dropped, as below; the engine's batch draws from it.
     */
    public SpriteBatch(ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
        this(0, 0, pTexture, pCapacity, (VertexBufferObjectManager) null);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
            ShaderProgram pShaderProgram) {
        this(0, 0, pTexture, pCapacity, (VertexBufferObjectManager) null);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, PositionColorTextureCoordinatesShaderProgram.getInstance());
        mTexture = pTexture;
        mCapacity = pCapacity;
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager,
            DrawType pDrawType) {
        this(pX, pY, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager,
            DrawType pDrawType, ShaderProgram pShaderProgram) {
        this(pX, pY, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager,
            ShaderProgram pShaderProgram) {
        this(pX, pY, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
        this(pX, pY, pTexture, pCapacity, (VertexBufferObjectManager) null);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
            ShaderProgram pShaderProgram) {
        this(pX, pY, pTexture, pCapacity, (VertexBufferObjectManager) null);
    }

    public ITexture getTexture() {
        return mTexture;
    }

    /**
     * Records and checks nothing; the engine's batch throws on a region of another texture or on a
     * full batch.
     */
    public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight,
            float pRed, float pGreen, float pBlue, float pAlpha) {
    }

    /**
     * Empty; the engine uploads the recorded sprites here.
     */
    public void submit() {
    }
}
