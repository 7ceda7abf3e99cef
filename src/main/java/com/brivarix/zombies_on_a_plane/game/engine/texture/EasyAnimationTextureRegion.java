package com.brivarix.zombies_on_a_plane.game.engine.texture;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * 
 * Extendable version of the class for creating animation based on several
 * textures.
 * 
 */

public class EasyAnimationTextureRegion extends EasyAnimationMain {

	private TimerHandler timer;
	private int animationFrame;
	private float duration;
	private boolean isAutoReset, isLoadProtect, isReverse;
	/**
	 * Paused until startAnimation is called.
	 */
	private boolean isPause = true;
	private Runnable runnable;
	/**
	 * Delay counter for load protection: 0 is idle, 1 and 2 count updates, 3 starts the animation.
	 */
	private int animationReadyValue;
	/**
	 * -1 means no start frame, so playback begins at the first or last frame depending on
	 * direction.
	 */
	private int startFrame;

	public EasyAnimationTextureRegion(TextureInfo... textureInfo) {
		super(textureInfo);
	}

	public EasyAnimationTextureRegion(String... paths) {
		super(paths);
	}

	/**
	 * If enabled the first frame will be shown DELAYED.
	 * 
	 * @param isLoadProtect
	 */
	public void setLoadProtect(boolean isLoadProtect) {
		this.isLoadProtect = isLoadProtect;
	}

	/**
	 * 
	 * Start animation with a specified parameters.
	 * 
	 * @param duration
	 *            - Timer duration
	 * @param autoReset
	 *            - If enabled animation restart when it's end
	 * @param reverse
	 *            - If enabled - from the end to the beginning
	 * 
	 */

	public void startAnimation(float duration, boolean autoReset,
			boolean reverse) {
		startAnimation(duration, autoReset, reverse, -1);
	}

	/**
	 * 
	 * Start animation with a specified parameters.
	 * 
	 * @param duration
	 *            - Timer duration
	 * @param autoReset
	 *            - If enabled animation restart when it's end
	 * @param reverse
	 *            - If enabled - from the end to the beginning
	 * @param startFrame
	 *            - If you set this argument, then the animation starts not from
	 *            the beginning, but from the frame that you specify
	 * 
	 */

	public void startAnimation(float duration, boolean autoReset,
			boolean reverse, int startFrame) {
		startAnimation(duration, autoReset, reverse, startFrame, null);
	}

	/**
	 * 
	 * Start animation with a specified parameters.Will launch additional action
	 * after its completion.
	 * 
	 * @param duration
	 *            - Timer duration
	 * @param autoReset
	 *            - If enabled animation restart when it's end
	 * @param reverse
	 *            - If enabled - from the end to the beginning
	 * @param onAutoPause
	 *            - Runnable to run after the end of the animation
	 */

	public void startAnimation(float duration, boolean autoReset,
			boolean reverse, Runnable onAutoPause) {
		startAnimation(duration, autoReset, reverse, -1, onAutoPause);
	}

	/**
	 * Start animation with a specified parameters.Will launch additional action
	 * after its completion.
	 * 
	 * @param duration
	 *            - Timer duration
	 * @param autoReset
	 *            - If enabled animation restart when it's end
	 * @param reverse
	 *            - If enabled - from the end to the beginning
	 * @param startFrame
	 *            - If you set this argument, then the animation starts not from
	 *            the beginning, but from the frame that you specify
	 * @param onAutoPause
	 *            - Runnable to run after the end of the animation
	 */

	public void startAnimation(float duration, boolean autoReset,
			boolean reverse, int startFrame, Runnable onAutoPause) {
		this.duration = duration;
		this.isAutoReset = autoReset;
		this.isReverse = reverse;
		this.startFrame = startFrame;
		this.runnable = onAutoPause;
		this.isPause = false;
		// With load protection, start runs on the third update after this call (see
		// onManagedUpdate).
		if (isLoadProtect)
			animationReadyValue = 1;
		else
			start();
	}

	private void start() {
		// The frame is set one step before the target because each tick moves before showing.
		// Example: startFrame 2 forward stores 1 and the first tick shows 2. An out-of-range
		// startFrame is ignored.
		if (startFrame > -1 && startFrame < textureInfo.length)
			animationFrame = isReverse ? startFrame + 1 : startFrame - 1;
		else if (!isReverse)
			animationFrame = -1;
		else
			animationFrame = textureInfo.length;
		// Drops any earlier timer, so a restart never leaves two timers running.
		if (timer != null)
			unregisterUpdateHandler(timer);
		// Repeating timer; nothing new is shown until the first tick, duration seconds after
		// start.
		timer = new TimerHandler(duration, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!isReverse)
					showNextFrame();
				else
					showPreFrame();
			}
		});
		registerUpdateHandler(timer);
	}

	/**
	 * Show a frame with a specified index<br>
	 * <br>
	 * If animation is not auto reset, then after finishing the animation she
	 * will stop on the last! frame<br>
	 * <br>
	 * If you set a frame greater than the length of the animation, the animatio
	 * will stop and one more time will called onAnimationEnd()
	 * 
	 * @param frame
	 *            - Number of frame to show.
	 */

	public void stop(int frame) {
		// Leaving the range calls onAnimationEnd every time; without auto reset it also pauses and
		// runs the callback.
		if (frame >= textureInfo.length || frame < 0) {
			onAnimationEnd();
			if (!isAutoReset)
				onAutoPause();
		}
		// Without auto reset an out-of-range frame changes nothing, so the last shown frame stays.
		// With auto reset it wraps to an end: length 4 and frame 4 gives 0, and -1 gives 3.
		if (frame < textureInfo.length && frame >= 0 || isAutoReset) {
			animationFrame = frame;
			if (animationFrame >= textureInfo.length)
				animationFrame = 0;
			else if (animationFrame < 0)
				animationFrame = textureInfo.length - 1;
			hideAllFrame();
			showFrame(animationFrame);
		}
	}

	/**
	 * If set stop() to a value greater than the length of the animation, then
	 * one time call this method.
	 */
	protected void onAnimationEnd() {

	}

	/**
	 * One time call this method, when a value greater than the length of the
	 * animatio wee set to the stop() and if it's not auto reset.
	 */
	protected void onAutoPause() {
		pause();
		if (runnable != null)
			runnable.run();
		// Cleared so the callback runs at most once per startAnimation.
		runnable = null;
	}

	/**
	 * Pause of animation
	 */

	public void pause() {
		if (timer != null)
			unregisterUpdateHandler(timer);
		isPause = true;
	}

	/**
	 * Resume of animation
	 */

	public void resume() {
		// Before any start the timer is null, so only the flag changes.
		if (timer != null)
			registerUpdateHandler(timer);
		isPause = false;
	}

	private void showNextFrame() {
		stop(animationFrame + 1);
	}

	private void showPreFrame() {
		stop(animationFrame - 1);
	}

	/**
	 * @param frame
	 *            - Number of frame to show.
	 */
	public void showFrame(int frame) {
		// frame must be from 0 to length-1, and the animation must already be loaded.
		textureInfo[frame].spriteBatch.setVisible(true);
		textureInfo[frame].spriteBatch.setIgnoreUpdate(false);
	}

	/**
	 * Hide all frame.
	 */
	public void hideAllFrame() {
		// Requires a loaded animation, since batches exist only after onLoad.
		for (int i = 0; i < textureInfo.length; i++) {
			textureInfo[i].spriteBatch.setVisible(false);
			textureInfo[i].spriteBatch.setIgnoreUpdate(true);
		}
	}

	/**
	 * @return Current animation frame.
	 */
	public int getAnimationState() {
		// Can be -1 or the frame count before the first tick.
		return animationFrame;
	}

	public boolean isReverse() {
		return isReverse;
	}

	public boolean isAutoReset() {
		return isAutoReset;
	}

	public boolean isPause() {
		return isPause;
	}

	@Override
	protected void onLoad() {
		// Every frame is hidden after loading, so nothing shows until a tick or a showFrame call.
		super.onLoad();
		hideAllFrame();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Counts two updates and starts on the third, e.g. 1 to 2, 2 to 3, then start and reset to
		// 0.
		if (animationReadyValue > 0 && animationReadyValue < 3)
			animationReadyValue++;
		else if (animationReadyValue == 3) {
			animationReadyValue = 0;
			start();
		}
	}
}
