package pelvovio.mylike.jin.data.home;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankCardValidateResp extends BaseResponse {

    private String bank;
    private String cardType;
    private boolean validated;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }
}
