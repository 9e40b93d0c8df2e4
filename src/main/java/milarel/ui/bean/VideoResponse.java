package milarel.ui.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

/**
 * Reply of /api/Video/videoDetail: one video with its comments.
 */
public class VideoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
