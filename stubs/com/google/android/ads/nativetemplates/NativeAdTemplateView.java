package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the Google Mobile Ads native templates view (a source module, not on Maven): a
 * FrameLayout that inflates the template layout it is given (gnt_small_template_view,
 * gnt_medium_template_view) and names its type after it ("small_template", "medium_template"; ""
 * before any template is set). The native ad set on it is kept; no ad loads on the ads stand-in,
 * so none is ever shown.
 */
public class NativeAdTemplateView extends FrameLayout {
    private String templateTypeName = "";
    private NativeAd nativeAd;

    public NativeAdTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public void setTemplate(int layoutResId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        String name = getResources().getResourceEntryName(layoutResId);
        if (name.startsWith("gnt_")) {
            name = name.substring(4);
        }
        if (name.endsWith("_view")) {
            name = name.substring(0, name.length() - 5);
        }
        templateTypeName = name;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
