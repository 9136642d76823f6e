/*
 * Holds the target URL, the text form fields and the list of files for one multipart upload. url()
 * returns this so that the setter can be chained, while the other fields are set directly.
 */
package pelvovio.mylike.jin.net.request;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 文件上传请求: 表单参数加文件
 */
public class FileRequest {
    public Map<String, String> params;
    public List<FileInput> mFileInputList;
    public String url;

    public FileRequest url(String url) {
        this.url = url;
        return this;
    }

    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
