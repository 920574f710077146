/*
 * Actions the materiel history screen can request: loading a page of history, deleting a record by
 * id while keeping its adapter position, and saving or rejecting a materiel request.
 */
package com.brireno.pig.manage.biz.materielHistory;

import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryReq;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsReject;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMaterieHistoryPresenter extends IPresenter<IMaterieHistoryView>{
    void loadMaterielHistoryData(MaterielHistoryReq req);

    void deleteMateriel(String id, int adapterPosition);

    void saveMaterielInfoRequestObservable(MaterielsRequest request);

    void rejectMaterielInfoRequestObservable(MaterielsReject reject);
}
