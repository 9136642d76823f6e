package pelvovio.mylike.jin.data.home;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class NeedUploadPicResp extends BaseResponse {

}
