// Stand-in for AndEngine's ISpriteBatchVertexBufferObject: only the type, for the game's SpriteBatch constructors.
package org.andengine.entity.sprite.batch.vbo;

import org.andengine.opengl.vbo.IVertexBufferObject;

public interface ISpriteBatchVertexBufferObject extends IVertexBufferObject {
}
