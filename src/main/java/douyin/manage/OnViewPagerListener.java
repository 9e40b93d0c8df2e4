/*
 * Callbacks for a paging view: setup done, page released, page selected.
 */
package douyin.manage;

public interface OnViewPagerListener {
    void onInitComplete();
    void onPageRelease(boolean isNext, int index);
    void onPageSelected(int index, boolean isBottom);
}
