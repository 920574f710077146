package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.CardNumberData;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.ProposalDto;
import com.brireno.pig.manage.data.modelv1.ResultData;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.request.RequestCommonDto;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FuncDictionaryInterceptor extends AppBaseInteractor implements IFuncDictionaryInterceptor {

    @Override
    public List<AreaModel> getAreaList(AreaRequest req) throws IOException, BizException {
        // The AreaRequest is sent as a JSON string, not as a typed body. Only the payload inside
        // the returned ApiResult reaches the caller.
        return execute(ApiService.Factory.build().getAreaData(object2Json(req))).getData();
    }

    @Override
    public List<AbroadAreaData> getAbroadCountryList(String req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getAbroadCountryData()).getData();
    }

    @Override
    public List<AbroadAreaData> getAbroadCityList(AreaRequest req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getAbroadCityData(object2Json(req))).getData();
    }

    @Override
    public DataDefineSourceData getOrgByDefineData(FuncDefineRequest req) throws IOException, BizException {
        // Like the other single-call methods, this one adds no checks of its own. IOException and
        // BizException pass straight from execute to the caller.
        return execute(ApiService.Factory.build().getOrgByDataDefineSourceData(object2Json(req))).getData();
    }

    @Override
    public List<RiLingOrAvgWeight> getRiLingOrAvgWeightData(FuncDefineRequest req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getRiLingOrAvgWeightData(object2Json(req))).getData();
    }

    @Override
    public String getTenantByDefineData(FuncDefineRequest req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getTenantByDataDefineSourceData(object2Json(req))).getData();
    }

    @Override
    public List<DataDefineSourceData> getFuncDefineDataList(String funcKind) throws IOException, BizException {
        // The caller gives only the function kind, so the request object is built here with just
        // funcKind set. Every other field stays at its default.
        ApiService service = ApiService.Factory.build();
        FuncDefineRequest param = new FuncDefineRequest();
        param.setFuncKind(funcKind);
        return execute(service.getDataDefineSourceData(object2Json(param))).getData();
    }

    /**
     * A three-tier loader keyed by the funcKind string. The network tier calls
     * getFuncDefineDataList, the memory tier reads and writes the source list held by IAppState,
     * and the database tier stores parents and children in separate entity tables.
     */
    public static class DataDefineSourceDataLoader extends DataLoader<String, List<DataDefineSourceData>, ApiResult<String>> {
        @Override
        public List<DataDefineSourceData> loadDataFromNetwork(String s) throws Throwable {
            return new FuncDictionaryInterceptor().getFuncDefineDataList(s);
        }

        @Override
        public List<DataDefineSourceData> loadDataFromMemory(String s) {
            return IAppState.Factory.build().getSourceDatas();
        }

        @Override
        public List<DataDefineSourceData> loadDataFromDB(String s) {
            // Both entity tables are read in full and joined in memory, so the work grows with
            // sources times definitions.
            IDBHelper dbHelper = Helpers.dBHelper();
            List<DataDefineSourceData> ret = dbHelper.getEntities(DataDefineSourceData.class);
            List<DataDefineData> dfs = dbHelper.getEntities(DataDefineData.class);
            for (DataDefineSourceData ddsd : ret) {
                // Each source gets a new list before matching. Loading again therefore replaces
                // the children instead of adding duplicates to them.
                ddsd.setDataDefineList(new ArrayList<DataDefineData>());
                for (DataDefineData df : dfs) {
                    // A definition belongs to a source when its ddSource equals that source's uid,
                    // so uid must be non-null. For example, sources A and B with definitions whose
                    // ddSource values are A, A and B give A two children and B one. A definition
                    // whose ddSource matches no uid is left out of every list.
                    if (ddsd.getUid().equals(df.getDdSource())) {
                        ddsd.getDataDefineList().add(df);
                    }
                }
            }
            // An empty table is reported as null rather than an empty list, so callers must read
            // null as "nothing stored".
            return ret.size() == 0 ? null : ret;
        }

        @Override
        public void saveDataToDB(List<DataDefineSourceData> data) {
            IDBHelper dbHelper = Helpers.dBHelper();
            // Parents are written first, then each parent's child list. Both tables must be filled
            // for loadDataFromDB to rebuild the same tree.
            dbHelper.putEntities(data);
            for (DataDefineSourceData ddsd : data) {
                dbHelper.putEntities(ddsd.getDataDefineList());
            }
        }

        @Override
        public void saveDataToMemory(List<DataDefineSourceData> data) {
            // The memory tier is a single slot in IAppState, shared by loadDataFromMemory and this
            // method. The last list saved replaces the previous one.
            IAppState.Factory.build().setSourceDatas(data);
        }
    }

    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody image = RequestBody.create(MediaType.parse("image/*"), file); //创建RequestBody，把上传的文件放入
            builder.addFormDataPart("files", file.getName(), image); //添加表单数据
        }
        // FORM gives multipart/form-data. Without this call OkHttp's builder uses multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    @Override
    public String uploadFile(String path, String descUrl) throws IOException, BizException {
        // A null path returns null at once, without any network call.
        if (path == null) {
            return null;
        }
        File file;
        RequestBody requestFile;
        // The path is encoded first. The remote-or-local choice is then made on the encoded
        // string, not on the raw path.
        String urlEncode = Tools.encodeUrl(path);
        if (urlEncode != null && urlEncode.startsWith("http")) {
            // For a remote image, the image helper fetches it and getCompressedBitmap writes a
            // compressed copy. The result is parsed as a URI to give the File to upload. Here
            // urlEncode stays the remote address, and it is used later for the part name.
            String filePath = Tools.getCompressedBitmap(Helpers.imageHelper().getImage(urlEncode));
            try {
                file = new File(new URI(filePath));
            } catch (Exception e) {
                // Any failure while parsing the URI or building the File becomes a BizException
                // with code -100 and a fixed message. The original exception is not kept.
                throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
            }
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        } else {
            try {
                // For a local file, the compressed copy is written using descUrl, and urlEncode is
                // replaced by that copy's URI string. The part name below is therefore taken from
                // the compressed file, not from the original path.
                urlEncode = Tools.getCompressedImageFile(urlEncode, descUrl);
                file = new File(new URI(urlEncode));
            } catch (Exception e) {
                throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
            }
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        }
        ApiService service = ApiService.Factory.build();
        FuncDefineRequest param = new FuncDefineRequest();
        // The upload request carries only funcKind "2".
        param.setFuncKind("2");
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("image\";filename=\"" + urlEncode.subSequence(urlEncode.indexOf("/"), urlEncode.length()), requestFile);
        String result = execute(service.uploadFile(object2PostJson(param), maps)).getData();
        // The temporary file is deleted only after execute has returned, so the returned string is
        // the server's reply to the upload.
        file.delete();
        return result;
    }

    @Override
    public List<String> uploadDeathFile(List<String> path, String descUrl, String url) throws BizException, IOException {
        ApiService service = ApiService.Factory.build();
        FuncDefineRequest param = new FuncDefineRequest();
        param.setFuncKind("8");
        List<File> files = new ArrayList<>();
        File file;
        List<String> attachFilePath = new ArrayList<>();
        if (path == null || path.size() == 0) {
            return null;
        }
        // The working copy lets the loop replace entries with compressed-file URIs without
        // changing the caller's list.
        attachFilePath.addAll(path);
        for (int i = 0; i < attachFilePath.size(); i++) {
            // Entries that already start with "http" are skipped. They are not uploaded, and they
            // do not appear in the request.
            if (!attachFilePath.get(i).startsWith("http")) {
                attachFilePath.set(i, Tools.encodeUrl(attachFilePath.get(i)));
                try {
                    // The entry is first encoded, then replaced by the URI of its compressed copy
                    // under descUrl. That URI is parsed into the File that gets uploaded.
                    attachFilePath.set(i, Tools.getCompressedImageFile(attachFilePath.get(i), descUrl));
                    file = new File(new URI(attachFilePath.get(i)));
                } catch (Exception e) {
                    throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
                }
                files.add(file);
            }
        }
        if (files.size() <= 0) {
            return null;
        }
        // The caller-given url is passed to the service along with the funcKind "8" parameters and
        // one multipart body holding all the files.
        List<String> result = execute(service.uploadDeathFile(object2PostJson(param), url, filesToMultipartBody(files))).getData();
        // The do-while runs at least once, which is safe only because the check above ensures
        // files holds one or more entries. Removing index 0 each time empties the list while
        // deleting each temporary file.
        do {
            files.get(0).delete();
            files.remove(0);
        } while (files.size() > 0);
        return result;
    }

    /**
     * Follows the same steps as the three-argument uploadDeathFile: remote entries are skipped,
     * local ones are compressed, and null is returned when nothing is left to send. This version
     * sets funcKind "6" and sends through the same service uploadDeathFile endpoint with the
     * caller's url.
     */
    @Override
    public List<String> uploadBalanceFile(List<String> path, String descUrl, String url) throws IOException, BizException, URISyntaxException {

        ApiService service = ApiService.Factory.build();
        FuncDefineRequest param = new FuncDefineRequest();
        param.setFuncKind("6");
        List<File> files = new ArrayList<>();
        File file;
        List<String> attachFileString = new ArrayList<>();
        if (path == null || path.size() == 0) {
            return null;
        }
        attachFileString.addAll(path);
        for (int i = 0; i < attachFileString.size(); i++) {
            // As in the three-argument uploadDeathFile, entries starting with "http" are left
            // untouched and are not sent.
            if (!attachFileString.get(i).startsWith("http")) {
                attachFileString.set(i, Tools.encodeUrl(attachFileString.get(i)));
                try {
                    attachFileString.set(i, Tools.getCompressedImageFile(attachFileString.get(i), descUrl));
                    file = new File(new URI(attachFileString.get(i)));
                } catch (Exception e) {
                    throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
                }
                files.add(file);
            }
        }
        if (files.size() <= 0) {
            return null;
        }
        // URI errors are already turned into BizException inside the loop. The declared
        // URISyntaxException is not raised by this method's own code.
        List<String> result = execute(service.uploadDeathFile(object2PostJson(param), url, filesToMultipartBody(files))).getData();
        do {
            files.get(0).delete();
            files.remove(0);
        } while (files.size() > 0);
        return result;
    }

    /**
     * Unlike the three-argument version, this one uploads remote images too. It downloads and
     * compresses them with getCompressedBitmap, while local paths are compressed with
     * getCompressedImageFile. It also uses the service method that takes no url.
     */
    @Override
    public List<String> uploadDeathFile(List<String> path, String descUrl) throws BizException, IOException {
        ApiService service = ApiService.Factory.build();
        FuncDefineRequest param = new FuncDefineRequest();
        param.setFuncKind("6");
        List<File> files = new ArrayList<>();
        File file;
        if (path == null) {
            return null;
        }
        for (int i = 0; i < path.size(); i++) {
            // One null entry makes the whole call return null before any request is sent. An empty
            // list also ends with null, through the files check below.
            if (path.get(i) == null) {
                return null;
            }
            if (path.get(i).startsWith("http")) {
                String filePath = Tools.getCompressedBitmap(Helpers.imageHelper().getImage(path.get(i)));
                try {
                    file = new File(new URI(filePath));
                } catch (Exception e) {
                    throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
                }
                files.add(file);
            } else {
                String localPath = Tools.encodeUrl(path.get(i));
                try {
                    localPath = Tools.getCompressedImageFile(localPath, descUrl);
                    file = new File(new URI(localPath));
                } catch (Exception e) {
                    throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
                }
                files.add(file);
            }
        }
        if (files.size() <= 0) {
            return null;
        }
        // Every path from the input list, remote or local, adds one part to this single multipart
        // request.
        List<String> result = execute(service.uploadDeathFile(object2PostJson(param), filesToMultipartBody(files))).getData();
        do {
            files.get(0).delete();
            files.remove(0);
        } while (files.size() > 0);
        return result;
    }

    @Override
    public ResultData farmerMspQueryServiceImpl(RequestCommonDto requestCommonDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().farmerMspQueryServiceImpl(object2Json(requestCommonDto))).getData();
    }

    @Override
    public String saveFeedBackData(ProposalDto requestCommonDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().saveFeedBackData(object2Json(requestCommonDto))).getData();
    }

    @Override
    public String getCopyrightDataLoader(FuncDefineRequest funcDefineRequest) throws IOException, BizException {
        return execute(ApiService.Factory.build().getCopyrightData(object2Json(funcDefineRequest))).getData();
    }

    @Override
    public String changeInfoCardDataLoader(CardNumberData cardNumberData) throws IOException, BizException {
        return execute(ApiService.Factory.build().changeInfoCardDataLoader(object2Json(cardNumberData))).getData();
    }

    @Override
    public CardNumberData loadInfoCardDataLoader(String id) throws IOException, BizException {
        return execute(ApiService.Factory.build().loadInfoCardDataLoader(null)).getData();
    }

    /**
     * A loader that overrides only the network step. It gets its interactor from the
     * IFuncDictionaryInterceptor factory instead of constructing this class.
     */
    public static class OrgByDefineDataLoader extends DataLoader<FuncDefineRequest, DataDefineSourceData, ApiResult<String>> {
        @Override
        public DataDefineSourceData loadDataFromNetwork(FuncDefineRequest funcDefineRequest) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().getOrgByDefineData(funcDefineRequest);
        }
    }

    public static class getRiLingOrAvgWeightData extends DataLoader<FuncDefineRequest, List<RiLingOrAvgWeight>, ApiResult<String>> {
        @Override
        public List<RiLingOrAvgWeight> loadDataFromNetwork(FuncDefineRequest funcDefineRequest) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().getRiLingOrAvgWeightData(funcDefineRequest);
        }
    }

    public static class TenantByDefineDataLoader extends DataLoader<FuncDefineRequest, String, ApiResult<String>> {
        @Override
        public String loadDataFromNetwork(FuncDefineRequest funcDefineRequest) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().getTenantByDefineData(funcDefineRequest);
        }
    }

    public static class GetCopyrightDataLoader extends DataLoader<FuncDefineRequest, String, ApiResult<String>> {
        @Override
        public String loadDataFromNetwork(FuncDefineRequest funcDefineRequest) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().getCopyrightDataLoader(funcDefineRequest);
        }
    }


    public static class ChangeInfoCardDataLoader extends DataLoader<CardNumberData, String, ApiResult<String>> {
        @Override
        public String loadDataFromNetwork(CardNumberData funcDefineRequest) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().changeInfoCardDataLoader(funcDefineRequest);
        }
    }


    /**
     * Unlike the other loaders here, the third type argument is ApiResult of CardNumberData, not
     * ApiResult of String.
     */
    public static class LoadInfoCardDataLoader extends DataLoader<String, CardNumberData, ApiResult<CardNumberData>> {
        @Override
        public CardNumberData loadDataFromNetwork(String funcDefineRequest) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().loadInfoCardDataLoader(funcDefineRequest);
        }
    }

    public static class SaveFeedBackData extends DataLoader<ProposalDto, String, ApiResult<String>> {
        @Override
        public String loadDataFromNetwork(ProposalDto proposalDto) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().saveFeedBackData(proposalDto);
        }
    }

    public static class FarmerMspQueryServiceImplDataLoader extends DataLoader<RequestCommonDto, ResultData, ApiResult<ResultData>> {
        @Override
        public ResultData loadDataFromNetwork(RequestCommonDto requestCommonDto) throws Throwable {
            return IFuncDictionaryInterceptor.Factory.build().farmerMspQueryServiceImpl(requestCommonDto);
        }
    }


    /**
     * This loader, and the two abroad loaders below it, construct FuncDictionaryInterceptor
     * directly instead of going through the factory. Each load uses a fresh instance.
     */
    public static class AreaDataLoader extends DataLoader<AreaRequest, List<AreaModel>, ApiResult<String>> {
        @Override
        public List<AreaModel> loadDataFromNetwork(AreaRequest proposalDto) throws Throwable {
            return new FuncDictionaryInterceptor().getAreaList(proposalDto);
        }
    }


    public static class AbroadCountryDataLoader extends DataLoader<String, List<AbroadAreaData>, ApiResult<String>> {
        @Override
        public List<AbroadAreaData> loadDataFromNetwork(String req) throws Throwable {
            return new FuncDictionaryInterceptor().getAbroadCountryList(req);
        }
    }

    public static class AbroadCityDataLoader extends DataLoader<AreaRequest, List<AbroadAreaData>, ApiResult<String>> {
        @Override
        public List<AbroadAreaData> loadDataFromNetwork(AreaRequest proposalDto) throws Throwable {
            return new FuncDictionaryInterceptor().getAbroadCityList(proposalDto);
        }
    }
}
