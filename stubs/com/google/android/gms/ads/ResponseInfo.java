package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ResponseInfo: what a served ad response carries. No
 * load succeeds on this stand-in, so none is ever made; the type is here for the callers' code.
 */
public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;

    private ResponseInfo(String responseId, String mediationAdapterClassName) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
