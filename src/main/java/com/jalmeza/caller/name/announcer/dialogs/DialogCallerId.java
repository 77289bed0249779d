/*
 * Reuses the after-call message dialog unchanged, except that its text field accepts only number
 * input.
 */
package com.jalmeza.caller.name.announcer.dialogs;

import android.content.Context;
import android.text.InputType;

public class DialogCallerId extends DialogMessageAfterCall {

    public DialogCallerId(Context context, String title, String value) {

        super(context, title, value);
        edt_Value.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
