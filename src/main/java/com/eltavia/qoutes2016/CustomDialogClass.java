/*
 * Shows a title-less dialog with two buttons that copy the given text to the clipboard and then
 * close the dialog. The yes button copies the text alone; the no button appends a line pointing to
 * the app's store page, built from the package name. Both copy paths show a "Text copied" toast
 * and pick the clipboard API by platform level: the legacy android.text.ClipboardManager below API
 * 11, ClipData from API 11 on.
 */
package com.eltavia.qoutes2016;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class CustomDialogClass extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public Button yes, no;
    public String string;

    /**
     * The text to copy is fixed at construction and read by both copy methods.
     */
    public CustomDialogClass(Activity a,String string) {
        super(a);
        this.activity = a;
        this.string = string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                copyWithoutLink(this.getContext());
                break;
            case R.id.btn_no:
                copyWith(this.getContext());
                break;
            default:
                break;
        }
        // Dismisses after either button, once its copy has run.
        dismiss();
    }
    public void copyWithoutLink(Context context){
        // Below API 11 only the plain-text clipboard exists, so setText is used instead of a clip.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            Toast.makeText(context,"Text copied",Toast.LENGTH_SHORT).show();
            clipboard.setText(string);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // The label describes the clip to the user; the clip content is the text unchanged.
            ClipData clip = ClipData
                    .newPlainText("Copied Text",
                            string);
            Toast.makeText(context,"Text copied",Toast.LENGTH_SHORT).show();
            clipboard.setPrimaryClip(clip);
        }
    }
    public void copyWith(Context context){
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            Toast.makeText(context,"Text copied",Toast.LENGTH_SHORT).show();
            // Text and store line are joined by a single space, with the package name taken from
            // the calling context.
            clipboard.setText( string+" " +
                    "DOWNLOAD app from http://play.google.com/store/apps/details?id="+ context.getPackageName());
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData
                    .newPlainText("Copied Text",
                            string+" " +
                                    "DOWNLOAD app from http://play.google.com/store/apps/details?id="+ context.getPackageName());
            Toast.makeText(context,"Text copied",Toast.LENGTH_SHORT).show();
            clipboard.setPrimaryClip(clip);
        }
    }
}
