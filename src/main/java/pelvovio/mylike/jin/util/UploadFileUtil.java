package pelvovio.mylike.jin.util;

/**
 * 上传文件工具类
 */
public class UploadFileUtil {
}
