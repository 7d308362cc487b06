package app.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    DismissListener(ModInitializer owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
