package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's IDisplayer: here only the danmaku text styles.
 */
public interface IDisplayer {

    int DANMAKU_STYLE_STROKEN = 2;
}
