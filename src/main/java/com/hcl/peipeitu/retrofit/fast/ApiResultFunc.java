/*
 * Turns a raw OkHttp response body into an ApiResult with a code, a message and typed data.
 * parseApiResult copies the JSON object's code, data and msg fields into a result that starts with
 * code -1. apply keeps data as text when the target type is String and otherwise converts it with
 * Gson. The body is closed in every case.
 */
package com.hcl.peipeitu.retrofit.fast;

import android.text.TextUtils;

import com.vise.xsnow.common.GsonUtil;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResultFunc<T> implements Function<ResponseBody, ApiResult<T>> {
    /**
     * The target type for data; comparing it with String.class decides whether Gson runs at all.
     */
    protected Type type;

    public ApiResultFunc(Type type) {
        this.type = type;
    }

    @Override
    public ApiResult<T> apply(ResponseBody responseBody) throws Exception {
        ApiResult result = new ApiResult();
        // Example: an empty body makes parseApiResult return null, so apply returns code -1 with
        // the message "json is null".
        result.setCode(-1);
        try {
            ApiResult parseResult = parseApiResult(responseBody.string(), result);
            if (null == parseResult) {
                //json数据为空
                result.setMsg("json is null");
                return result;
            }
            if (parseResult.getData() != null) {
                // For String, the raw JSON text of data is stored as is. Otherwise the "nothing"
                // placeholder becomes null data.
                if (type.equals(String.class)) {
                    result.setData(parseResult.getData());
                } else {
                    //data为null时只有占位文本，不按json解析
                    T data = "nothing".equals(parseResult.getData()) ? null : GsonUtil.gson().<T>fromJson(parseResult.getData().toString(), type);
                    result.setData(data);
                }
            } else{
                //ApiResult的data为空
                result.setMsg("ApiResult's data is null" );
            }
        }catch (JSONException | IOException e) {
            e.printStackTrace();
            result.setMsg(e.getMessage());
        } finally {
            responseBody.close();
        }
        return result;
    }

    private ApiResult parseApiResult(String json,ApiResult result)throws JSONException{
        if(TextUtils.isEmpty(json)){
            return null;
        }
        JSONObject object = new JSONObject(json);
        // Absent keys are skipped: a missing code keeps -1, and a missing msg leaves the message
        // unset.
        if(object.has("code")){
            result.setCode(object.getInt("code"));
        }
        if(object.has("data")){
            // A JSON null, whose string form is "null", becomes the placeholder "nothing", which
            // apply later maps to null data.
            if(object.get("data")==null ||"null".equals(object.getString("data"))){
                result.setData("nothing");
            }
            else {
                result.setData(object.getString("data"));
            }
        }
        if(object.has("msg")){
            result.setMsg(object.getString("msg"));
        }
        return result;
    }
}
