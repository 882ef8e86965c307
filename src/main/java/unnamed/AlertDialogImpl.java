/*
 * A dialog that builds its layout from the AlertDialogState held in the state field. Callers fill
 * the state's texts, views, list and adapter, and onCreate then inflates the state's layout and
 * shows, hides or moves each panel to match. The views it finds by id are written back into the
 * state, so setTitle and the key handlers can reach them later. The theme id is resolved before
 * the base constructor runs, and key events reach the scroll view before the dialog's own
 * handling.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.torlera.pro.whats.web.app.R;

import java.util.WeakHashMap;

public final class AlertDialogImpl extends BaseAlertDialog implements DialogInterface {
    /**
     * Field initializers run after the base constructor, so getContext and getWindow already
     * return the themed dialog's context and window here. The dialog itself is handed to the
     * state, and onCreate sets the content view through the state's dialog field.
     */
    public final AlertDialogState state = new AlertDialogState(getContext(), this, getWindow());

    public AlertDialogImpl(ContextThemeWrapper contextThemeWrapper, int themeResId) {
        // Java requires the super call to come first, so the theme is resolved by a static method
        // inside its argument.
        super(contextThemeWrapper, resolveThemeId(contextThemeWrapper, themeResId));
    }

    /**
     * Returns the id as given or, failing the check, the resourceId that the theme's
     * alertDialogTheme attribute resolves to. Example: 0x7f0f0001 >>> 24 is 0x7f and is returned
     * unchanged, while 0 shifts to 0 and falls through to the theme lookup.
     */
    public static int resolveThemeId(Context context, int themeResId) {
        // Values with a package id in the top byte are already resource ids
        if ((themeResId >>> 24) >= 1) {
            return themeResId;
        }
        TypedValue typedValue = new TypedValue();
        // The true argument makes resolveAttribute follow references, so resourceId names the
        // final style rather than an intermediate attribute.
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * The layout named by layoutResId must contain every view looked up here: the parent, custom
     * and button panels, the custom frame, the scroll view, the three buttons and the title
     * template. When a title is shown it also needs the title and icon views. If one is missing,
     * the code fails with a cast or null-pointer error.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int hasCustomView;
        int visibleButtons;
        int customPanelShown;
        boolean hasTitle;
        boolean hasButtons;
        View titleDivider;
        super.onCreate(bundle);
        AlertDialogState alertDialogState = this.state;
        // The content view is set first because every findViewById below searches the window that
        // this inflates.
        alertDialogState.dialog.setContentView(alertDialogState.layoutResId);
        Context context = alertDialogState.context;
        Window window = alertDialogState.window;
        // The top, content and button panels are looked up under parentPanel here and again under
        // customPanel below. Each pair is passed to resolvePanel, and its result is the panel used
        // from then on.
        View parentPanel = window.findViewById(R.id.parentPanel);
        View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
        View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
        View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        View customView = alertDialogState.customView;
        if (customView == null) {
            customView = null;
        }
        if (customView != null) {
            hasCustomView = 1;
        } else {
            hasCustomView = 0;
        }
        // The flag is skipped in one case only: a custom view that acceptsTextInput approves. With
        // no custom view, or one that fails that check, the flag is set.
        if (hasCustomView == 0 || !AlertDialogState.acceptsTextInput(customView)) {
            // WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            window.setFlags(131072, 131072);
        }
        if (hasCustomView != 0) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R.id.custom);
            // The custom view fills the custom frame in both directions (-1 is MATCH_PARENT).
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (alertDialogState.clearCustomPadding) {
                frameLayout.setPadding(0, 0, 0, 0);
            }
            if (alertDialogState.listView != null) {
                ((WeightedLinearParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // 8 is View.GONE. This panel's visibility is read again further down to decide whether
            // scroll indicators are set.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        ViewGroup topPanel = AlertDialogState.resolvePanel(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = AlertDialogState.resolvePanel(customContentPanel, defaultContentPanel);
        ViewGroup buttonPanel = AlertDialogState.resolvePanel(customButtonPanel, defaultButtonPanel);
        NestedScrollView nestedScrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        alertDialogState.scrollView = nestedScrollView;
        // Focus and nested scrolling are turned off on the scroll view, but the dialog's key
        // handlers still drive it through executeKeyEvent.
        nestedScrollView.setFocusable(false);
        alertDialogState.scrollView.setNestedScrollingEnabled(false);
        TextView messageView = (TextView) contentPanel.findViewById(android.R.id.message);
        alertDialogState.messageView = messageView;
        // The message view is always hidden and detached from the scroll view. When there is no
        // list, the whole content panel is hidden.
        if (messageView != null) {
            messageView.setVisibility(8);
            alertDialogState.scrollView.removeView(alertDialogState.messageView);
            if (alertDialogState.listView != null) {
                // Put the list where the scroll view used to be
                ViewGroup scrollParent = (ViewGroup) alertDialogState.scrollView.getParent();
                // Reusing the scroll view's index keeps the list in the same place among its
                // siblings.
                int indexOfChild = scrollParent.indexOfChild(alertDialogState.scrollView);
                scrollParent.removeViewAt(indexOfChild);
                scrollParent.addView(alertDialogState.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
            } else {
                contentPanel.setVisibility(8);
            }
        }
        // Each button gets the shared buttonHandler even when hidden, and TextUtils.isEmpty hides
        // it for both null and empty text. visibleButtons collects one bit per shown button: 1
        // positive, 2 negative, 4 neutral, so positive plus neutral gives 5.
        Button positiveButton = (Button) buttonPanel.findViewById(android.R.id.button1);
        alertDialogState.positiveButton = positiveButton;
        positiveButton.setOnClickListener(alertDialogState.buttonHandler);
        if (TextUtils.isEmpty(alertDialogState.positiveButtonText)) {
            alertDialogState.positiveButton.setVisibility(8);
            visibleButtons = 0;
        } else {
            alertDialogState.positiveButton.setText(alertDialogState.positiveButtonText);
            alertDialogState.positiveButton.setVisibility(0);
            visibleButtons = 1;
        }
        Button negativeButton = (Button) buttonPanel.findViewById(android.R.id.button2);
        alertDialogState.negativeButton = negativeButton;
        negativeButton.setOnClickListener(alertDialogState.buttonHandler);
        if (TextUtils.isEmpty(alertDialogState.negativeButtonText)) {
            alertDialogState.negativeButton.setVisibility(8);
        } else {
            alertDialogState.negativeButton.setText(alertDialogState.negativeButtonText);
            alertDialogState.negativeButton.setVisibility(0);
            visibleButtons |= 2;
        }
        Button neutralButton = (Button) buttonPanel.findViewById(android.R.id.button3);
        alertDialogState.neutralButton = neutralButton;
        neutralButton.setOnClickListener(alertDialogState.buttonHandler);
        if (TextUtils.isEmpty(alertDialogState.neutralButtonText)) {
            alertDialogState.neutralButton.setVisibility(8);
        } else {
            alertDialogState.neutralButton.setText(alertDialogState.neutralButtonText);
            alertDialogState.neutralButton.setVisibility(0);
            visibleButtons |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // A non-zero data value means the boolean theme attribute is true. Only a mask with
        // exactly one bit set is centered; 5 (two buttons) matches no branch. Gravity 1 is
        // CENTER_HORIZONTAL.
        if (typedValue.data != 0) {
            // Center a single visible button
            if (visibleButtons == 1) {
                Button centeredPositive = alertDialogState.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centeredPositive.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                centeredPositive.setLayoutParams(layoutParams);
            } else if (visibleButtons == 2) {
                Button centeredNegative = alertDialogState.negativeButton;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) centeredNegative.getLayoutParams();
                layoutParams2.gravity = 1;
                layoutParams2.weight = 0.5f;
                centeredNegative.setLayoutParams(layoutParams2);
            } else if (visibleButtons == 4) {
                Button centeredNeutral = alertDialogState.neutralButton;
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) centeredNeutral.getLayoutParams();
                layoutParams3.gravity = 1;
                layoutParams3.weight = 0.5f;
                centeredNeutral.setLayoutParams(layoutParams3);
            }
        }
        // When no button has text, the whole button panel is removed from layout.
        if (visibleButtons == 0) {
            buttonPanel.setVisibility(8);
        }
        // A custom title view takes the built-in title's place: it is inserted first in the top
        // panel at full width and wrapped height (-1, -2), and the title template is hidden.
        if (alertDialogState.customTitleView != null) {
            topPanel.addView(alertDialogState.customTitleView, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(R.id.title_template).setVisibility(8);
        } else {
            alertDialogState.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The built-in title shows only when the title is non-empty and showTitle is set.
            // Otherwise the template, the icon and the whole top panel are hidden.
            if (TextUtils.isEmpty(alertDialogState.title) || !alertDialogState.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(8);
                alertDialogState.iconView.setVisibility(8);
                topPanel.setVisibility(8);
            } else {
                TextView titleView = (TextView) window.findViewById(R.id.alertTitle);
                alertDialogState.titleView = titleView;
                titleView.setText(alertDialogState.title);
                Drawable icon = alertDialogState.icon;
                if (icon != null) {
                    alertDialogState.iconView.setImageDrawable(icon);
                } else {
                    // Without an icon, the icon view's padding is copied onto the title view
                    // before the icon is hidden.
                    alertDialogState.titleView.setPadding(alertDialogState.iconView.getPaddingLeft(), alertDialogState.iconView.getPaddingTop(), alertDialogState.iconView.getPaddingRight(), alertDialogState.iconView.getPaddingBottom());
                    alertDialogState.iconView.setVisibility(8);
                }
            }
        }
        // These three flags are read from the final visibilities after all the hiding above, so
        // they match what will actually be shown.
        if (customPanel.getVisibility() != 8) {
            customPanelShown = 1;
        } else {
            customPanelShown = 0;
        }
        if (topPanel != null && topPanel.getVisibility() != 8) {
            hasTitle = true;
        } else {
            hasTitle = false;
        }
        if (buttonPanel.getVisibility() != 8) {
            hasButtons = true;
        } else {
            hasButtons = false;
        }
        if (!hasButtons) {
            View spacerNoButtons = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        // With a title, the scroll view clips to its padding, and the divider under the title is
        // shown only when a list is present. Without a title, the top text spacer is shown
        // instead.
        if (hasTitle) {
            ViewGroup scrollView = alertDialogState.scrollView;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            if (alertDialogState.listView != null) {
                titleDivider = topPanel.findViewById(R.id.titleDividerNoCustom);
            } else {
                titleDivider = null;
            }
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else {
            View spacerNoTitle = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        AlertController$RecycleListView recycleListView = alertDialogState.listView;
        // Padding changes only on a side that lacks a neighbour. No title swaps the top padding
        // for mPaddingTopNoTitle, and no buttons swaps the bottom for mPaddingBottomNoButtons.
        // With both present, nothing changes.
        if (recycleListView != null && (!hasButtons || !hasTitle)) {
            recycleListView.setPadding(recycleListView.getPaddingLeft(), hasTitle ? recycleListView.getPaddingTop() : recycleListView.mPaddingTopNoTitle, recycleListView.getPaddingRight(), hasButtons ? recycleListView.getPaddingBottom() : recycleListView.mPaddingBottomNoButtons);
        }
        // Scroll indicators are set only when the custom panel is hidden, on the list if there is
        // one and otherwise on the scroll view.
        if (customPanelShown == 0) {
            View scrollTarget = alertDialogState.listView;
            if (scrollTarget == null) {
                scrollTarget = alertDialogState.scrollView;
            }
            if (scrollTarget != null) {
                // Top indicator when there is a title, bottom indicator when there are buttons
                int indicators = (hasButtons ? 2 : 0) | (hasTitle ? 1 : 0);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap viewMap = ViewSupport.viewMap;
                // Mask 3 covers top (1) and bottom (2), so each is either set or cleared; a title
                // with no buttons gives 1, which shows only the top indicator. The layout's own
                // indicator views are then removed from the content panel.
                scrollTarget.setScrollIndicators(indicators, 3);
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        // The adapter is bound last. A checkedItem of -1 means nothing is checked; 2 would check
        // the third row and scroll to it.
        AlertController$RecycleListView listView = alertDialogState.listView;
        if (listView != null) {
            ListAdapter listAdapter = alertDialogState.adapter;
            if (listAdapter != null) {
                listView.setAdapter(listAdapter);
                int checkedItem = alertDialogState.checkedItem;
                if (checkedItem > -1) {
                    listView.setItemChecked(checkedItem, true);
                    listView.setSelection(checkedItem);
                }
            }
        }
    }

    /**
     * Key presses go to the scroll view first, so keys it handles scroll the content and return
     * true. The scroll view is null until onCreate runs, and then every key goes to the dialog.
     */
    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.state.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Key releases follow the same order as key presses.
     */
    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.state.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    /**
     * Stores the title in the state so a later onCreate uses it, and updates the title view if
     * onCreate has already found it. The window title is set as well.
     */
    @Override // android.app.Dialog
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        AlertDialogState alertDialogState = this.state;
        alertDialogState.title = charSequence;
        TextView textView = alertDialogState.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
        alertDialogState.window.setTitle(charSequence);
    }
}
