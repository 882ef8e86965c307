/*
 * Draws an animated arc spinner with an optional arrowhead, driven by one repeating ValueAnimator
 * whose update and lifecycle listeners are built with this drawable and its Ring. start() copies
 * the current trims and rotation into the Ring's starting fields. If an arc is visible, it runs a
 * 666 ms restart pass; otherwise it zeroes the fields and runs 1332 ms cycles. applyProgress
 * writes startTrim, endTrim and the ring rotation as fractions of a turn, plus the drawable
 * rotation in degrees, and draw() turns these into angles. stop() cancels the animator and zeroes
 * the same fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Shared easing curve for growing and trimming the arc in applyProgress.
     */
    public static final EasingInterpolator materialInterpolator = new EasingInterpolator(1);
    /**
     * One-entry default palette, so the next-colour lookup wraps back to the same colour.
     */
    public static final int[] defaultColors = {-16777216};
    public final Resources resources;
    public final ValueAnimator animator;
    /**
     * Whole-drawable rotation in degrees, applied around the centre of the bounds in draw().
     */
    public float rotation;
    /**
     * Offset in cycles added to the frame fraction; each unit adds 216 degrees of drawable
     * rotation.
     */
    public float groupRotation;
    /**
     * Set by start() when an arc is visible; it selects the shrinking branch of applyProgress.
     */
    public boolean isRestarting;
    public final Ring ring;

    public CircularProgressDrawable(Context context) {
        // Fails fast with NullPointerException on a null context.
        context.getClass();
        this.resources = context.getResources();
        Ring ringState = new Ring();
        this.ring = ringState;
        ringState.colors = defaultColors;
        ringState.setColorIndex(0);
        ringState.strokeWidth = 2.5f;
        ringState.strokePaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.addUpdateListener(new RingUpdateListener(this, ringState));
        // -1 is ValueAnimator.INFINITE and 1 is RESTART, so each cycle runs again from 0.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(1);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.addListener(new RingAnimatorListener(this, ringState));
        this.animator = valueAnimator;
    }

    // Blends toward the next color during the last quarter of the cycle.
    public static void interpolateColor(float interpolatedTime, Ring ringState) {
        float adjustedTime;
        if (interpolatedTime > 0.75f) {
            // Remaps 0.75 to 1 onto 0 to 1; for example 0.875 gives 0.5, halfway between the two
            // colours.
            adjustedTime = (interpolatedTime - 0.75f) / 0.25f;
            int[] colors = ringState.colors;
            int index = ringState.colorIndex;
            int startColor = colors[index];
            // Wraps to the first colour after the last one; with a one-colour palette, start and
            // end are the same.
            int endColor = colors[(index + 1) % colors.length];
            // Each channel is blended on its own, so a carry from one channel cannot spill into
            // the next.
            int startAlpha = (startColor >> 24) & 255;
            int startRed = (startColor >> 16) & 255;
            int startGreen = (startColor >> 8) & 255;
            int startBlue = startColor & 255;
            int endAlpha = (endColor >> 24) & 255;
            int endRed = (endColor >> 16) & 255;
            int endGreen = (endColor >> 8) & 255;
            int endBlue = endColor & 255;
            int alpha = startAlpha + ((int) ((endAlpha - startAlpha) * adjustedTime));
            int red = startRed + ((int) ((endRed - startRed) * adjustedTime));
            int green = startGreen + ((int) ((endGreen - startGreen) * adjustedTime));
            int blue = startBlue + ((int) ((endBlue - startBlue) * adjustedTime));
            ringState.currentColor = alpha << 24 | red << 16 | green << 8 | blue;
            return;
        }
        ringState.currentColor = ringState.colors[ringState.colorIndex];
    }

    // While restarting, shrinks the arc toward its end; otherwise grows the arc
    // in the first half of the cycle and trims it in the second half.
    public final void applyProgress(float interpolatedTime, Ring ringState, boolean lastFrame) {
        if (!this.isRestarting) {
            if (interpolatedTime == 1.0f && !lastFrame) {
                return;
            }
            float startingRotation = ringState.startingRotation;
            float startTrim = ringState.startingStartTrim;
            EasingInterpolator interpolator = materialInterpolator;
            float endTrim;
            if (interpolatedTime < 0.5f) {
                // The arc length is the easing output times 0.79 plus a 0.01 minimum, measured
                // from the fixed start; at fraction 0.25 the easing input is 0.5.
                endTrim = interpolator.getInterpolation(interpolatedTime / 0.5f) * 0.79f + 0.01f + startTrim;
            } else {
                endTrim = startTrim + 0.79f;
                // In the second half the end holds at startTrim + 0.79 while the start catches up;
                // the length is (1 - easing) * 0.79 + 0.01.
                startTrim = endTrim - ((1.0f - interpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f)) * 0.79f + 0.01f);
            }
            // Adds 0.21 of a turn per cycle (0.20999998 is its float form); this plus the 0.79
            // trim span sums to one turn.
            float currentRotation = 0.20999998f * interpolatedTime + startingRotation;
            // For example, fraction 0.5 with groupRotation 0 gives 108 degrees.
            float groupRotationAngle = (interpolatedTime + this.groupRotation) * 216.0f;
            ringState.startTrim = startTrim;
            ringState.endTrim = endTrim;
            ringState.rotation = currentRotation;
            this.rotation = groupRotationAngle;
            return;
        }
        interpolateColor(interpolatedTime, ringState);
        // Rounds up to the next whole turn; for example a starting rotation of 0.5 gives
        // floor(0.625) + 1 = 1.
        float targetRotation = (float) (Math.floor(ringState.startingRotation / 0.8f) + 1.0d);
        float startingStartTrim = ringState.startingStartTrim;
        float startingEndTrim = ringState.startingEndTrim;
        // startTrim moves linearly from its snapshot to 0.01 short of the fixed end, leaving a
        // 0.01 sliver at fraction 1.
        ringState.startTrim = ((startingEndTrim - 0.01f) - startingStartTrim) * interpolatedTime + startingStartTrim;
        ringState.endTrim = startingEndTrim;
        float startingRotation = ringState.startingRotation;
        ringState.rotation = InterpolationMath.mix(targetRotation, startingRotation, interpolatedTime, startingRotation);
    }

    /**
     * Inputs are in dp and are scaled by display density; the arrow sizes are truncated to whole
     * pixels, so 12 dp at density 1.5 gives 18.
     */
    public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        float density = this.resources.getDisplayMetrics().density;
        float scaledStrokeWidth = strokeWidth * density;
        Ring ringState = this.ring;
        ringState.strokeWidth = scaledStrokeWidth;
        ringState.strokePaint.setStrokeWidth(scaledStrokeWidth);
        ringState.centerRadius = centerRadius * density;
        ringState.setColorIndex(0);
        ringState.arrowWidth = (int) (arrowWidth * density);
        ringState.arrowHeight = (int) (arrowHeight * density);
    }

    public final void setSizeType(int i) {
        // Type 0 selects the larger preset; any other value selects the smaller one.
        if (i == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Ring ringState;
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        Paint arrowPaint = this.ring.strokePaint;
        RectF oval = this.ring.tempBounds;
        float centerRadius = this.ring.centerRadius;
        float radius = (this.ring.strokeWidth / 2.0f) + centerRadius;
        // Without an explicit radius, the ring fits the shorter side of the bounds, minus the
        // larger of half the scaled arrow width and half the stroke. For example, with 48 px
        // bounds, a 2.5 stroke, arrowWidth 10 and arrowScale 1, the radius is 24 - 5 = 19.
        if (centerRadius <= 0.0f) {
            radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
            float max = Math.max((this.ring.arrowWidth * this.ring.arrowScale) / 2.0f, this.ring.strokeWidth / 2.0f);
            radius -= max;
        }
        oval.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        float startTrim = this.ring.startTrim;
        // Trims and rotation are fractions of a turn. For example, startTrim 0.1, endTrim 0.3 and
        // rotation 0.05 give a start of 54 degrees and a sweep of 72.
        float startAngle = (startTrim + this.ring.rotation) * 360.0f;
        float sweepAngle = ((this.ring.endTrim + this.ring.rotation) * 360.0f) - startAngle;
        arrowPaint.setColor(this.ring.currentColor);
        arrowPaint.setAlpha(this.ring.alpha);
        float inset = this.ring.strokeWidth / 2.0f;
        // The background circle is drawn half a stroke inside the arc's oval; the inset is undone
        // before drawArc uses the original oval.
        oval.inset(inset, inset);
        canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2.0f, this.ring.circlePaint);
        oval.inset(-inset, -inset);
        canvas.drawArc(oval, startAngle, sweepAngle, false, arrowPaint);
        Paint pathPaint = this.ring.fillPaint;
        if (this.ring.showArrow) {
            // The path is created on first use and reset on later frames.
            if (this.ring.arrow == null) {
                ringState = this.ring;
                ringState.arrow = new Path();
                ringState.arrow.setFillType(Path.FillType.EVEN_ODD);
            } else {
                this.ring.arrow.reset();
            }
            // The arrow is built at angle 0 on the oval's right edge, and the canvas is then
            // rotated to the arc's end angle.
            float centerX = oval.centerX() + (Math.min(oval.width(), oval.height()) / 2.0f);
            float halfArrowWidth = (this.ring.arrowWidth * this.ring.arrowScale) / 2.0f;
            this.ring.arrow.moveTo(0.0f, 0.0f);
            this.ring.arrow.lineTo(this.ring.arrowWidth * this.ring.arrowScale, 0.0f);
            Path path = this.ring.arrow;
            float width = this.ring.arrowWidth * this.ring.arrowScale / 2.0f;
            path.lineTo(width, this.ring.arrowHeight * this.ring.arrowScale);
            // Centres the triangle's base on the ring's rightmost point, shifted down by half the
            // stroke.
            this.ring.arrow.offset(centerX - halfArrowWidth, (this.ring.strokeWidth / 2.0f) + oval.centerY());
            this.ring.arrow.close();
            pathPaint.setColor(this.ring.currentColor);
            pathPaint.setAlpha(this.ring.alpha);
            // The nested save and restore keeps the arrow's rotation away from the outer restore.
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, oval.centerX(), oval.centerY());
            canvas.drawPath(this.ring.arrow, pathPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(int i) {
        this.ring.alpha = i;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Only the stroke paint receives the filter; the fill and circle paints do not.
        this.ring.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void start() {
        ValueAnimator valueAnimator = this.animator;
        // Cancelling first lets a running spinner restart from the snapshot taken next.
        valueAnimator.cancel();
        Ring ringState = this.ring;
        ringState.startingStartTrim = ringState.startTrim;
        ringState.startingEndTrim = ringState.endTrim;
        ringState.startingRotation = ringState.rotation;
        if (ringState.endTrim != ringState.startTrim) {
            this.isRestarting = true;
            valueAnimator.setDuration(666L);
            valueAnimator.start();
            return;
        }
        ringState.setColorIndex(0);
        ringState.startingStartTrim = 0.0f;
        ringState.startingEndTrim = 0.0f;
        ringState.startingRotation = 0.0f;
        ringState.startTrim = 0.0f;
        ringState.endTrim = 0.0f;
        ringState.rotation = 0.0f;
        valueAnimator.setDuration(1332L);
        valueAnimator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
        rotation = 0.0f;
        Ring ringState = this.ring;
        if (ringState.showArrow) {
            ringState.showArrow = false;
        }
        ringState.setColorIndex(0);
        ringState.startingStartTrim = 0.0f;
        ringState.startingEndTrim = 0.0f;
        ringState.startingRotation = 0.0f;
        ringState.startTrim = 0.0f;
        ringState.endTrim = 0.0f;
        ringState.rotation = 0.0f;
        invalidateSelf();
    }
}
