/*
 * Lets PictureSelector turn a picked source path into a copy inside the app sandbox, using the
 * library's SandboxTransformUtils. It reports the source path and the resulting path together as a
 * key-value pair.
 */
package pelvovio.mylike.jin.util;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * Android Q 以后把选中的图片复制到应用沙盒, 以便按路径读取
 */
public class MeSandboxFileEngine implements UriToFileTransformEngine {

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // Nothing is copied when no listener is given, since the result would have nowhere to go.
        if (call != null) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }
}
