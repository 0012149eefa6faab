/*
 * Subclasses C2MMIDlet, only setting F.SEQUEL_NO to 3 when this class initializes.
 */
package com.c2m;

import com.c2m.utils.F;

public class BrainGames3 extends C2MMIDlet {
    static {
        F.SEQUEL_NO = 3;
    }
}
