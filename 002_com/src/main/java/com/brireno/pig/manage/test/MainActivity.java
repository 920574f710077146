/*
 * Test screen that shows the dashboard layout, uses a MainPresenter and shows alerts as long
 * toasts.
 */
package com.brireno.pig.manage.test;

import android.os.Bundle;
import android.widget.Toast;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;

public class MainActivity extends AppBaseActivity<IMainPresenter> implements IMainView{

    private static final String TAG ="MainActivity";
    @Override
    protected void initView() {
        // Overrides AppBaseActivity's initView to set the dashboard layout as the content view.
        setContentView(R.layout.dashboard);
    }

    @Override
    protected IMainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showAlert(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
