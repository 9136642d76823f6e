package pelvovio.mylike.jin.view;

/**
 * 滚轮选中了第 item 项
 */
public interface LoopScrollListener {
    void onItemSelect(int item);
}
