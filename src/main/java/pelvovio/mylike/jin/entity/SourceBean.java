/*
 * Carries a String-to-String map and a cusSourceSwitch value.
 */
package pelvovio.mylike.jin.entity;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.Map;

/**
 * 展示提示的实体类
 */

public class SourceBean extends BaseResponse {


    /**
     * Exposed as the data property through getData and setData, not under the field's own name.
     */
    private Map<String,String> resultList;

    private String cusSourceSwitch ;
    /**
     * Returns the stored map itself, or null when none has been set.
     */
    public Map<String,String> getData() {
        return resultList;
    }

    public void setData(Map<String,String> resultList) {
        this.resultList = resultList;
    }

    public String getCusSourceSwitch() {
        return cusSourceSwitch;
    }

    public void setCusSourceSwitch(String cusSourceSwitch) {
        this.cusSourceSwitch = cusSourceSwitch;
    }
}
