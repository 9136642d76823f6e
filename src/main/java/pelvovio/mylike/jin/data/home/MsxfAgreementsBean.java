package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

public class MsxfAgreementsBean implements Serializable {

    private String protocolName;
    private String protocolType;

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }
}
