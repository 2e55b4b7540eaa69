/*
 * Wraps an InputStream in a DataInputStream so that readState can read the big-endian values
 * GameOutputStream wrote.
 */
package com.prideto.rts.gameFramework.io;

import java.io.DataInputStream;
import java.io.InputStream;

public class GameInputStream{
    public final DataInputStream stream;

    public GameInputStream(InputStream in){
        stream = new DataInputStream(in);
    }
}
