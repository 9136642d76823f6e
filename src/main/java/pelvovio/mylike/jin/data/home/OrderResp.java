package pelvovio.mylike.jin.data.home;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class OrderResp extends BaseResponse {

    private OrderBean data;

    public OrderBean getData() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }
}
