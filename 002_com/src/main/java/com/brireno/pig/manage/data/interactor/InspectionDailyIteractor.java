/*
 * Loads and saves daily inspection data and uploads inspection images through ApiService, with
 * every request wrapped by the inherited execute. The nested DataLoader subclasses get an
 * IInspectionDailyIteractor from its Factory and call getData or create on it, so a screen goes
 * from loader to interactor to ApiService. uploadFile accepts either an http address or a local
 * path, turns it into an image File, and posts it as a multipart part together with a
 * FuncDefineRequest. It returns the data string of the response.
 */
package com.brireno.pig.manage.data.interactor;

import com.google.gson.Gson;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.brireno.pig.manage.data.model.InspectionDailyData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InspectionDailyIteractor extends AppBaseInteractor implements IInspectionDailyIteractor {
    /**
     * Read-only loader: it passes the string argument on as the inspection code and unwraps the
     * ApiResult, so callers receive only the InspectionDailyData.
     */
    public static class GetDataLoader extends DataLoader<String, InspectionDailyData,Void> {
        @Override
        public InspectionDailyData loadDataFromNetwork(String request) throws Throwable {
            return IInspectionDailyIteractor.Factory.build().getData(request).getData();
        }
    }

    /**
     * Write-only loader: it overrides just saveDataToNetwork and returns the whole ApiResult, so
     * callers can check both the code and the data.
     */
    public static class CreateLoader extends DataLoader<Void, InpectionCreateRequeset, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(InpectionCreateRequeset request) throws Throwable {
            return IInspectionDailyIteractor.Factory.build().create(request);
        }

        /**
         * Reports operation type 2 to the DataLoader base in place of its default.
         */
        @Override
        public int getOperType() {
            return 2;
        }
    }
    @Override
    public ApiResult<InspectionDailyData> getData(String code) throws IOException, BizException {
       return execute(ApiService.Factory.build().getInspectionImpl(code));
    }

    @Override
    public ApiResult<String> create(InpectionCreateRequeset data) throws IOException, BizException {
        // Gson serializes the whole request object into the JSON string body, so each non-null
        // field of InpectionCreateRequeset is sent.
        String body = new Gson().toJson(data);
        return execute(ApiService.Factory.build().getInspectionCreate(body));
    }

    @Override
    public String uploadFile(String filePath, String folderName) throws IOException, BizException {
        // A null path returns null without contacting the server.
        if (filePath == null)
            return null;

        String path = Tools.encodeUrl(filePath);
        RequestBody requestBody;
        File file;
        // An address starting with "http" is first fetched through the image helper and then
        // compressed. Any other path is compressed into folderName. Either way the result must
        // parse as a URI, and a parse failure becomes BizException -100.
        if (path != null && path.startsWith("http")) {
            // 压缩图片
            String imagePath = Tools.getCompressedBitmap(Helpers.imageHelper().getImage(path));
            try {
                file = new File(new URI(imagePath));
            } catch (Exception e) {
                throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
            }

            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        } else {
            try {
                // path is reassigned to the compressed file's location, so the part name built
                // below uses that location rather than the original argument.
                path = Tools.getCompressedImageFile(path, folderName);
                file = new File(new URI(path));
            } catch (Exception e) {
                throw new BizException(-100, "文件名称或位置不能识别,请修改文件名称或位置后重试.");
            }

            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        }
        ApiService service = ApiService.Factory.build();
        FuncDefineRequest funcDefineRequest = new FuncDefineRequest();
        funcDefineRequest.setFuncKind("2");
        Map<String, RequestBody> params = new HashMap<>();
        // The map key carries a quoted filename, so the multipart part is named image and its
        // filename is the path from its first slash onward. For example, "a/b.jpg" gives the
        // filename "/b.jpg".
        params.put("image\";filename=\"" + path.subSequence(path.indexOf("/"), path.length()), requestBody);
        ApiResult<String> result = execute(service.uploadFile(object2PostJson(funcDefineRequest), params));
        String url = result.getData();
        // The delete is reached only after execute returns, so the file built above is removed
        // only once the upload request has completed.
        file.delete();
        return url;
    }




}
