/*
 * Thin wrapper over AndEngine's SpriteBatch with one constructor for each superclass overload.
 * Overloads that get no ISpriteBatchVertexBufferObject pass ZombieActivity.mainActivity's vertex
 * buffer object manager in its place, so callers never supply one. Overloads that do get one
 * forward it unchanged. Every other argument is forwarded as given.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.entity.sprite.batch.vbo.ISpriteBatchVertexBufferObject;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.DrawType;

public class SpriteBatch extends org.andengine.entity.sprite.batch.SpriteBatch {

	/**
	 * pCapacity is the most sprites the batch can hold between submits.
	 */
	public SpriteBatch(ITexture pTexture, int pCapacity) {
		super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager());
	}

	/**
	 * Passes the caller's buffer object straight through, and no manager is used in this overload.
	 */
	public SpriteBatch(ITexture pTexture, int pCapacity,
			ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
		super(pTexture, pCapacity, pSpriteBatchVertexBufferObject);
	}

	/**
	 * pDrawType is the usage hint for the vertex buffer, such as STATIC for batches drawn once or
	 * DYNAMIC for ones redrawn often.
	 */
	public SpriteBatch(ITexture pTexture, int pCapacity, DrawType pDrawType) {
		super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType);
	}

	/**
	 * Draws with the given shader program instead of the default one.
	 */
	public SpriteBatch(ITexture pTexture, int pCapacity,
			ShaderProgram pShaderProgram) {
		super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pShaderProgram);
	}

	public SpriteBatch(ITexture pTexture, int pCapacity,
			ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
			ShaderProgram pShaderProgram) {
		super(pTexture, pCapacity, pSpriteBatchVertexBufferObject, pShaderProgram);
	}

	/**
	 * Same as the two-argument form, but places the batch at (pX, pY).
	 */
	public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity) {
		super(pX, pY, pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager());
	}

	public SpriteBatch(ITexture pTexture, int pCapacity, DrawType pDrawType,
			ShaderProgram pShaderProgram) {
		super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType,
				pShaderProgram);
	}

	public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity,
			ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
		super(pX, pY, pTexture, pCapacity, pSpriteBatchVertexBufferObject);
	}

	public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity,
			DrawType pDrawType) {
		super(pX, pY, pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType);
	}

	public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity,
			ShaderProgram pShaderProgram) {
		super(pX, pY, pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(),
				pShaderProgram);
	}

	public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity,
			ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
			ShaderProgram pShaderProgram) {
		super(pX, pY, pTexture, pCapacity, pSpriteBatchVertexBufferObject,
				pShaderProgram);
	}

	public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity,
			DrawType pDrawType, ShaderProgram pShaderProgram) {
		super(pX, pY, pTexture, pCapacity,
				ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType, pShaderProgram);
	}

}
