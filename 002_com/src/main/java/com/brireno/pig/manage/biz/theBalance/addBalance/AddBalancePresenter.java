/*
 * Loads balance records and tag batches for the add-balance screen, and saves a new balance after
 * uploading its files. Each load hands its request DTO to a TagBatchInteractor loader and passes
 * the resulting list to the view. Saving runs in two stages: a background task uploads the file
 * paths, then, if the URI count matches the path count, a second request saves the DTO with those
 * URIs. The matching URI list is kept in mFileUri so that setFileUri can copy it into another DTO.
 */
package com.brireno.pig.manage.biz.theBalance.addBalance;

import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.TagBatchInteractor;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;

import java.util.ArrayList;
import java.util.List;

public class AddBalancePresenter extends AppBasePresenter<IAddBalanceView> implements IAddBalancePresenter {

    private static final String TAG = AddBalancePresenter.class.getSimpleName();

    /**
     * URIs from the last save whose count matched its paths; null until then, and read by
     * setFileUri.
     */
    private List<String> mFileUri;

    @Override
    public void loadBalanceInfo(DetailWithStocktakingDto detailWithStocktakingDto) {
        TagBatchInteractor.mBalanceDataLoader loader = new TagBatchInteractor.mBalanceDataLoader();
        loadData(new LoadDataRunnable<DetailWithStocktakingDto, List<MBalance>>(this, loader, detailWithStocktakingDto) {
            @Override
            public void onSuccess(List<MBalance> balances) {
                super.onSuccess(balances);
                getView().initBalanceInfo(balances);
            }

            @Override
            public void onError(Throwable e) {
                // The view is given null before the base error handling runs.
                getView().initBalanceInfo(null);

                super.onError(e);
            }
        });
    }

    @Override
    public void loadTagBatchs(MTagBatchDto mTagBatchDto) {

        TagBatchInteractor.tagBatchsDataLoader loader = new TagBatchInteractor.tagBatchsDataLoader();
        loadData(new LoadDataRunnable<MTagBatchDto, List<MTagBatch>>(this, loader, mTagBatchDto) {
            @Override
            public void onSuccess(List<MTagBatch> mTagBatch) {
                super.onSuccess(mTagBatch);

                getView().initTagBatchs(mTagBatch);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void saveBalanceInfo(final MBalanceInfoDto mBalanceInfoDto) {
        getView().showLoadingView(true);
        final IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
        final List<String> filePaths = mBalanceInfoDto.getFileUri();
        Helpers.asyncHelper().executeTask(new NetworkCallRunnable<List<String>>() {
            @Override
            public List<String> doBackgroundCall() throws Throwable {
                List<String> riskVedioUris = new ArrayList<String>();
                if (filePaths != null && filePaths.size() > 0) {

                    // already uploaded files are kept as they are
                    for (String xx : filePaths) {
                        // Entries starting with "http" are copied as they are, yet the whole path
                        // list still goes to the upload call below, whose URIs are appended after
                        // them.
                        if (xx.startsWith("http")) {
                            riskVedioUris.add(xx);
                        }
                    }

                    List<String> uris = interceptor.uploadBalanceFile(filePaths, "", mBalanceInfoDto.getBatchId());
                    // A null upload result adds nothing, so only the "http" entries remain.
                    if (uris != null) riskVedioUris.addAll(uris);
                }
                return riskVedioUris;
            }

            @Override
            public void onSuccess(List<String> riskVedioUris) {
                // Example: one "http" path and one local path; if the upload returns one URI the
                // list holds two and the save goes ahead, but if it returns two URIs the list
                // holds three and nothing is saved.
                if (riskVedioUris != null && riskVedioUris.size() == filePaths.size()) {
                    mBalanceInfoDto.setFileUri(riskVedioUris);

                    mFileUri = riskVedioUris;


                    TagBatchInteractor.saveBalanceInfoDataLoader loader = new TagBatchInteractor.saveBalanceInfoDataLoader();
                    loadData(new SaveDataRunnable<MBalanceInfoDto, String>(AddBalancePresenter.this, loader, mBalanceInfoDto) {
                        @Override
                        public void onSuccess(ApiResult<String> payload) {
                            super.onSuccess(payload);

                            getView().showUploadMsg("添加成功.");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base onError is not called here; the loading state is cleared
                            // directly and the message goes to the view.
                            showAsyncRunnableState(false);

                            getView().showLoadingView(false);
                            getView().setError(e.getMessage());
                        }

                    });

                } else {
                    // On a count mismatch the loading view is hidden and no message is shown.
                    getView().showLoadingView(false);
                }


            }

            @Override
            public void onError(Throwable error) {
                // The upload failure goes to handException with code 1 and is then shown as a
                // short toast.
                handException(1, error);

                getView().showLoadingView(false);
                ToastUtils.showShort(error.toString());
            }

        });
    }

    @Override
    public void setFileUri(MBalanceInfoDto mBalanceInfoDto) {
        // The DTO's own file list is left as it is until a save has stored a matching URI list.
        if (mFileUri != null) {
            mBalanceInfoDto.setFileUri(mFileUri);
        }
    }


}
