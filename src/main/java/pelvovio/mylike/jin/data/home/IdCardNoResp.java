/*
 * Wraps an IdCardNoBean payload holding two String fields, one per image URI. Both are plain
 * pass-through values, null until set, with no check that they parse as URIs. Unlike the
 * HomeStateResponse types, neither class declares Serializable.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class IdCardNoResp extends BaseResponse {

    private IdCardNoBean data;

    public IdCardNoBean getData() {
        return data;
    }

    public void setData(IdCardNoBean data) {
        this.data = data;
    }

    public static class IdCardNoBean {

        private String imgFaceURI;
        private String imgBackURI;

        public String getImgFaceURI() {
            return imgFaceURI;
        }

        public void setImgFaceURI(String imgFaceURI) {
            this.imgFaceURI = imgFaceURI;
        }

        public String getImgBackURI() {
            return imgBackURI;
        }

        public void setImgBackURI(String imgBackURI) {
            this.imgBackURI = imgBackURI;
        }
    }
}
