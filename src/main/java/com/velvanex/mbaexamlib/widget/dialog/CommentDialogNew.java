/*
 * Lazily created shared helper that builds full-width dialogs anchored to the bottom of the screen
 * around a view the caller supplies. Each call creates a new Dialog with the bottomDialog style
 * and returns it without showing it, so the caller decides when to show and dismiss it. setDialog
 * makes the dialog non-cancelable with no background dimming. setUnDialog keeps it cancelable and
 * leaves the dim amount set by the style.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velvanex.mbaexamlib.R;

public class CommentDialogNew {
    /**
     * The class has no other fields, so every caller gets the same stateless helper.
     */
    private static CommentDialogNew instance = null;

    private CommentDialogNew() {
    }

    public static CommentDialogNew getInstance() {
        if (instance == null) {
            instance = new CommentDialogNew();
        }
        return instance;
    }

    /**
     * 底部弹出说说评论框
     */
    public Dialog setDialog(Context dialogContext, View viewId) {
        // The passed view becomes the dialog's content directly, so it must not already belong to
        // another parent view.
        Dialog dialog = new Dialog(dialogContext, R.style.bottomDialog);
        //设置视图
        dialog.setContentView(viewId);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0f; // 0f 代表无 1f 代表全灰
        //设置弹窗不可取消
        dialog.setCancelable(false);
        //设置弹窗属性
        dialogWindow.setAttributes(lp);
        if (dialogWindow != null) {
            // Bottom gravity pins the window to the lower edge of the screen, and the MATCH_PARENT
            // width asks for the full screen width.
            dialogWindow.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    /**
     * 底部弹出可取消的dialog
     */
    public Dialog setUnDialog(Context context, View viewId) {
        // Built the same way as setDialog, except that the back key can cancel this dialog and
        // dimAmount is left unchanged.
        Dialog dialog = new Dialog(context, R.style.bottomDialog);
        //设置视图
        dialog.setContentView(viewId);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置弹窗可取消
        dialog.setCancelable(true);
        //设置弹窗属性
        dialogWindow.setAttributes(lp);
        if (dialogWindow != null) {
            dialogWindow.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }
}
