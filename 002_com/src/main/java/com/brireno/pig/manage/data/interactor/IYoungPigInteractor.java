/*
 * Declares the piglet-intake calls: reading a farmer's batches, piglet types and factories,
 * monitoring plans, immune data and intake details; deciding the intake mode and the farm type;
 * and saving an intake. Each method returns its payload directly, not inside an ApiResult, and may
 * throw IOException or BizException. Factory returns a new YoungPigInteractor on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.PigPlansRequest;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.IntoPigImmuneRequest;
import com.brireno.pig.manage.data.modelv1.event.MaterialModel;
import com.brireno.pig.manage.data.modelv1.event.MaterialRequest;
import com.brireno.pig.manage.data.modelv1.event.RespYoungPigBatchDatas;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchRequest;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.FangYangTypeRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.QueryReceivePigletsDetailDto;
import com.brireno.pig.manage.data.modelv1.event.intopig.QueryReceivePigletsDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

/**
 * saveYoungPigData and getFangYangType report through a boolean, and returnSmartPigInto through a
 * String, so callers branch on the returned value itself.
 */
public interface IYoungPigInteractor extends IInteractor {

    /**
     * 获取养殖户存栏批次
     *
     * @param data
     * @return
     */
    RespYoungPigBatchDatas getYoungPigBatchData(YoungPigBatchRequest data) throws IOException,
            BizException;

    /**
     * 获取养殖户的猪苗厂别和猪苗的类型
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    List<MaterialModel> getYoungPigTypeData(MaterialRequest data) throws IOException, BizException;

    /**
     * 获取养殖户的猪苗厂别
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    List<YoungPigFactoryData> getYoungPigFactoryData(YoungPigFactoryRequest data) throws
            IOException, BizException;

    /**
     * 保存进猪保存
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    boolean saveYoungPigData(YoungPigData data) throws IOException, BizException;

    /**
     * 判断进猪方式
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    boolean getFangYangType(FangYangTypeRequest data) throws IOException, BizException;

    /**
     * 获取精准监控计划
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    List<PigPlansData> getPigPlansFactoryData(PigPlansRequest data) throws IOException, BizException;

    /**
     * The list and detail queries pair up. getYoungPigDetailListData returns
     * FarmerReceivePigletsExModel rows from a QueryReceivePigletsDto, and getYoungPigDetailData
     * returns one such model from a QueryReceivePigletsDetailDto.
     */
    List<FarmerReceivePigletsExModel> getYoungPigDetailListData(QueryReceivePigletsDto data) throws IOException, BizException;

    FarmerReceivePigletsExModel getYoungPigDetailData(QueryReceivePigletsDetailDto data) throws IOException, BizException;

    /**
     * 获取猪苗接收注射免疫
     */
    List<BaseImmuneReceivePiglet> getImmuneData(IntoPigImmuneRequest data) throws IOException, BizException;

    /**
     * 返回智能猪场还是普通猪场
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    String returnSmartPigInto(SmartPigIntoReq data) throws IOException, BizException;

    class Factory {
        public static IYoungPigInteractor build() {
            return new YoungPigInteractor();
        }
    }
}
