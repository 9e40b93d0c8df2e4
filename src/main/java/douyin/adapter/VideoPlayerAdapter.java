/*
 * Binds each Data item to a row built from item_videoplayer by passing the item's URL to the row's
 * MyVideoView.
 */
package douyin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrovel.beautyhouse.R;

import milarel.ui.bean.Data;
import milarel.widget.MyVideoView;

public class VideoPlayerAdapter extends BaseQuickAdapter<Data, BaseViewHolder> {
    public VideoPlayerAdapter() {
        super(R.layout.item_videoplayer);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        MyVideoView videoView= (MyVideoView) helper.getView(R.id. video_view);
        // Appending an empty string turns a null URL into the text "null" rather than passing
        // null.
        videoView.setUp(item.getUrl()+"", true, "");
    }
}
