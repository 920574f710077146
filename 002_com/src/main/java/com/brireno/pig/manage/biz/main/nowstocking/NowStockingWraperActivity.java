/*
 * Activity that shows the activity_now_stocking_wraper layout and acts as the stocking fragment's
 * interaction listener.
 */
package com.brireno.pig.manage.biz.main.nowstocking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brireno.pig.manage.R;

/**
 * 存栏
 */
public class NowStockingWraperActivity extends AppCompatActivity
        implements NowStockingFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_stocking_wraper);
    }

    @Override
    public void onNowStockingFragmentInteraction() {

    }
}
