/*
 * Holds the parts of an alert dialog: title, message text, two button labels and a click listener
 * for each of the two buttons. It is a plain holder with getters and setters. Nothing is checked,
 * so any field stays null until it is set.
 */
package com.torradex.app.basic.androidboot.utils;

import android.content.DialogInterface;

/**
 * What an alert dialog shows: title, content, button texts and the button listeners.
 */
public class AlertMsg {
    private String title;
    private String content;
    private String ok;
    private String cancel;
    /**
     * The listeners use the platform dialog click interface, which receives the dialog and the
     * index of the clicked button.
     */
    private DialogInterface.OnClickListener onPositiveClick;
    private DialogInterface.OnClickListener onNegativeClick;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public DialogInterface.OnClickListener getOnPositiveClick() {
        return onPositiveClick;
    }

    public void setOnPositiveClick(DialogInterface.OnClickListener onPositiveClick) {
        this.onPositiveClick = onPositiveClick;
    }

    public DialogInterface.OnClickListener getOnNegativeClick() {
        return onNegativeClick;
    }

    public void setOnNegativeClick(DialogInterface.OnClickListener onNegativeClick) {
        this.onNegativeClick = onNegativeClick;
    }
}
