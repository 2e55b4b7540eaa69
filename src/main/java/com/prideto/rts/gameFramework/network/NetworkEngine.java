/*
 * Holds the flags that describe a network game; GameEngine.isMultiplayer reads networkGame, and
 * the tests set noNukes to block nuke buildings.
 */
package com.prideto.rts.gameFramework.network;

/**
 * Stand-in for the multiplayer connection: no socket and no server, only the flag that a network
 * game is on and its settings, which the game (or a test) sets.
 */
public class NetworkEngine{
    public boolean networkGame;
    public final Settings settings = new Settings();

    public static class Settings{
        public boolean noNukes;
    }
}
