/*
 * Shows a one-field dialog with a title and a prefilled value, and hands the edited text to an
 * OnReceiveResponse when save is pressed. The dialog neither validates nor closes itself on save,
 * so the listener decides both.
 */
package com.jalmeza.caller.name.announcer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalmeza.caller.name.announcer.R;
import com.jalmeza.caller.name.announcer.interfaces.OnReceiveResponse;

public class DialogMessageAfterCall extends Dialog {

    protected EditText edt_Value;
    private Button btn_Save;
    private OnReceiveResponse listener;

    public DialogMessageAfterCall(Context context, String title, String value) {

        super(context);
        setTitle(title);
        setContentView(R.layout.dialog_value);

        edt_Value = (EditText) findViewById(R.id.edt_value);
        btn_Save = (Button) findViewById(R.id.btn_save);

        edt_Value.setText(value);

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // setListener must be called before save is pressed, or listener is null here.
                listener.OnReceiveMessage(edt_Value.getText().toString());
            }
        });
    }

    public void setListener(OnReceiveResponse listener) {
        this.listener = listener;
    }
}
