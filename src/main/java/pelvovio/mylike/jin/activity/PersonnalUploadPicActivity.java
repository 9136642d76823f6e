package pelvovio.mylike.jin.activity;

/**
 * 与 PersonnalUploadPicDActivity 是同一个上传资料页面, 调用方都打开 PersonnalUploadPicDActivity
 */
public class PersonnalUploadPicActivity extends PersonnalUploadPicDActivity {
}
