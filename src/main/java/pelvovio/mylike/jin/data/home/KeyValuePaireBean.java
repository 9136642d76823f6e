package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

/**
 * 字典项: key 提交给服务端, value 显示
 */
public class KeyValuePaireBean implements Serializable {

    private String key;
    private String value;

    public KeyValuePaireBean() {
    }

    public KeyValuePaireBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
