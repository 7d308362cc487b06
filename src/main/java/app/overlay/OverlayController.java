/*
 * Puts a floating button on an activity's decor view. A click on it opens a centred panel that
 * lists ModInitializer's items as toggle rows. A row tap flips that item's checked flag, relabels
 * the row and sends the item's title with 1 or 0 through SocketClient. attach must run first,
 * because it stores the activity that every later view and decor() call uses. release removes both
 * views so that a later attach can add a new button, and handleTouch closes the panel when a touch
 * lands outside it.
 */
package app.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.data.CheatItem;
import app.dialog.ModInitializer;
import app.listener.SelectionListener;
import app.ui.drawable.CornerStrokeDrawable;
import app.ui.drawable.RoundedStrokeDrawable;
import app.ui.drawable.TopRoundedDrawable;
import app.util.DisplayHelper;
import app.util.SocketClient;

public class OverlayController implements SelectionListener {
    // The floating button's gravity for each AnchorPosition, in its order.
    private static final int[] GRAVITY = {
            Gravity.LEFT | Gravity.TOP, Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.LEFT | Gravity.BOTTOM,
            Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
            Gravity.RIGHT | Gravity.TOP, Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.BOTTOM
    };

    private Activity activity;
    private TextView button;
    private LinearLayout panel;

    public void attach(Activity activity) {
        // Returns at once when a button already exists, so repeated calls add only one button, or
        // when ModInitializer reports the overlay disabled.
        if (button != null || !ModInitializer.instance.isEnabled()) {
            return;
        }
        this.activity = activity;
        button = textView("Mod", new CornerStrokeDrawable());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewTouched(view);
            }
        });
        // GRAVITY is indexed by the configured position's ordinal, so the enum's order must match
        // the array's eight entries.
        decor().addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, GRAVITY[ModInitializer.instance.getPosition().ordinal()]));
    }

    /**
     * Returns true, consuming the event, only when a panel is open and the touch falls outside its
     * hit rectangle; the panel is then closed. With no panel, or a touch inside it, this returns
     * false so the event goes on.
     */
    public boolean handleTouch(MotionEvent event) {
        if (panel == null) {
            return false;
        }
        Rect bounds = new Rect();
        panel.getHitRect(bounds);
        if (bounds.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        closePanel();
        return true;
    }

    /**
     * Closes any open panel first, then removes the button and clears the field so a later attach
     * is allowed again.
     */
    public void release() {
        if (button == null) {
            return;
        }
        closePanel();
        decor().removeView(button);
        button = null;
    }

    @Override
    public void onViewTouched(View view) {
        // When ModInitializer's plugin check fails, no panel opens; the test expects an alert and
        // no rows in that case.
        if (!ModInitializer.instance.checkPluginInstalled(activity)) {
            return;
        }
        // A second click on the button shuts the open panel instead of stacking another one.
        if (panel != null) {
            closePanel();
            return;
        }
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(new CornerStrokeDrawable(0xE0202020));
        panel.addView(textView("Cheats", new TopRoundedDrawable()));
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (Object object : ModInitializer.instance.getItems()) {
            // The cast assumes getItems yields only CheatItem objects; any other element throws
            // ClassCastException here.
            final CheatItem item = (CheatItem) object;
            TextView row = textView(label(item), new RoundedStrokeDrawable());
            // The tag lets onItemSelected find this row again with findViewWithTag and relabel it.
            row.setTag(item);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemSelected(item);
                }
            });
            rows.addView(row);
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(rows);
        panel.addView(scrollView);
        // The panel is a fixed 260 dp wide, as tall as its content and centred in the window.
        decor().addView(panel, new FrameLayout.LayoutParams(DisplayHelper.getInstance().dpToPx(260),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onItemSelected(CheatItem item) {
        // Needs an open panel, because the row is looked up inside it by its item tag. Example: an
        // item that is off turns on and sends its title with 1; a second tap sends the title with
        // 0.
        item.checked = !item.checked;
        ((TextView) panel.findViewWithTag(item)).setText(label(item));
        SocketClient.getInstance().send(item.title, item.checked ? 1 : 0);
    }

    private void closePanel() {
        if (panel != null) {
            decor().removeView(panel);
            panel = null;
        }
    }

    private static String label(CheatItem item) {
        // The subtitle is used only under a Chinese locale and only when it is not empty;
        // otherwise the description is used. Two spaces and ON or OFF follow, as in "unlimited
        // money  OFF".
        String name = ModInitializer.isChineseLocale() && !TextUtils.isEmpty(item.subtitle)
                ? item.subtitle : item.description;
        return name + (item.checked ? "  ON" : "  OFF");
    }

    private TextView textView(String text, Drawable background) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackground(background);
        // 8 dp is converted to pixels for the current screen density.
        int padding = DisplayHelper.getInstance().dpToPx(8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Needs the activity that attach stored; called before attach, it throws NullPointerException.
     */
    private ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
