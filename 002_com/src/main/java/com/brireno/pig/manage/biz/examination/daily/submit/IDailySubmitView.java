/*
 * View callbacks telling the screen whether a submit succeeded or failed.
 */
package com.brireno.pig.manage.biz.examination.daily.submit;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IDailySubmitView extends IView {
    void setResult();
    void setError();
}
