/*
 * Subclasses C2MMIDlet, only setting F.SEQUEL_NO to 4 when this class initializes.
 */
package com.c2m;

import com.c2m.utils.F;

public class BrainGames4 extends C2MMIDlet {
    static {
        F.SEQUEL_NO = 4;
    }
}
