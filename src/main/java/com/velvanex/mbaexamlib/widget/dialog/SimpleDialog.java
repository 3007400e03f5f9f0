/*
 * Builds and shows standard AlertDialogs with two or three buttons, and each button calls a
 * matching callback method and then dismisses. The two-button form is static and records the
 * dialog it shows through a weak reference in shared static state, so disDialog can later close it
 * without keeping it alive. The three-button form is an instance method and keeps no reference. A
 * lazily made shared instance gives access to the instance methods.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

//简单的dialog弹窗
public class SimpleDialog {

    /**
     * Holds the builder only while showDialog runs; it is reset to null once the dialog is shown.
     */
    private static AlertDialog.Builder mAlterDialog;

    /**
     * Weak so a stored dialog does not keep its activity alive; get() returns null once the dialog
     * is collected.
     */
    private static WeakReference<AlertDialog> mShownDialog;

    private static SimpleDialog simpleDialog;

    /**
     * Creates the instance on the first call and returns the same one afterward.
     */
    public static SimpleDialog getInstance() {
        if (simpleDialog == null) {
            simpleDialog = new SimpleDialog();
        }

        return simpleDialog;
    }

    //Alertdialog弹窗
    public static void showDialog(AppCompatActivity context, String title, String content, String str_ensure, String eventStr, final DialogCallBack callBack) {

        mAlterDialog = new AlertDialog.Builder(context);
        mAlterDialog.setTitle(title);
        mAlterDialog.setMessage(content);
        mAlterDialog.setCancelable(true);
        mAlterDialog.setPositiveButton(str_ensure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The callback runs before the dismiss, so it sees the dialog still open.
                callBack.eventEnsure();

                dialog.dismiss();
            }
        });

        mAlterDialog.setNegativeButton(eventStr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                callBack.eventCancel();

                dialog.dismiss();
            }
        });

        // Each call replaces the stored reference, so disDialog closes only the most recent
        // two-button dialog.
        mShownDialog = new WeakReference<>(mAlterDialog.show());
        mAlterDialog = null;
    }

    public void disDialog() {

        if (mAlterDialog != null) {
            mAlterDialog = null;
        }
        // Dismisses only when the dialog still exists and is on screen; afterwards the reference
        // is cleared, so a second call does nothing.
        AlertDialog shown = mShownDialog != null ? mShownDialog.get() : null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        mShownDialog = null;
    }

    //多选dialog弹窗
    public void showDialogMore(Context context, String title, String content, String ensure, String cancel, String neut, final DialogMoreCallBack callBack) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(true);
        builder.setPositiveButton(ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                callBack.eventEnsure();

                dialog.dismiss();
            }
        });

        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                callBack.eventCancel();

                dialog.dismiss();
            }
        });

        builder.setNeutralButton(neut, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                callBack.eventNeutra();

                dialog.dismiss();
            }
        });

        // The dialog is not recorded in mShownDialog, so disDialog cannot close it.
        builder.show();
    }

    //回调接口
    public interface DialogCallBack {

        void eventEnsure();//确定

        void eventCancel();//取消
    }

    public interface DialogMoreCallBack {
        void eventEnsure();//确定

        void eventCancel();//取消

        void eventNeutra();
    }
}
