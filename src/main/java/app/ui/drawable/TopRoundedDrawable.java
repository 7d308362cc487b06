package app.ui.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.util.DisplayHelper;

public class TopRoundedDrawable extends GradientDrawable {

    public TopRoundedDrawable() {
        super();

        setCornerRadii(new float[]{DisplayHelper.getInstance().dpToPx(8), DisplayHelper.getInstance().dpToPx(8),
                DisplayHelper.getInstance().dpToPx(8), DisplayHelper.getInstance().dpToPx(8),
                0, 0, 0, 0});
        setStroke(DisplayHelper.getInstance().dpToPx(1), Color.WHITE );
        setColor(0x34FFFFFF);
    }
}
