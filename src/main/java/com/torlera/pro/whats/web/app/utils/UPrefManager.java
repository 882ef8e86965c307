/*
 * Wraps one SharedPreferences file, opened in the constructor, with typed getters and setters
 * keyed by strings. Every setter goes through a single editor kept for the object's lifetime and
 * commits at once, so each write is stored synchronously before the call returns. Fixed keys hold
 * flags for the intro, purchase, rating and privacy acceptance, plus a saved timestamp that gates
 * a one-day wait.
 */
package com.torlera.pro.whats.web.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UPrefManager {
    private static final String PREF_NAME = "whatsweb_qrscan";
    SharedPreferences.Editor editor;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    Context _context;

    public UPrefManager(Context context) {
        this._context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, this.PRIVATE_MODE);
        this.pref = sharedPreferences;
        // This single editor is reused by every setter and remove, so any pending change is
        // written by the next commit.
        this.editor = sharedPreferences.edit();
    }

    /**
     * The parameter shadows the file-name constant, so here it is the key, not the file.
     */
    public void setBoolean(String PREF_NAME, Boolean val) {
        this.editor.putBoolean(PREF_NAME, val);
        this.editor.commit();
    }

    public void setString(String PREF_NAME, String VAL) {
        this.editor.putString(PREF_NAME, VAL);
        this.editor.commit();
    }

    /**
     * Stores the value like setString; getCssString reads it back with a default supplied by the
     * caller.
     */
    public void setCssString(String PREF_NAME, String val) {
        this.editor.putString(PREF_NAME, val);
        this.editor.commit();
    }

    public void setInt(String PREF_NAME, int VAL) {
        this.editor.putInt(PREF_NAME, VAL);
        this.editor.commit();
    }

    public boolean getBoolean(String PREF_NAME) {
        return this.pref.getBoolean(PREF_NAME, false);
    }

    public void remove(String PREF_NAME) {
        // Checking first means an absent key causes no commit.
        if (this.pref.contains(PREF_NAME)) {
            this.editor.remove(PREF_NAME);
            this.editor.commit();
        }
    }

    public String getString(String PREF_NAME) {
        if (this.pref.contains(PREF_NAME)) {
            return this.pref.getString(PREF_NAME, (String) null);
        }
        // An absent key yields an empty string rather than null.
        return "";
    }

    public String getCssString(String PREF_NAME, String defaultCss) {
        return this.pref.getString(PREF_NAME, defaultCss);
    }

    public void setWamrIntroCompleted(boolean val) {
        this.editor.putBoolean("wamr_intro", val).commit();
    }

    public boolean isWamrIntroCompleted() {
        return this.pref.getBoolean("wamr_intro", false);
    }

    public void setLong(String name, long val) {
        this.editor.putLong(name, val).commit();
    }

    public long getLong(String name) {
        // A key that was never set reads as 0.
        return this.pref.getLong(name, 0);
    }

    public int getInt(String key) {
        return this.pref.getInt(key, 0);
    }

    public void setUserPurchase(boolean val) {
        this.editor.putBoolean("kup", val).commit();
    }

    public boolean getUserPurchase() {
        return this.pref.getBoolean("kup", false);
    }

    public void setUserRated(boolean val) {
        this.editor.putBoolean("rated", val).commit();
    }

    public boolean getUserRated() {
        return this.pref.getBoolean("rated", false);
    }

    private long getTime(Context activity) {
        // Reads 0 if setTime was never called, which makes canShowPurchaseActivity return true at
        // once.
        return this.pref.getLong("SAVED_TIME", 0);
    }

    public void setTime(Context activity) {
        // Saves the current wall-clock time in milliseconds, which restarts the one-day wait.
        this.editor.putLong("SAVED_TIME", System.currentTimeMillis()).commit();
    }

    // True once at least one day has passed since the saved time
    public boolean canShowPurchaseActivity(Context _ctx) {
        // 86400000 ms is 24 hours, so a time saved at 1000 returns true from 86401000 onward.
        return System.currentTimeMillis() >= getTime(_ctx) + 86400000L;
    }

    public void setPrivacy(boolean val) {
        this.editor.putBoolean("accept_pp", val).commit();
    }

    public boolean isPrivacyCheck() {
        return this.pref.getBoolean("accept_pp", false);
    }
}
