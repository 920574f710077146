/*
 * Turns the detail screen's requests into backend calls and returns the results through
 * IDeathDetailView. Record pages, the contract's batch list, deletion and the add-permission flag
 * each wrap a loader and a request in a LoadDataRunnable handed to loadData, and the onSuccess
 * override forwards the result to the view. The e-signature cancel instead calls apiService
 * through an Rx chain bound to the view's lifecycle.
 */
package com.brireno.pig.manage.biz.parter.data.death.deathdetail;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.DeathCheckInteractorImpl;
import com.brireno.pig.manage.data.interactor.DeathInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.event.QueryDeathDetailRequest;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeathDetailPresenter extends AppBasePresenter<IDeathDetailView> implements IDeathDetailPresenter {

	private static final String TAG="DeathDetailPresenter";
	@Override
	public void getDeathDetail(String id, int pageIndex, int pageSize) {
		DeathInteractor.DeathDetalDataLoader deathDetalDataLoader = new DeathInteractor.DeathDetalDataLoader();
		QueryDeathDetailRequest queryDeathDetailRequest = new QueryDeathDetailRequest();
		queryDeathDetailRequest.setPageIndex(pageIndex);
		queryDeathDetailRequest.setPageSize(pageSize);
		queryDeathDetailRequest.setBatchId(id);

		LoadDataRunnable<QueryDeathDetailRequest, PageResult<DeathDetailData>> loadDeathDetal = new LoadDataRunnable<QueryDeathDetailRequest, PageResult<DeathDetailData>>(this, deathDetalDataLoader, queryDeathDetailRequest) {
			@Override
			public void onSuccess(PageResult<DeathDetailData> deathDetalData) {
				super.onSuccess(deathDetalData);
				getView().setDeathDetail(deathDetalData);
			}
		};
		loadDeathDetal.setStartTask(false);
		loadData(loadDeathDetal);
	}

	@Override
	public void getPiciDetail(String id) {
		EventBaseInteractor.pactListDataLoader pactListDataLoader = new EventBaseInteractor.pactListDataLoader();
		QueryBatchsRequest queryBatchsRequest = new QueryBatchsRequest();
		queryBatchsRequest.setContractID(id);

		LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>> loadPiciDetal = new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, pactListDataLoader, queryBatchsRequest) {
			@Override
			public void onSuccess(List<PorkerBatchProfilesModel> pici) {
				super.onSuccess(pici);
				getView().setPiciDetail(pici);
			}
		};
		this.loadData(loadPiciDetal);
	}

	@Override
	public void deleteDeathEvent(final DeleteEevntDto deleteEevntDto) {
		EventBaseInteractor.DeleteEventLoader deleteEventLoader = new EventBaseInteractor.DeleteEventLoader();
		LoadDataRunnable<DeleteEevntDto, ApiResult<String>> loadDeath = new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this, deleteEventLoader, deleteEevntDto) {

			@Override
			public void onSuccess(ApiResult<String> death) {
				super.onSuccess(death);
				// A delete counts as successful only when the code is 0 and the data is not the
				// string "false". Any other answer shows the failure message.
				if (death.getCode() == 0) {
					if ("false".equals(death.getData())) {
						getView().showMsg("删除失败");
					} else {
						getView().showDeleteSuccess();
					}
				} else {
					getView().showMsg("删除失败");
				}
			}
		};
		this.loadData(loadDeath);
	}


	@Override
	public void loadAddDeathPigPermission(String id) {
		DeathCheckInteractorImpl.QueryDeathReportSwitchServiceImplLoader deathCheckLoader = new DeathCheckInteractorImpl.QueryDeathReportSwitchServiceImplLoader();
		Map<String, Object> map = new HashMap<>();
		map.put("farmerId", id);
		String json = GsonUtils.toJson(map);
		LoadDataRunnable<String, Boolean> loadDataRunnable = new LoadDataRunnable<String, Boolean>(this,deathCheckLoader,json){
			@Override
			public void onSuccess(Boolean o) {
				super.onSuccess(o);
				if (o == null){
					getView().setDeathAddPermissionVisiable(false);
				} else {
					getView().setDeathAddPermissionVisiable(o);
				}
			}

			@Override
			public void onError(Throwable error) {
				super.onError(error);
				getView().setDeathAddPermissionVisiable(false);
			}
		};
		this.loadData(loadDataRunnable);
	}

	/**
	 * 取消单据签署
	 * @param confirmEsignUid
	 */
	@Override
	public void cancelEsign(String confirmEsignUid){
		Map<String, Object> param = new HashMap<>();
		param.put("confirmEsignUid", confirmEsignUid);
		// The single uid is sent as a JSON object. The chain is tied to the view's lifecycle and
		// its schedulers are switched before subscribing.
		apiService.cancelEsignServiceImpl(helper.toJson(param))
				.compose(RxUtils.bindLifeCycle(getView()))
				.compose(RxUtils.switchSchedulers())
				.subscribe(new ApiObserver<String>(this) {
					@Override
					public void onDataSuccess(String data) {
						getView().cancelEsignSuccess();

					}

					// Network errors call no view method from this observer.
					@Override
					public void onNetError(Throwable e) {
					}
				});

	}

}
