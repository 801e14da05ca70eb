// Stand-in for the Pili player (com.pili.pldroid.player, not served by Maven Central): called once the stream is open.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
