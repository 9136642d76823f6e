/*
 * Holds a contact's name, phone and an int type.
 */
package pelvovio.mylike.jin.entity;

/**
 * 联系人: type 1 常用联系人, 2 紧急联系人
 */
public class ContactsInfo {
    private String name;
    private String phone;
    /**
     * type is a primitive int, so an object whose type was never set reads 0, which matches
     * neither 1 nor 2. Callers should set it before use.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
