/*
 * Response model that adds a cusType string and an int age to BaseResponse.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class UpdataAgeBean extends BaseResponse {

    private String cusType;
    /**
     * A primitive int, so it reads 0 until set and an absent age cannot be told apart from zero.
     */
    private int age;

    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
