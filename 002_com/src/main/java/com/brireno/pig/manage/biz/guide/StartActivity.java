/*
 * Shows a start image for one second and then replaces itself with SplashActivity. The scale
 * animation runs from 1.0 to 1.0 on both axes, so the image does not visibly change; the animation
 * works as a one-second timer whose end listener makes the switch.
 */
package com.brireno.pig.manage.biz.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;

public class StartActivity extends CommonActivity {

    ImageView imgSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        imgSplash = (ImageView) findViewById(R.id.img_splash);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,1.0f,1.0f,1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF,1.0f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing removes this screen from the back stack, so pressing back on the
                // splash does not return here.
                finish();
                startActivity(new Intent(StartActivity.this,SplashActivity.class));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imgSplash.startAnimation(scaleAnimation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so the one-second hold cannot be cut short.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
