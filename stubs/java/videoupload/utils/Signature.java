package videoupload.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the upload's Signature helper: the upload credential made from the cloud API key.
 * It signs the query "secretId=..&currentTimeStamp=..&expireTime=..&random=.." with HMAC-SHA1
 * under the secret key, and returns Base64 of the digest followed by the query.
 */
public class Signature {

    private String secretId;
    private String secretKey;
    private long currentTime;
    private int random;
    private int signValidDuration;

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setSignValidDuration(int signValidDuration) {
        this.signValidDuration = signValidDuration;
    }

    public String getUploadSignature() throws Exception {
        String query = "secretId=" + java.net.URLEncoder.encode(secretId, "UTF-8")
                + "&currentTimeStamp=" + currentTime
                + "&expireTime=" + (currentTime + signValidDuration)
                + "&random=" + random;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] digest = mac.doFinal(query.getBytes(StandardCharsets.UTF_8));
        byte[] plain = query.getBytes(StandardCharsets.UTF_8);
        byte[] signed = new byte[digest.length + plain.length];
        System.arraycopy(digest, 0, signed, 0, digest.length);
        System.arraycopy(plain, 0, signed, digest.length, plain.length);
        return Base64.encodeToString(signed, Base64.NO_WRAP);
    }
}
