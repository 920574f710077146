// Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb): the dialogs a page asks the app to show.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {

    /**
     * Lets the user pick one of the items; the callback gets a Message whose what is the picked
     * index, or -1 when the prompt is cancelled.
     */
    public void onSelectItemsPrompt(WebView view, String url, String[] items, final Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.handleMessage(Message.obtain(null, which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.handleMessage(Message.obtain(null, -1));
                    }
                })
                .show();
    }
}
