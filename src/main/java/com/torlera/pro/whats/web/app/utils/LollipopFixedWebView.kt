/*
 * Makes WebView act as a nested scrolling child. Each touch event is copied and shifted by the
 * distance a scrolling parent has moved the view, then handed to WebView. Vertical movement is
 * offered to the parent both before and after WebView handles it. A NestedScrollingChildHelper
 * keeps the parent link: a down event opens it and an up or cancel closes it.
 */
package com.torlera.pro.whats.web.app.utils

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChildHelper

class LollipopFixedWebView : WebView {

    companion object {
        fun getFixedContext(context: Context): Context =
            context.createConfigurationContext(Configuration())
    }

    private val mChildHelper = NestedScrollingChildHelper(this)
    private var mLastMotionY = 0
    /**
     * Despite its name, this is an accumulated vertical offset in pixels, not a flag. It is the
     * total distance the parent has shifted this view during the current gesture, reset to 0 on
     * each down and added to every event's y.
     */
    private var mIsBeingDragged = 0
    /**
     * Output array for dispatchNestedPreScroll; index 1 receives the pixels of dy the parent
     * consumed.
     */
    private val mScrollConsumed = IntArray(2)


    /**
     * Receives how far this view moved in its window during a dispatch; index 1 is read after both
     * dispatches.
     */
    private val mScrollOffset = IntArray(2)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(getFixedContext(context), attrs, defStyleAttr) {
        // The helper dispatches nothing while disabled. This goes through the overridden setter to
        // mChildHelper.
        this.isNestedScrollingEnabled = true
    }

    constructor(context: Context) : this(getFixedContext(context), null)
    constructor(context: Context, attrs: AttributeSet?) : this(getFixedContext(context), attrs, android.R.attr.webViewStyle)

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Works on a copy so the offsetLocation calls do not alter the caller's event.
        val ev = MotionEvent.obtain(motionEvent)
        val action = ev.actionMasked
        if (action == 0) {
            this.mIsBeingDragged = 0
        }

        val eventY = ev.y.toInt()
        ev.offsetLocation(0.0f, this.mIsBeingDragged.toFloat())
        when (action) {
            0 -> {
                val result = super.onTouchEvent(ev)
                this.mLastMotionY = eventY
                // 2 is SCROLL_AXIS_VERTICAL.
                this.startNestedScroll(2)
                return result
            }

            2 -> {
                // Positive when the finger moves up. Example: last y 500 and now 480 gives deltaY
                // 20. If the parent consumes 8 and shifts the view by -8, deltaY becomes 12,
                // mLastMotionY 488 and the accumulated offset -8.
                var deltaY = this.mLastMotionY - eventY
                var consumedY: Int
                if (this.dispatchNestedPreScroll(0, deltaY, this.mScrollConsumed, this.mScrollOffset)) {
                    deltaY -= this.mScrollConsumed[1]

                    this.mLastMotionY = eventY - this.mScrollOffset[1]
                    ev.offsetLocation(0.0f, (-this.mScrollOffset[1]).toFloat())
                    consumedY = this.mIsBeingDragged
                    this.mIsBeingDragged = consumedY + this.mScrollOffset[1]
                }

                val result = super.onTouchEvent(ev)
                // The remaining deltaY goes to the parent as unconsumed. If the parent moves the
                // view, the event, the offset and mLastMotionY all shift by the same amount.
                if (this.dispatchNestedScroll(0, this.mScrollOffset[1], 0, deltaY, this.mScrollOffset)) {
                    ev.offsetLocation(0.0f, this.mScrollOffset[1].toFloat())

                    consumedY = this.mIsBeingDragged
                    this.mIsBeingDragged = consumedY + this.mScrollOffset[1]
                    this.mLastMotionY -= this.mScrollOffset[1]
                }

                return result
            }

            // 1 is up and 3 is cancel; both end the gesture.
            1, 3 -> {
                val result = super.onTouchEvent(ev)
                this.stopNestedScroll()
                return result
            }

            else -> return false
        }
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        this.mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        this.mChildHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        this.mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean =
        this.mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun hasNestedScrollingParent(): Boolean = this.mChildHelper.hasNestedScrollingParent()
    override fun isNestedScrollingEnabled(): Boolean = this.mChildHelper.isNestedScrollingEnabled

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        this.mChildHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean = this.mChildHelper.startNestedScroll(axes)
    override fun stopNestedScroll() {
        this.mChildHelper.stopNestedScroll()
    }
}
