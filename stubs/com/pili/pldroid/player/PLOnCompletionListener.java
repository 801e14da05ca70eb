// Stand-in for the Pili player (com.pili.pldroid.player, not served by Maven Central): called at the end of the stream.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
