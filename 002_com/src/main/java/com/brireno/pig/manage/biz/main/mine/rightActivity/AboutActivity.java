package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.CardNumberData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.utils.IAppState;

public class AboutActivity extends CommonActivity {

    Toolbar myToolbar;

    TextView tvAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView so the toolbar and text view exist when they are bound;
        // initToolbar below needs myToolbar to be set already.
        ButterKnife.bind(this);

        initToolbar();
        CopyrightPresente copyrightPresente = new CopyrightPresente();
        // The listener is attached before the request is sent, so the reply always has somewhere
        // to go.
        copyrightPresente.setResponseListener(new CopyrightPresente.ResponseListener() {
            @Override
            public void loadCard(CardNumberData data) {

            }

            @Override
            public void changeCard() {

            }

            @Override
            public void response(CopyrightPresente.CopyrightData data) {
                if (data != null){
                    // The text is indented with four spaces and set as plain text, so "a<b"
                    // appears on screen as "    a<b".
                    tvAbout.setText("    "  + data.getAbout());
                }
            }

            @Override
            public void fail() {
                Toast.makeText(AboutActivity.this,"获取数据失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }
        });

        FuncDefineRequest funcDefineRequest = new FuncDefineRequest();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrganizeModel model = loginInfo.getOrganize(this);
        OrgRolesModel model1 = loginInfo.getOrgRolesModel(this);
        // The role model's org id is set first, and the organize model's uid overwrites it when
        // present, so the organize model wins when both exist.
        if (model1 != null) {
            funcDefineRequest.setOrgId(model1.getOrgId());
        }

        if (model != null) {
            funcDefineRequest.setOrgId(model.getUid());
        }
        funcDefineRequest.setFuncKind("4");
        funcDefineRequest.setTenantId(loginInfo.getTenantId());
        copyrightPresente.getCopyrightData(funcDefineRequest);
    }

    private void initToolbar() {
        myToolbar.setTitle("关于云端放养");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just run; the up
        // arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow, which closes the screen; any other item falls through to
        // the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
