/*
 * Runs one of two view tasks chosen by kind. Kind 1 reads layout and content properties of a
 * native ad view and its parts, in this order: the ad view itself, its content container and Flow
 * helper looked up by id, then the media view, two text views, a button and an image. It ends with
 * bounds tests of the media view and container against the ad view, and of the image against the
 * container. Every other kind hands all six slots to InlineAdHelper.displayAd. The slots have no
 * fixed types; run casts them according to kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torlera.pro.whats.web.app.R;

import java.util.Objects;

public final class ViewCheckRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * kind comes last in the argument list but is stored first. The order of the slots must match
     * the casts in run.
     */
    public ViewCheckRunnable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // Only the ad view is used without a null check, so first must be non-null for
                // kind 1. The other five slots may each be null, and every read of them is
                // guarded.
                NativeAdView nativeAdView = (NativeAdView) this.first;
                MediaView mediaView = (MediaView) this.second;
                TextView textView = (TextView) this.third;
                TextView textView2 = (TextView) this.fourth;
                Button button = (Button) this.fifth;
                ImageView imageView = (ImageView) this.sixth;
                // Reads the ad view's visibility, measured size and four layout edges.
                nativeAdView.getVisibility();
                nativeAdView.getMeasuredWidth();
                nativeAdView.getMeasuredHeight();
                nativeAdView.getLeft();
                nativeAdView.getTop();
                nativeAdView.getRight();
                nativeAdView.getBottom();
                // Both ids are looked up inside the ad view, and findViewById gives null for an id
                // that is not in its layout.
                ViewGroup viewGroup = (ViewGroup) nativeAdView.findViewById(R.id.ad_content_container);
                Flow flow = (Flow) nativeAdView.findViewById(R.id.flow);
                // Besides size and edges, the container's child count, background, elevation,
                // alpha and vertical translation are read.
                if (viewGroup != null) {
                    viewGroup.getVisibility();
                    viewGroup.getMeasuredWidth();
                    viewGroup.getMeasuredHeight();
                    viewGroup.getLeft();
                    viewGroup.getTop();
                    viewGroup.getRight();
                    viewGroup.getBottom();
                    viewGroup.getChildCount();
                    viewGroup.getBackground();
                    viewGroup.getElevation();
                    viewGroup.getAlpha();
                    viewGroup.getTranslationY();
                }
                // Flow is the ConstraintLayout helper; only its visibility, measured size and
                // edges are read.
                if (flow != null) {
                    flow.getVisibility();
                    flow.getMeasuredWidth();
                    flow.getMeasuredHeight();
                    flow.getLeft();
                    flow.getTop();
                    flow.getRight();
                    flow.getBottom();
                }
                // Each media view read has its own null check. The reads cover visibility,
                // measured size, edges, elevation, alpha and Z translation.
                if (mediaView != null) {
                    mediaView.getVisibility();
                }
                if (mediaView != null) {
                    mediaView.getMeasuredWidth();
                }
                if (mediaView != null) {
                    mediaView.getMeasuredHeight();
                }
                if (mediaView != null) {
                    mediaView.getLeft();
                }
                if (mediaView != null) {
                    mediaView.getTop();
                }
                if (mediaView != null) {
                    mediaView.getRight();
                }
                if (mediaView != null) {
                    mediaView.getBottom();
                }
                if (mediaView != null) {
                    mediaView.getElevation();
                }
                if (mediaView != null) {
                    mediaView.getAlpha();
                }
                if (mediaView != null) {
                    mediaView.getTranslationZ();
                }
                if (textView != null) {
                    textView.getVisibility();
                }
                // charSequence stays null when there is no first text view. Objects.toString then
                // gives the string "null" instead of throwing.
                CharSequence charSequence = null;
                if (textView != null) {
                    charSequence = textView.getText();
                }
                if (textView != null) {
                    // The text is fetched again, and its length is read only when that text is
                    // non-null.
                    CharSequence text = textView.getText();
                    if (text != null) {
                        text.length();
                    }
                }
                if (textView != null) {
                    textView.getMeasuredWidth();
                }
                if (textView != null) {
                    textView.getMeasuredHeight();
                }
                if (textView != null) {
                    textView.getLeft();
                }
                if (textView != null) {
                    textView.getTop();
                }
                if (textView != null) {
                    textView.getRight();
                }
                if (textView != null) {
                    textView.getBottom();
                }
                Objects.toString(charSequence);
                // The first text view's layout params are read three times, each under a separate
                // null check.
                if (textView != null) {
                    textView.getLayoutParams();
                }
                if (textView != null) {
                    textView.getLayoutParams();
                }
                if (textView != null) {
                    textView.getLayoutParams();
                }
                // The second text view gets the same visibility, text and measured-size reads as
                // the first, but its edges are not read.
                if (textView2 != null) {
                    textView2.getVisibility();
                }
                CharSequence charSequence2 = null;
                if (textView2 != null) {
                    charSequence2 = textView2.getText();
                }
                if (textView2 != null) {
                    CharSequence text2 = textView2.getText();
                    if (text2 != null) {
                        text2.length();
                    }
                }
                if (textView2 != null) {
                    textView2.getMeasuredWidth();
                }
                if (textView2 != null) {
                    textView2.getMeasuredHeight();
                }
                Objects.toString(charSequence2);
                // The button follows the same pattern as the second text view: visibility, text,
                // text length and measured size.
                if (button != null) {
                    button.getVisibility();
                }
                CharSequence charSequence3 = null;
                if (button != null) {
                    charSequence3 = button.getText();
                }
                if (button != null) {
                    CharSequence text3 = button.getText();
                    if (text3 != null) {
                        text3.length();
                    }
                }
                if (button != null) {
                    button.getMeasuredWidth();
                }
                if (button != null) {
                    button.getMeasuredHeight();
                }
                Objects.toString(charSequence3);
                // For the image, reads visibility, the drawable (twice), measured size, edges and
                // image alpha. Its scale type goes to Objects.toString, which receives null when
                // there is no image.
                if (imageView != null) {
                    imageView.getVisibility();
                }
                if (imageView != null) {
                    imageView.getDrawable();
                }
                if (imageView != null) {
                    imageView.getMeasuredWidth();
                }
                if (imageView != null) {
                    imageView.getMeasuredHeight();
                }
                if (imageView != null) {
                    imageView.getLeft();
                }
                if (imageView != null) {
                    imageView.getTop();
                }
                if (imageView != null) {
                    imageView.getRight();
                }
                if (imageView != null) {
                    imageView.getBottom();
                }
                if (imageView != null) {
                    imageView.getImageAlpha();
                }
                if (imageView != null) {
                    imageView.getDrawable();
                }
                Objects.toString(imageView != null ? imageView.getScaleType() : null);
                // The bottom edges are read only when the media view's left and top are not
                // negative and its right edge is at most the ad view's width. For example, a media
                // view with right edge 400 inside a 360-wide ad view fails the test.
                if (mediaView != null && mediaView.getLeft() >= 0 && mediaView.getTop() >= 0 && mediaView.getRight() <= nativeAdView.getWidth()) {
                    mediaView.getBottom();
                    nativeAdView.getHeight();
                }
                // Applies the same containment test to the content container against the ad view.
                if (viewGroup != null && viewGroup.getLeft() >= 0 && viewGroup.getTop() >= 0 && viewGroup.getRight() <= nativeAdView.getWidth()) {
                    viewGroup.getBottom();
                    nativeAdView.getHeight();
                }
                // The image is tested against the container instead of the ad view. With no
                // container the allowed right edge is 0, so only an image whose right edge is 0 or
                // less passes.
                if (imageView != null && imageView.getLeft() >= 0 && imageView.getTop() >= 0
                        && imageView.getRight() <= (viewGroup != null ? viewGroup.getWidth() : 0)) {
                    imageView.getBottom();
                    if (viewGroup != null) {
                        viewGroup.getHeight();
                    }
                }
                return;
            default:
                // Every kind other than 1 lands here. The six slots must be a Context, a template
                // view, a fallback result, a layout config, a callback and a task runner, in that
                // order.
                InlineAdHelper.displayAd((Context) this.first, (NativeAdTemplateView) this.second, (InlineFallbackResult) this.third, (AdLayoutConfig) this.fourth, (AdCallback) this.fifth, (TaskRunner) this.sixth);
                return;
        }
    }
}
