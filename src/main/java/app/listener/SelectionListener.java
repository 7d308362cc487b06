package app.listener;

import android.view.View;

import app.data.CheatItem;

public interface SelectionListener {
    void onItemSelected(CheatItem item);
    void onViewTouched(View view);
}
