/*
 * A Dialog subclass that only forwards its three constructor forms to the platform Dialog and adds
 * no behavior; the theme and cancel options pass through unchanged.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ParticipantDialog extends Dialog {
    public ParticipantDialog(Context context) {
        super(context);
    }

    public ParticipantDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ParticipantDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
