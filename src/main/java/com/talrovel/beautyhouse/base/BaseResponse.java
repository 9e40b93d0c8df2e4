package com.talrovel.beautyhouse.base;

/** Also read on its own (ShareHelper's share callback, the download count), so Gson must be able to make one. */
public class BaseResponse {
    public static final int SUCCESS = 1;
    public static final int LOGINTIMEOUT = 8;
    public static final int CHONGZHIMIMA = 99;
    /**
     * Compare status with SUCCESS, LOGINTIMEOUT or CHONGZHIMIMA; info carries the server's
     * accompanying message.
     */
    public int status;
    public String info;
}
