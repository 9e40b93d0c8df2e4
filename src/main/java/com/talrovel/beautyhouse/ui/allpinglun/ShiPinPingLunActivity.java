package com.talrovel.beautyhouse.ui.allpinglun;

/**
 * A video's comments: the all-comments screen opened with "from" 9, which loads the video's
 * details, shows their comments, and posts new ones on the video.
 */
public class ShiPinPingLunActivity extends AllPingLunActivity {
}
