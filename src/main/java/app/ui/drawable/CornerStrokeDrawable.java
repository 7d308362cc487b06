package app.ui.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.util.DisplayHelper;

public class CornerStrokeDrawable extends GradientDrawable {

    public CornerStrokeDrawable() {
        super();

        setCornerRadius(DisplayHelper.getInstance().dpToPx(8));
        setStroke(DisplayHelper.getInstance().dpToPx(1), Color.WHITE);
        setColor(0x80000000);
    }

    public CornerStrokeDrawable(int color) {
        super();

        setCornerRadius(DisplayHelper.getInstance().dpToPx(8));
        setStroke(DisplayHelper.getInstance().dpToPx(1), Color.WHITE);
        setColor(color);
    }
}
