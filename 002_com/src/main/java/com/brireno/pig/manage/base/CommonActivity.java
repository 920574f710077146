package com.brireno.pig.manage.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens without a presenter.
 */
public class CommonActivity extends AppCompatActivity {

    private boolean update;

    /** Closes the screen; after setUpdate(true) the caller gets RESULT_OK. */
    public void closed() {
        if (update) {
            setResult(RESULT_OK);
        }
        finish();
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void addPreferenceData(String key, String value) {
        BaseViews.putPreference(this, key, value);
    }
}
