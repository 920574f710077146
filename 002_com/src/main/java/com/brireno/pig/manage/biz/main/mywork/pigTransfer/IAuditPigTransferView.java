/*
 * Declares the callbacks the presenter uses: setData for a loaded list, or null on failure, and
 * showUploadMsg after a successful audit.
 */
package com.brireno.pig.manage.biz.main.mywork.pigTransfer;

import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IAuditPigTransferView extends IView {
    void setData(List<PigTransferInfoDto> data);

    void showUploadMsg(String msg);
}
