/*
 * Holds one project's code and name as plain strings; ProductListBean keeps a list of these in its
 * data field, so both types must stay Serializable together.
 */
package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

public class ProductData implements Serializable {

    private String projCode;
    private String projName;

    public String getProjCode() {
        return projCode;
    }

    public void setProjCode(String projCode) {
        this.projCode = projCode;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }
}
