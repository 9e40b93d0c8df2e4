package master.flame.danmaku.danmaku.model.android;

/**
 * Stand-in for DanmakuFlameMaster's Danmakus, the danmakus a parser loads from a source ahead of
 * time. The app's parser loads none (its danmakus are added live), so it is always empty.
 */
public class Danmakus {
}
