// Stand-in for the ig ad SDK: what its exit-ads dialog asks of the game.
package com.ig.sdk;

public interface GameActionListener {
    void exitGame();

    void rateGame();
}
