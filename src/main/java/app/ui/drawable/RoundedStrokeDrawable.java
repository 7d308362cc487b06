package app.ui.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.util.DisplayHelper;

public class RoundedStrokeDrawable extends GradientDrawable {

    public RoundedStrokeDrawable() {
        super();

        setCornerRadius(DisplayHelper.getInstance().dpToPx(8));
        setStroke(DisplayHelper.getInstance().dpToPx(1), Color.WHITE );
        setColor(0x34FFFFFF);
    }
}
