package milarel.ui.event;

import com.privarex.library.base.bean.Event;

import milarel.ui.bean.Data;

/**
 * Carries a video's details, loaded in the background, to the player screen.
 */
public class DataEvent extends Event {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
