/*
 * Describes one file entry with the String fields docName, fileNo, isMust, imgUrl and uploadUrl,
 * plus a list of image strings. imgUrl and imgList are separate, so setting one does not fill the
 * other. getImgList returns the stored list itself. isMust is text, so a caller compares it as a
 * String and handles null.
 */
package pelvovio.mylike.jin.data.home;

import java.util.List;

public class NeedUploadFileBean {

    private String docName;
    private String fileNo;
    private String isMust;
    private String imgUrl;
    private String uploadUrl;
    private List<String> imgList;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
