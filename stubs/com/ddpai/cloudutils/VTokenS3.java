// Replacement for the maker's com.ddpai.cloudutils (not published): where an object goes in an S3-style bucket.
package com.ddpai.cloudutils;

public class VTokenS3 {
    private final String bucket;
    private final String prePath;
    private final String key;

    public VTokenS3(String bucket, String prePath, String key) {
        this.bucket = bucket;
        this.prePath = prePath;
        this.key = key;
    }

    /** The object key below the bucket's prefix: the type's folder, then the remote file name. */
    public static String doCreateCommRelativePath(String typePath, String remoteName) {
        if (typePath == null || typePath.isEmpty()) {
            return remoteName;
        }
        return typePath.endsWith("/") ? typePath + remoteName : typePath + "/" + remoteName;
    }

    public String getBucket() {
        return bucket;
    }

    /** The full object key: prefix and relative path. */
    public String getKey() {
        if (prePath == null || prePath.isEmpty()) {
            return key;
        }
        return prePath.endsWith("/") ? prePath + key : prePath + "/" + key;
    }
}
