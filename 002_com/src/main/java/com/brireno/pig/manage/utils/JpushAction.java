/*
 * Clears the stored account in the "user" preferences, then shows a CustomDialog with the given
 * text. Confirming it opens LoginActivity as the only screen in a new task, and finishes the
 * caller when the context is an Activity.
 */
package com.brireno.pig.manage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.view.CustomDialog;

public class JpushAction {

    public static void logout(final Context context, String content) {
        SharedPreferences userInfoShared = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfoShared.edit();
        editor.putString("account", null);
        // commit writes synchronously, so the account is already cleared before the dialog
        // appears.
        editor.commit();
        CustomDialog dialog = new CustomDialog(context);
        dialog.setContentText(content);
        dialog.setOnFragmentInteractionListener(new CustomDialog.OnFragmentInteractionListener() {
            @Override
            public void onFragmentInteraction() {
                startThisActivity(context, LoginActivity.class);
            }
        });
        dialog.show();
    }

    private static void startThisActivity(Context context, Class<?> mClass) {
        Intent intent = new Intent(context, mClass);
        // CLEAR_TASK with NEW_TASK empties the task's back stack, so Back cannot return to earlier
        // screens. NEW_TASK also lets a non-Activity context start the Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
