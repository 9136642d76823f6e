package pelvovio.mylike.jin.data.home;

import java.util.Map;

import pelvovio.mylike.jin.net.response.BaseResponse;

/**
 * 参数字典: keyName 对应的键值
 */
public class ParmDicForKeyNameResp extends BaseResponse {

    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
