/*
 * Node of a region tree: each bean has a code, a name and a childList of the same type, so levels
 * can nest to any depth.
 */
package pelvovio.mylike.jin.entity;

import java.util.List;

/**
 * 省市区
 */
public class ProviceBean {

    private String code;
    private String name;
    /**
     * This is null by default, so a leaf node may hold null rather than an empty list; check it
     * before iterating.
     */
    private List<ProviceBean> childList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProviceBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ProviceBean> childList) {
        this.childList = childList;
    }

    // 选择器显示的文字
    @Override
    public String toString() {
        // Returns name unchanged, so a node whose name was never set yields null.
        return name;
    }
}
