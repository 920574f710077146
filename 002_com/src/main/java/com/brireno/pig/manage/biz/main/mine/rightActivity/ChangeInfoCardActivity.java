package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.CardNumberData;

/**
 * name: 修改个人证件号
 */

public class ChangeInfoCardActivity extends CommonActivity {

    Toolbar myToolbar;

    EditText editCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info_card);
        // Binding must follow setContentView so the toolbar, card field and commit button can be
        // found.
        ButterKnife.bind(this);

        initToolbar();

        CopyrightPresente copyrightPresente = new CopyrightPresente();
        copyrightPresente.setResponseListener(new CopyrightPresente.ResponseListener() {
            @Override
            public void loadCard(CardNumberData data) {
                // Fills the field with the stored number, which the user then edits before
                // committing.
                editCard.setText(data.getIdCardNumber());
            }

            @Override
            public void changeCard() {
                // If this loading presenter reports a change, it closes the screen just as the
                // onCommit path does.
                finish();
                Toast.makeText(ChangeInfoCardActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void response(CopyrightPresente.CopyrightData data) {

            }

            @Override
            public void fail() {
                Toast.makeText(ChangeInfoCardActivity.this,"修改失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }
        });

        // Starts the load; the reply comes back through loadCard above, or through fail.
        copyrightPresente.loadInfoCardData("");
    }

    /**
     * Called by the bound commit button. Empty input returns without any message. Otherwise a
     * fresh presenter with its own listener sends the typed number.
     */
    public void onCommit(){
        if (editCard.getText() == null || TextUtils.isEmpty(editCard.getText().toString())){
            return;
        }
        CopyrightPresente copyrightPresente = new CopyrightPresente();
        copyrightPresente.setResponseListener(new CopyrightPresente.ResponseListener() {
            @Override
            public void loadCard(CardNumberData data) {

            }

            @Override
            public void changeCard() {
                finish();
                Toast.makeText(ChangeInfoCardActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void response(CopyrightPresente.CopyrightData data) {

            }

            @Override
            public void fail() {
                Toast.makeText(ChangeInfoCardActivity.this,"修改失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }
        });

        // The request carries only the typed number; no other card field is set.
        CardNumberData data = new CardNumberData();
        data.setIdCardNumber(editCard.getText().toString());

        copyrightPresente.changeInfoCardData(data);
    }

    private void initToolbar() {
        myToolbar.setTitle("编辑个人信息");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
