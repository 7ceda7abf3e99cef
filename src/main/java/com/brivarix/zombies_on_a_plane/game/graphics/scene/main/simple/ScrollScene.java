/*
 * Base scene for horizontal swipe scrolling between levels, which subclasses define through
 * getDeltaFromNearLevelToPointDelta and follow through onScroll. The latest touch event is stored
 * and replayed through iteration on every frame, so a released touch keeps driving the auto-scroll
 * frame after frame. Each frame's raw delta passes through SmoothFunction before it reaches
 * onScroll. On release, InertiaFunction decides from speed and position whether to skip to the
 * next level or settle back, and ScrollVectorFunction then supplies that movement a step per
 * frame.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;

import org.andengine.input.touch.TouchEvent;

abstract public class ScrollScene extends VisibleMonitoringScene {

    /**
     * Last finger x, used to turn each move event into a per-frame delta.
     */
    private float preX;

    /**
     * Move and release only count after a down event, so a drag that began elsewhere is ignored.
     */
    private boolean isActionDownBeforeMove = false;
    private boolean isScroll = false;

    public static final float MAX_PERMITTED_VELOCITY = 20000f;
    public static final float RETURN_SCROLL_VELOCITY = 350f;
    public static final float AUTO_SCROLL_VELOCITY = 800f;
    public static final float SMOOTH_TIME = 0.1f;

    private TouchEvent sceneTouchEvent;

    SmoothFunction sFunc = new SmoothFunction();
    ScrollVectorFunction vectorFunc = new ScrollVectorFunction();
    InertiaFunction inFunc = new InertiaFunction();

    /**
     * Smoothed delta and speed from the last frame; the release branch reads the speed to pick
     * skip or return.
     */
    private float velocity = 0, delta = 0;

    protected void onScroll(float delta, float pSecondsElapsed) {
    }

    protected abstract float getDeltaFromNearLevelToPointDelta(float deltaPoint);

    public ScrollScene() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Sets up an auto-scroll to the level nearest deltaPoint, taking the pending smoothed distance
     * into account, at the fixed auto speed. That movement is only used up in the release branch
     * of iteration.
     */
    public void scrollToNearLevelPoint(float deltaPoint) {
        isActionDownBeforeMove = false;
        vectorFunc.setVector(getDeltaFromNearLevelToPointDelta(deltaPoint - sFunc.getVectorDelta()) + deltaPoint, AUTO_SCROLL_VELOCITY);
    }

    /**
     * Called each frame with the stored event, so a repeated move gives a delta of 0, because preX
     * already equals the x.
     */
    private void iteration(TouchEvent touchEvent, float pSecondsElapsed) {

        float delta = 0, nowX;

        if (touchEvent.isActionDown()) {
            isActionDownBeforeMove = true;
            preX = touchEvent.getX();
        } else if (touchEvent.isActionMove() && isActionDownBeforeMove) {

            nowX = touchEvent.getX();
            if (Math.abs(nowX - preX) / pSecondsElapsed > MAX_PERMITTED_VELOCITY) {
                // cut speed - it's fault on device
            } else {
                delta = nowX - preX;
                preX = nowX;
            }

        } else if (touchEvent.isActionUp() || touchEvent.isActionOutside() || touchEvent.isActionCancel()) {

            if (isActionDownBeforeMove) {

                float distance = Math.abs(getDeltaFromNearLevelToPointDelta(sFunc.getVectorDelta()));
                // A distance of 250 against the direction of travel: a positive speed gives -250.
                float vectorToNextLevel = -250f * (Math.abs(velocity) / velocity);

                if (inFunc.getAllowedSkip(distance, velocity)) {
                    vectorFunc.setVector(getDeltaFromNearLevelToPointDelta(vectorToNextLevel - sFunc.getVectorDelta()) + vectorToNextLevel, velocity);
                } else {
                    vectorFunc.setVector(getDeltaFromNearLevelToPointDelta(0) + sFunc.getVectorDelta(), RETURN_SCROLL_VELOCITY);
                }
            }

            // Runs on every frame while the stored event is a release, so the target set above is
            // used up a step at a time.
            delta = vectorFunc.getFollowDelta(pSecondsElapsed);
            isActionDownBeforeMove = false;
            isScroll = false;
        }

        // The raw delta is queued in the smoother, and only the part it releases this frame is
        // moved and reported.
        this.delta = sFunc.getSmoothPosition(delta, pSecondsElapsed);
        velocity = this.delta / pSecondsElapsed;

        // Under 6 units per second the content counts as at rest.
        isScroll = Math.abs(velocity) > 6;

        onScroll(this.delta, pSecondsElapsed);
    }

    public boolean isScroll() {
        return isScroll;
    }

    /**
     * Spreads each delta over several frames: the remaining distance is moved at a speed that
     * moves 30% of the way toward the input speed each frame. Example at 0.016 s per frame: a
     * delta of 10 gives a speed of 187.5 and a step of 3, leaving 7; the next frame, with no
     * input, the speed falls to 131.25 and it moves 2.1.
     */
    private class SmoothFunction {

        private final float ACCELERATION = 12000f;
        private final float VELOCITY_PERCENT = .3f;
        private final float DELTA_TO_STOP = .2f;

        private float vectorDelta = 0;
        private float velocity = 0;

        public float getVectorDelta() {
            return vectorDelta;
        }

        public float getSmoothPosition(float delta, float pSecondsElapsed) {
            vectorDelta += delta;

            final float vel = Math.abs(delta / pSecondsElapsed);
            velocity += (vel - velocity) * VELOCITY_PERCENT;

            // If one step would overshoot, or a step is 0.2 or less, everything left is moved at
            // once so the motion ends exactly.
            if (Math.abs(vectorDelta) < velocity * pSecondsElapsed || velocity * pSecondsElapsed <= DELTA_TO_STOP)
                velocity = Math.abs(vectorDelta) / pSecondsElapsed;

            float funcDelta = velocity * pSecondsElapsed;
            if (vectorDelta < 0)
                funcDelta *= -1;

            vectorDelta -= funcDelta;

            return funcDelta;
        }

        public void reset() {
            vectorDelta = 0;
            velocity = 0;
        }

    }

    /**
     * Decides whether a release should carry on to the next level. Below 100 it never skips and
     * above 1000 it always does. Between them, position and speed must balance: at speed 550 and
     * distance 100, the position share is (215 - 100) / 430 = 0.27 and the speed share is (550 -
     * 100) / 900 = 0.5, and 0.27 / 0.5 is under 1, so there is no skip.
     */
    public class InertiaFunction {

        public float shiftFromLevelCenter = 215f;
        public float maxSpeed = 1000f;
        public float minSpeed = 100f;

        public boolean getAllowedSkip(float distanceToCenterLevel, float velocity) {

            float distancePer;
            boolean result = false;

            if (velocity > 0)
                distancePer = (shiftFromLevelCenter - distanceToCenterLevel) / (shiftFromLevelCenter * 2f);
            else
                distancePer = (shiftFromLevelCenter + distanceToCenterLevel) / (shiftFromLevelCenter * 2f);

            if (Math.abs(velocity) < minSpeed) {
                result = false;
            } else if (Math.abs(velocity) > maxSpeed) {
                result = true;
            } else {
                float velocityPer = (Math.abs(velocity) - minSpeed) / (maxSpeed - minSpeed);

                if (distancePer / velocityPer >= 1)
                    result = true;
                else
                    result = false;
            }

            return result;
        }
    }

    /**
     * Moves a set distance toward zero at a fixed speed, clamping the last step so it never goes
     * past zero; each returned step has the opposite sign to the distance left. Example:
     * setVector(100, 800) at 0.016 s gives -12.8, leaving 87.2.
     */
    public class ScrollVectorFunction {

        private float deltaVector = 0f;
        private float startVelocity = 0f;

        public float getFollowDelta(float pSecondsElapsed) {
            float delta;

            if (startVelocity * pSecondsElapsed > Math.abs(deltaVector))
                startVelocity = Math.abs(deltaVector) / pSecondsElapsed;

            delta = startVelocity * pSecondsElapsed;
            if (deltaVector > 0)
                delta *= -1;

            deltaVector += delta;
            return delta;

        }

        /**
         * Only the size of the speed is kept; the direction comes from the sign of the distance.
         */
        public void setVector(float delta, float startModuleVelocity) {

            deltaVector = delta;
            startVelocity = Math.abs(startModuleVelocity);

        }

        public void reset() {
            deltaVector = 0;
            startVelocity = 0;
        }

    }

    @Override
    protected void onLoad() {
    }

    @Override
    protected void onUnload() {
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (sceneTouchEvent != null)
            iteration(sceneTouchEvent, pSecondsElapsed);
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Touch areas such as buttons get the event first; the scene also keeps it for its own
        // scrolling.
        boolean isTouched = super.onSceneTouchEvent(pSceneTouchEvent);
        sceneTouchEvent = pSceneTouchEvent;
        return isTouched;
    }
}
