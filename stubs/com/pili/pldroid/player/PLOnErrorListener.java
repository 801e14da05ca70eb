// Stand-in for the Pili player (com.pili.pldroid.player, not served by Maven Central): player errors, with the library's codes.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int MEDIA_ERROR_UNKNOWN = -1;
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_PLAYER_DESTROYED = -4410;

    boolean onError(int errorCode);
}
