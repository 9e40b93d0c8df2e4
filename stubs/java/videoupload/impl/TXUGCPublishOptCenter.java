package videoupload.impl;

/**
 * Stand-in for the upload's TXUGCPublishOptCenter, which readies uploads ahead of time for a
 * signature. The local upload (videoupload.TXUGCPublish) needs no readying; it keeps the
 * signature it was given.
 */
public class TXUGCPublishOptCenter {

    private static final TXUGCPublishOptCenter INSTANCE = new TXUGCPublishOptCenter();

    private String signature;

    public static TXUGCPublishOptCenter getInstance() {
        return INSTANCE;
    }

    public void prepareUpload(String signature) {
        this.signature = signature;
    }
}
