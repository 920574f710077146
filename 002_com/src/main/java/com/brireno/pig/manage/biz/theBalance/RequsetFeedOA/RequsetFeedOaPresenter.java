/*
 * Sends a balance request, first uploading the pictures attached to each over-budget note. When
 * the request has notes, each note's local paths go to interceptor.uploadDeathFile in a background
 * task. Each successful upload bumps the shared pos counter and swaps in the returned URLs. The
 * success that brings pos up to the note count sends the whole request through either the
 * feeding-balance loader or the general balance loader. With no notes the request is sent at once,
 * and every outcome ends in the view's commitSuccess or setError, which the activity uses to
 * re-enable submitting.
 */
package com.brireno.pig.manage.biz.theBalance.RequsetFeedOA;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.TagBatchInteractor;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.SaveTransferStocksOverPlanNoteDto;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;

import java.util.List;

public class RequsetFeedOaPresenter extends AppBasePresenter<IRequsetFeedOaView> implements IRequsetFeedOaPresenter {

    private static final String TAG = "RequsetFeedOaPresenter";
    /**
     * Count of finished uploads for the current submit; both save methods share it and compare it
     * with the note count to decide when to send.
     */
    int pos = 0;

    @Override
    public void saveFeedInfoRequest(final MBalanceInfoDto request) {
        if (request.getOaApproveNoteInfos() != null && request.getOaApproveNoteInfos().size() > 0) {//有超预算
            for (final SaveTransferStocksOverPlanNoteDto noteDtos : request.getOaApproveNoteInfos()) {
                pos = 0;
                // Only notes with at least one picture start an upload; the activity refuses to
                // submit otherwise, so each note is expected to report back once.
                if (noteDtos.getPicUrls() != null && noteDtos.getPicUrls().size() > 0) {
                    /* 多张照片上传 */
                    final IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
                    final List<String> filePaths = noteDtos.getPicUrls();
                    // No order is assumed between the notes' callbacks: whichever one brings pos
                    // up to the note count sends the request.
                    Helpers.asyncHelper().executeTask(new NetworkCallRunnable<List<String>>() {
                        @Override
                        public List<String> doBackgroundCall() throws Throwable {
                            return interceptor.uploadDeathFile(filePaths, null);
                        }

                        @Override
                        public void onSuccess(List<String> urls) {
                            // The URLs replace the paths only when their counts match. For
                            // example, three paths and three URLs swap in and count toward pos,
                            // while three paths and two URLs report an error and leave pos short.
                            if (urls != null && urls.size() == filePaths.size()) {
                                pos++;
                                noteDtos.setPicUrls(urls);//用上传后的附件地址替换本地路径
                            } else {
                                RequsetFeedOaPresenter.this.getView().setError("图片上传失败.");
                            }
                            // For example, with two notes the first success makes pos 1 and the
                            // second makes it 2, which equals the size, so the request is sent
                            // once carrying both notes' URLs.
                            if (pos == request.getOaApproveNoteInfos().size()) {
                                TagBatchInteractor.saveFeedingBalanceInfoDataLoader saveUseMaterialDataLoader = new TagBatchInteractor.saveFeedingBalanceInfoDataLoader();
                                RequsetFeedOaPresenter.this.loadData(new SaveDataRunnable<MBalanceInfoDto, String>(RequsetFeedOaPresenter.this, saveUseMaterialDataLoader, request) {
                                    @Override
                                    public void onSuccess(ApiResult<String> result) {
                                        super.onSuccess(result);
                                        RequsetFeedOaPresenter.this.getView().commitSuccess("添加成功.");
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        RequsetFeedOaPresenter.this.getView().setError(throwable.getMessage());
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed upload leaves pos short of the note count, so the request
                            // is not sent for this submit; setError lets the user tap submit
                            // again.
                            RequsetFeedOaPresenter.this.getView().setError(throwable.getMessage());
                        }
                    });
                }
            }
        } else {
            // There are no notes to upload, so the request goes straight to the feeding-balance
            // loader.
            final TagBatchInteractor.saveFeedingBalanceInfoDataLoader saveUseMaterialDataLoader = new TagBatchInteractor.saveFeedingBalanceInfoDataLoader();
            loadData(new SaveDataRunnable<MBalanceInfoDto, String>(RequsetFeedOaPresenter.this, saveUseMaterialDataLoader, request) {
                @Override
                public void onSuccess(ApiResult<String> result) {
                    super.onSuccess(result);
                    RequsetFeedOaPresenter.this.getView().commitSuccess("添加成功.");
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    RequsetFeedOaPresenter.this.getView().setError(throwable.getMessage());
                }
            });
        }
    }

    /**
     * Follows the same upload-then-save flow as saveFeedInfoRequest, but the final save uses
     * saveBalanceInfoDataLoader; the activity calls this for any saveType other than
     * "FeedingBalances".
     */
    @Override
    public void saveBalanceInfo(final MBalanceInfoDto request) {
        if (request.getOaApproveNoteInfos() != null && request.getOaApproveNoteInfos().size() > 0) {//有超预算
            for (final SaveTransferStocksOverPlanNoteDto noteDtos : request.getOaApproveNoteInfos()) {
                pos = 0;
                if (noteDtos.getPicUrls() != null && noteDtos.getPicUrls().size() > 0) {
                    /* 多张照片上传 */
                    final IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
                    final List<String> filePaths = noteDtos.getPicUrls();
                    Helpers.asyncHelper().executeTask(new NetworkCallRunnable<List<String>>() {
                        @Override
                        public List<String> doBackgroundCall() throws Throwable {
                            return interceptor.uploadDeathFile(filePaths, null);
                        }

                        @Override
                        public void onSuccess(List<String> urls) {
                            // Same count check as in the feeding path: if fewer URLs come back
                            // than paths were sent, an error is reported and pos stays short.
                            if (urls != null && urls.size() == filePaths.size()) {
                                pos++;
                                noteDtos.setPicUrls(urls);//用上传后的附件地址替换本地路径
                            } else {
                                RequsetFeedOaPresenter.this.getView().setError("图片上传失败.");
                            }
                            // Sends only after every note has reported a successful upload.
                            if (pos == request.getOaApproveNoteInfos().size()) {
                                TagBatchInteractor.saveBalanceInfoDataLoader saveUseMaterialDataLoader = new TagBatchInteractor.saveBalanceInfoDataLoader();
                                RequsetFeedOaPresenter.this.loadData(new SaveDataRunnable<MBalanceInfoDto, String>(RequsetFeedOaPresenter.this, saveUseMaterialDataLoader, request) {
                                    @Override
                                    public void onSuccess(ApiResult<String> result) {
                                        super.onSuccess(result);
                                        RequsetFeedOaPresenter.this.getView().commitSuccess("添加成功.");
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                        RequsetFeedOaPresenter.this.getView().setError(throwable.getMessage());
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The request is not sent for this submit; setError re-enables the
                            // activity's submit button.
                            RequsetFeedOaPresenter.this.getView().setError(throwable.getMessage());
                        }
                    });
                }
            }
        } else {
            // There are no notes, so the request is saved straight away through the balance
            // loader.
            TagBatchInteractor.saveBalanceInfoDataLoader saveUseMaterialDataLoader = new TagBatchInteractor.saveBalanceInfoDataLoader();
            loadData(new SaveDataRunnable<MBalanceInfoDto, String>(RequsetFeedOaPresenter.this, saveUseMaterialDataLoader, request) {
                @Override
                public void onSuccess(ApiResult<String> result) {
                    super.onSuccess(result);
                    RequsetFeedOaPresenter.this.getView().commitSuccess("添加成功.");
                }

                @Override
                public void onError(Throwable throwable) {

                    RequsetFeedOaPresenter.this.getView().setError(throwable.getMessage());
                }
            });
        }
    }
}
