/*
 * A DataOutputStream under the game's own type, used by writeState to write big-endian values.
 */
package com.prideto.rts.gameFramework.io;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class GameOutputStream extends DataOutputStream{
    public GameOutputStream(OutputStream out){
        super(out);
    }
}
