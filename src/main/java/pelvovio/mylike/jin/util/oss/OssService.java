/*
 * Uploads a local video file to a bucket through the Alibaba Cloud OSS SDK and reports progress
 * and outcome through a UIDisplayer. When a callback address has been set, the request also asks
 * OSS to post object details and caller values to that address after it stores the file. The final
 * result or error reaches the caller's finishCallback on the Activity's UI thread.
 */
package pelvovio.mylike.jin.util.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import pelvovio.mylike.jin.activity.RecordVideoActivity1;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频上传到 OSS; 上传完成后 OSS 回调服务端
 */
public class OssService {
    private final OSS oss;
    private final String bucket;
    private final UIDisplayer displayer;
    /**
     * Optional; while it is null, uploads go out without a server callback.
     */
    private String callbackAddress;

    public OssService(OSS oss, String bucket, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        this.displayer = displayer;
    }

    public void setCallbackAddress(String callbackAddress) {
        this.callbackAddress = callbackAddress;
    }

    /**
     * Starts the upload and returns at once; progress and the result arrive later through the
     * displayer and the callback.
     */
    public void asyncPutImage(String appId, String pathName, String localFile, RecordVideoActivity1.finishCallback callback,
                              int time, String size, String isChooseVideoInPhoto, String videoStatus) {
        // The object key is pathName with ".mp4" appended, so "videos/abc" becomes
        // "videos/abc.mp4".
        String object = pathName + ".mp4";
        PutObjectRequest put = new PutObjectRequest(bucket, object, localFile);
        if (callbackAddress != null) {
            Map<String, String> param = new HashMap<>();
            param.put("callbackUrl", callbackAddress);
            // OSS fills ${object} and ${size} with the stored key and byte size, and takes each
            // ${x:...} value from the vars set below, so names in both places must match.
            param.put("callbackBody", "object=${object}&size=${size}&appId=${x:appId}&time=${x:time}&fileSize=${x:fileSize}"
                    + "&isChooseVideoInPhoto=${x:isChooseVideoInPhoto}&videoStatus=${x:videoStatus}");
            put.setCallbackParam(param);
            Map<String, String> vars = new HashMap<>();
            // A null appId or isChooseVideoInPhoto becomes an empty string before it goes into the
            // callback body.
            vars.put("x:appId", appId == null ? "" : appId);
            vars.put("x:time", String.valueOf(time));
            vars.put("x:fileSize", size);
            vars.put("x:isChooseVideoInPhoto", isChooseVideoInPhoto == null ? "" : isChooseVideoInPhoto);
            vars.put("x:videoStatus", videoStatus);
            put.setCallbackVars(vars);
        }
        put.setProgressCallback((request, currentSize, totalSize) ->
                displayer.updateProgress(totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0));
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                displayer.displayInfo("上传成功");
                // The callback receives the ETag that OSS returned for the stored object.
                displayer.runOnUiThread(() -> callback.sendResult(result.getETag()));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A server-side message takes precedence over a client-side one, and the fixed
                // text is used only when both exceptions are null.
                String message = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "上传失败";
                displayer.displayInfo("上传失败");
                displayer.runOnUiThread(() -> callback.sendFial(message));
            }
        });
    }
}
