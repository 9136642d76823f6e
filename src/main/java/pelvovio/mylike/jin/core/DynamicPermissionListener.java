/*
 * Two no-argument callbacks, so implementers receive no detail about the permission outcome.
 */
package pelvovio.mylike.jin.core;

/**
 * 动态权限监听接口
 */
public interface DynamicPermissionListener {

    void onSuccess();//允许权限的处理

    void onFailure();//不允许权限的处理

}
