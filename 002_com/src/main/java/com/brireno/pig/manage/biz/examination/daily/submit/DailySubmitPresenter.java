/*
 * Submits a daily-inspection request: getResult runs a SaveDataRunnable whose background call
 * first uploads the local image paths listed in the request. It then writes the returned addresses
 * back into the image entries and blanks all titles before letting the base call send the request.
 * Success and error are reported to the view through setResult and setError after the base
 * handling.
 */
package com.brireno.pig.manage.biz.examination.daily.submit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.InspectionDailyIteractor;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;

import java.util.ArrayList;
import java.util.List;

public class DailySubmitPresenter extends AppBasePresenter<IDailySubmitView> implements IDailySubmitPresenter {

    @Override
    public void getResult(final InpectionCreateRequeset str) {
        InspectionDailyIteractor.CreateLoader loader = new InspectionDailyIteractor.CreateLoader();
        loadData(new SaveDataRunnable<InpectionCreateRequeset, String>(this, loader, str) {
            @Override
            public ApiResult<String> doBackgroundCall() throws Throwable {
                IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
                List<String> httpfiles = new ArrayList<String>();
                List<String> files = new ArrayList<String>();
                // Only the first image entry with a non-empty result supplies paths; its
                // comma-separated value is split and trimmed, so a.jpg, b.jpg gives a.jpg and
                // b.jpg.
                for (int i = 0; i < str.getInspections().size(); i++) {
                    if ("image".equals(str.getInspections().get(i).getCode())&&!TextUtils.isEmpty(str.getInspections().get(i).getResult())) {
                        String[] ss = str.getInspections().get(i).getResult().split(",");
                        for (int j = 0; j < ss.length; j++) {
                            files.add(ss[j].trim());
                        }
                        break;
                    }
                }

                // Titles are blanked on every inspection and every earlier advice in the request
                // before it is sent.
                for (int i = 0; i < str.getInspections().size(); i++) {
                    str.getInspections().get(i).setTitle("");
                }

                for (int i = 0; i < str.getLastAdvices().size(); i++) {
                    str.getLastAdvices().get(i).setTitle("");
                }

                // Uploads run one by one in the same order as the paths, so httpfiles lines up
                // with files.
                for (int i = 0; i < files.size(); i++) {
                    String url = interceptor.uploadFile(files.get(i), null);
                    httpfiles.add(url);
                }
                for (int i = 0; i < str.getInspections().size(); i++) {
                    if ("image".equals(str.getInspections().get(i).getCode())) {
                        // The list text [u1, u2] loses its brackets and spaces to become u1,u2;
                        // with no uploads it becomes an empty string, and every image entry gets
                        // the same value.
                        str.getInspections().get(i).setResult(httpfiles.toString().substring(1, httpfiles.toString().length() - 1).replaceAll(" ", ""));
                    }
                }
                Gson gson = new Gson();
                gson.toJson(str);
                return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                getView().setResult();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setError();
            }
        });
    }
}
