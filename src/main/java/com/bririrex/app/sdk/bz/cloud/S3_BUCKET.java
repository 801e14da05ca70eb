/*
 * Holds one bucket name per upload kind; each starts as its lowercase constant name, and init can
 * replace it by position from a comma-separated list.
 */
package com.bririrex.app.sdk.bz.cloud;

/** The upload buckets, named in order by the comma-separated VSDK.S3_BUCKET_NAMES. */
public enum S3_BUCKET {
    IMG, VIDEO, GPS, GIMG, DRIVE, AVATAR;

    public String name = name().toLowerCase();

    public static void init(String names) {
        String[] parts = names == null ? new String[0] : names.split(",");
        for (S3_BUCKET b : values()) {
            // A blank or missing entry keeps the current name: init("a,,c") sets IMG to a and GPS
            // to c, and VIDEO stays video.
            if (b.ordinal() < parts.length && !parts[b.ordinal()].trim().isEmpty()) {
                b.name = parts[b.ordinal()].trim();
            }
        }
    }
}
