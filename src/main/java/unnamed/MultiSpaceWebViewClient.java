package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

// WebViewClient for the multi-space WhatsApp Web screen. It:
//
//   1. Allows navigation only to URLs matching web.whatsapp.com
//
//   2. On every page load (onPageFinished):
//      a. Replaces WhatsApp's header logo and wordmark with the app icon and title
//      b. Injects a script that reports the login state (chat list vs QR code)
//         to AndroidWebAppInterface
//      c. If subscribed: sets the incognito hook flags (read receipts,
//         online status, typing status)
//      d. If subscribed and ApplicationClass.injectJS is set: injects the
//         bundled JS assets as one IIFE
//
//   3. Restarts MultiSpaceActivity when the WebView render process is gone

public final class MultiSpaceWebViewClient extends WebViewClient {

    // ── Constructor and companion helpers ────────────────────────────────────

    public final Context context;

    /**
     * The context is kept as given. onRenderProcessGone can only finish and restart the screen
     * because this is an Activity.
     */
    public MultiSpaceWebViewClient(MultiSpaceActivity context) {
        this.context = context;
    }

    /**
     * Loads the URL if it matches web.whatsapp.com; otherwise shows a toast.
     *
     * Called from both shouldOverrideUrlLoading overloads.
     *
     * @param view The WebView attempting navigation.
     * @param url  The URL being requested.
     */
    public static void loadOrBlockUrl(WebView view, String url) {
        // Only the host is compared. Scheme, port and path are not checked, so any URL whose host
        // is exactly web.whatsapp.com passes. A subdomain or a host-less URL does not pass.
        if (isWhatsAppWebUrl(url)) {
            view.loadUrl(url);
        } else {
            // A refused URL is not loaded. The current page stays and only a long toast appears.
            Toast.makeText(
                    view.getContext(),
                    view.getContext().getString(R.string.text_sorry_you_cannot_visit_this_page),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    private static boolean isWhatsAppWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // Uri.parse does not throw on odd input. A string without an authority yields a null host,
        // which is rejected.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase("web.whatsapp.com");
    }

    // Each hook flag defaults to the subscription state when the user has not set it.
    public static void injectReadConfirmationsHook(Context context, WebView webView) {
        // Fails with NullPointerException on a null context before any preference is read.
        context.getClass();
        // Reads "incognito_prefs" for the user's per-feature choice. "PREFS_3" is read only to
        // supply the default, under the key named by R.string.adsubscribed.
        boolean enabled = context.getSharedPreferences("incognito_prefs", 0)
                .getBoolean("disable_blue_tick",
                        context.getSharedPreferences("PREFS_3", 0).getBoolean(context.getString(R.string.adsubscribed), false));
        // The boolean concatenates as the literal true or false, so the script stays valid
        // JavaScript, e.g. "window.readConfirmationsHookEnabled = true;".
        String script = StringsKt.trimIndent("\n                        window.readConfirmationsHookEnabled = " + enabled + ";\n                        console.log(\"readConfirmationsHookEnabled set to\", " + enabled + ");\n                    ");
        // With a null WebView the preferences are still read, but nothing is injected.
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * Same scheme as the read-receipt hook, keyed by "hide_online_status".
     */
    public static void injectOnlineUpdatesHook(Context context, WebView webView) {
        context.getClass();
        boolean enabled = context.getSharedPreferences("incognito_prefs", 0)
                .getBoolean("hide_online_status",
                        context.getSharedPreferences("PREFS_3", 0).getBoolean(context.getString(R.string.adsubscribed), false));
        String script = StringsKt.trimIndent("\n                        window.onlineUpdatesHookEnabled = " + enabled + ";\n                        console.log(\"onlineUpdatesHookEnabled set to\", " + enabled + ");\n                    ");
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * Same scheme as the read-receipt hook, keyed by "hide_typing_status".
     */
    public static void injectTypingUpdatesHook(Context context, WebView webView) {
        context.getClass();
        boolean enabled = context.getSharedPreferences("incognito_prefs", 0)
                .getBoolean("hide_typing_status",
                        context.getSharedPreferences("PREFS_3", 0).getBoolean(context.getString(R.string.adsubscribed), false));
        String script = StringsKt.trimIndent("\n                        window.typingUpdatesHookEnabled = " + enabled + ";\n                        console.log(\"typingUpdatesHookEnabled set to\", " + enabled + ");\n                    ");
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    // ── Main page-load interceptor ───────────────────────────────────────────

    /**
     * Called after a page finishes loading.
     *
     * PHASE 1: UI BRANDING (unconditional)
     * - Converts R.drawable.ic_icon to a base64 data URL
     * - Injects the logo into the CSS selector ApplicationClass.classForImg
     * - Injects the title text into the CSS selector ApplicationClass.classForText
     *
     * PHASE 2: LOGIN STATE DETECTION (unconditional)
     * - Injects an IIFE that polls until either:
     *     a) the chat list is found → AndroidWebAppInterface.onUserLoggedIn()
     *     b) the QR code screen is found → AndroidWebAppInterface.onUserNotLoggedIn()
     *
     * PHASE 3: HOOK INJECTION (only if PREFS_3[adsubscribed] is true)
     *     a) Sets the three window.* hook flags
     *     b) If ApplicationClass.injectJS is true: reads 9 JS assets from assets/,
     *        concatenates them into one IIFE and injects it
     *
     * @param view WebView that loaded the page.
     * @param url  The URL that finished loading.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        // Runs the base handling first; everything below only injects scripts into the finished
        // page.
        super.onPageFinished(view, url);
        // ── PHASE 1: LOGO INJECTION ────────────────────────────────────────
        // Convert R.drawable.ic_icon to a base64 PNG data URL for embedding in the page.
        Drawable drawable = this.context.getDrawable(R.drawable.ic_icon);
        // Stays empty when the drawable is missing. The injected img then gets an empty src.
        String logoDataUrl;
        if (drawable != null) {
            // Drawables without a fixed size report a non-positive intrinsic size. Each such
            // dimension falls back to 100 px, so a -1 x 48 drawable renders into a 100 x 48
            // bitmap.
            Integer intrinsicWidth = drawable.getIntrinsicWidth() > 0 ? Integer.valueOf(drawable.getIntrinsicWidth()) : null;
            int width = intrinsicWidth != null ? intrinsicWidth.intValue() : 100;
            Integer intrinsicHeight = drawable.getIntrinsicHeight() > 0 ? Integer.valueOf(drawable.getIntrinsicHeight()) : null;
            Bitmap bitmap = Bitmap.createBitmap(width, intrinsicHeight != null ? intrinsicHeight.intValue() : 100, Bitmap.Config.ARGB_8888);
            bitmap.getClass();
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw; a drawable with empty bounds paints nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Flag 2 is Base64.NO_WRAP. Line breaks in the output would split the JavaScript
            // string literal the URL is pasted into.
            logoDataUrl = "data:image/png;base64,".concat(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2));
        } else {
            logoDataUrl = "";
        }

        // Build logo-replacement IIFE that waits for the img-class element to exist,
        // then replaces innerHTML with our custom img element containing the data URL.
        String logoReplacementScript = "\n                        (function() {\n                            const interval = setInterval(() => {\n                                const sel = '" + ApplicationClass.Companion.getClassForImg() + "';\n                                if (!sel || sel.trim() === '') return;\n                                try {\n                                    const logoWrapper = document.querySelector(sel);\n                                    if (logoWrapper) {\n                                        logoWrapper.innerHTML = \"\";\n                                        const img = document.createElement(\"img\");\n                                        img.src = \"" + logoDataUrl + "\";\n                                        img.alt = \"Multi Space\";\n                                        img.style.width = \"24px\";\n                                        img.style.height = \"auto\";\n                                        logoWrapper.appendChild(img);\n                                        clearInterval(interval);\n                                    }\n                                } catch(e) {}\n                            }, 500);\n                        })();\n                    ";
        // The selector sits inside single quotes in the script, so classForImg must not contain a
        // quote or backslash. An invalid selector makes querySelector throw; the catch swallows it
        // and the timer retries every 500 ms. The timer clears only after the element is found.
        if (view != null) {
            view.evaluateJavascript(logoReplacementScript, null);
        }

        // ── PHASE 1 (continued): TEXT WORDMARK INJECTION ───────────────────
        // Build wordmark-replacement IIFE similar to logo, but injects text instead.
        String wordmarkReplacementScript = "\n                        (function() {\n                            const interval = setInterval(() => {\n                                const sel = '" + ApplicationClass.Companion.getClassForText() + "';\n                                if (!sel || sel.trim() === '') return;\n                                try {\n                                    const wordmark = document.querySelector(sel);\n                                    if (wordmark) {\n                                        wordmark.innerHTML = \"\";\n                                        const span = document.createElement(\"span\");\n                                        span.textContent = \"" + this.context.getString(R.string.web_title) + "\";\n                                        span.style.fontSize = \"16px\";\n                                        span.style.fontWeight = \"bold\";\n                                        span.style.color = \"#25D366\";\n                                        wordmark.appendChild(span);\n                                        clearInterval(interval);\n                                    }\n                                } catch(e) {}\n                            }, 500);\n                        })();\n                    ";
        // The title is pasted into a double-quoted string, so R.string.web_title must not contain
        // a double quote or backslash. textContent keeps it from being parsed as HTML.
        if (view != null) {
            view.evaluateJavascript(wordmarkReplacementScript, null);
        }

        // ── PHASE 2: LOGIN STATE DETECTION ─────────────────────────────────
        // Build login-state detection IIFE that polls the DOM for either:
        //   (a) chat-list element (user logged in)
        //   (b) QR code screen (user not logged in)
        // When either is found, calls the matching AndroidWebAppInterface method.
        String loginStateRecognitionScript = StringsKt.trimIndent("\n                (function() {\n                    function safeQuery(selector) {\n                        if (!selector || selector.trim() === '') return null;\n                        try {\n                            return document.querySelector(selector);\n                        } catch(e) {\n                            return null;\n                        }\n                    }\n\n                    function isQrCodeScreenVisible() {\n                        const linkPhoneButton = document.querySelector(\"[data-testid='link_device_qr_phone_number_link']\");\n                        const qrCanvas = document.querySelector(\"canvas[aria-label*='Scan'], canvas[aria-label*='QR'], div[data-testid='qrcode'] canvas\");\n                        const qrContainer = document.querySelector(\"div[data-ref], [data-testid='qrcode']\");\n                        \n                        if (linkPhoneButton || (qrContainer && qrCanvas)) {\n                            return true;\n                        }\n                        return false;\n                    }\n\n                    function isChatListVisible() {\n                        const chatSel = '" + ApplicationClass.Companion.getClassForChat() + "';\n                        if (chatSel && chatSel.trim() !== '') {\n                            const chatEl = safeQuery(chatSel);\n                            if (chatEl) return true;\n                        }\n                        const defaultChatList = document.querySelector(\"[data-testid='chat-list'], [data-testid='pane-side']\");\n                        return !!defaultChatList;\n                    }\n\n                    function checkState() {\n                        if (isChatListVisible()) {\n                            AndroidWebAppInterface.onUserLoggedIn();\n                        } else if (isQrCodeScreenVisible()) {\n                            AndroidWebAppInterface.onUserNotLoggedIn();\n                        } else {\n                            setTimeout(checkState, 1000);\n                        }\n                    }\n\n                    checkState();\n                })();\n            ");
        // The chat list is checked first, so a page showing both chat list and QR code counts as
        // logged in. Polling repeats every second and stops after the first callback. A later
        // login or logout is not reported until the next page finish. The page must expose
        // AndroidWebAppInterface, or the callback throws and polling ends.
        if (view != null) {
            view.evaluateJavascript(loginStateRecognitionScript, null);
        }

        // ── PHASE 3: ADVANCED HOOK INJECTION (subscribed + injectJS) ───────
        // If user is not subscribed, skip hooks and return early.
        if (!this.context.getSharedPreferences("PREFS_3", 0).getBoolean(this.context.getString(R.string.adsubscribed), false)) {
            // Unsubscribed users get only branding and login detection.
            return;
        }

        // Step 3a: Always inject the three hook-enabled flag variables.
        injectReadConfirmationsHook(this.context, view);
        injectOnlineUpdatesHook(this.context, view);
        injectTypingUpdatesHook(this.context, view);

        // Step 3b: Inject the 9 JS assets only if ApplicationClass.injectJS is true.
        if (!ApplicationClass.Companion.getInjectJS()) {
            return;
        }

        // Build the list of 9 asset paths to concatenate and inject:
        List<String> assetPaths = CollectionsKt.listOf(new String[]{
                "core/ws_hook.js",
                "lib/pako.js",
                "core/parsing/binary_reader.js",
                "core/parsing/node_reader_writer.js",
                "core/parsing/binary_writer.js",
                "core/multi_device.js",
                "core/utils.js",
                "core/interception.js",
                "core/node_handler.js"
        });

        // Wrap all 9 scripts in a single IIFE and inject with try/catch error handling.
        if (view != null) {
            // Failing to open or read any asset aborts the whole bundle. Nothing is injected, and
            // the stack trace is printed.
            try {
                StringBuilder allScriptsBuilder = new StringBuilder("(function() {\n");
                for (String path : assetPaths) {
                    InputStream inputStream = this.context.getAssets().open(path);
                    inputStream.getClass();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                    String scriptContent;
                    try {
                        StringWriter sw = new StringWriter();
                        char[] buffer = new char[8192];
                        // read returns -1 at end of stream, ending the copy.
                        for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
                            sw.write(buffer, 0, n);
                        }
                        scriptContent = sw.toString();
                        scriptContent.getClass();
                    } catch (Throwable t) {
                        // Close the reader while keeping the original failure, then rethrow it.
                        CloseableKt.closeFinally(reader, t);
                        throw t;
                    }
                    // Closes only on the success path; the failure path closed the reader above.
                    reader.close();
                    // The newline after each file keeps a trailing line comment from swallowing
                    // the next file's first line.
                    allScriptsBuilder.append("// ").append(path).append("\n").append(scriptContent).append("\n");
                }
                // Top-level declarations in the assets stay local to this function, not page
                // globals.
                allScriptsBuilder.append("})();");
                view.evaluateJavascript(allScriptsBuilder.toString(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ── URL Interception ─────────────────────────────────────────────────────

    /**
     * URL interceptor (signature with WebResourceRequest).
     *
     * @param view     The WebView attempting navigation.
     * @param request  Details about the resource request.
     * @return         Always true (the URL is handled by loadOrBlockUrl).
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Throws NullPointerException on a null view or request.
        view.getClass();
        request.getClass();
        String url = request.getUrl().toString();
        url.getClass();
        // Returning true cancels the original navigation. Allowed URLs are restarted with loadUrl,
        // and refused ones go nowhere.
        loadOrBlockUrl(view, url);
        return true;  // We handle the URL, don't let system try to load it
    }

    /**
     * URL interceptor (legacy signature with String URL).
     *
     * @param view The WebView attempting navigation.
     * @param url  The URL being requested.
     * @return     Always true (the URL is handled by loadOrBlockUrl).
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Legacy overload for platforms that do not call the request-based one; same null checks
        // and handling.
        view.getClass();
        url.getClass();
        loadOrBlockUrl(view, url);
        return true;  // We handle the URL, don't let system try to load it
    }

    // ── Crash recovery ───────────────────────────────────────────────────────

    /**
     * Called when the WebView's render process is gone.
     *
     * Logs the event and, if the context is a live Activity, finishes it and
     * starts MultiSpaceActivity again.
     *
     * @param view   The WebView whose render process is gone.
     * @param detail Details about the crash (read on API 26+).
     * @return       Always true (we handled it).
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Log the crash (API-level gated: RenderProcessGoneDetail.didCrash() added in API 26)
        if (Build.VERSION.SDK_INT >= 26) {
            // didCrash tells a crash apart from the system killing the renderer. A null detail
            // logs "null".
            Log.e("MultiSpaceActivity", "WebView render process gone. Crashed: " +
                    (detail != null ? detail.didCrash() : null));
        } else {
            Log.e("MultiSpaceActivity", "WebView render process gone.");
        }

        // Attempt recovery for Activity contexts: finish and restart.
        Context ctx = context;
        // Only an Activity context can be restarted. Otherwise nothing is recovered, though true
        // is still returned.
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            // Skips an activity that is already going away, so no second copy is started.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // Finishing discards the instance holding the dead WebView. The new activity gets
                // a plain intent without the old extras.
                activity.finish();
                Intent intent = new Intent(ctx, MultiSpaceActivity.class);
                activity.startActivity(intent);
            }
        }
        // Returning true tells WebView the loss was handled, so the app process is not killed.
        return true;  // We handled the crash
    }
}
