/*
 * Declares the death-report actions a screen can start. Each call sends one request whose result
 * comes back through a matching IDeathView callback, and saveDeathModel uploads files before it
 * saves.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDeathPresenter extends IPresenter<IDeathView> {

  void saveDeathModel(DeathData data);
  void loadFeedData(BatchRequest data);
  void checkBatchFinish(BatchRequest data);
  void virtualNumberValidate(VirtualNumberData data);
  void loadPlanData(BatchRequest data);
  void loadEditDeathData(String deathCullId);
  void boolShowOnlyOneReason(String farmerId);
}
