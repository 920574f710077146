package com.brireno.pig.manage.base;

import android.content.Context;

import com.torradex.app.basic.androidboot.utils.DataBaseHelper;

/**
 * The app's database helper. After a login the open connection is dropped, so the new session works
 * on a freshly opened database.
 */
public class NewDBHelper extends DataBaseHelper {

    public NewDBHelper(Context context) {
        super(context);
    }

    public synchronized void resetNewDBHelper() {
        close();
    }
}
