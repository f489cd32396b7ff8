/*
 * Fixed table for the first SS1 day, keyed by lift % 5: lifts returns per-set arrays, gain a
 * per-lift increment and loss 0 for every lift.
 */
package com.melmelin.liftstoragebeta1;

class SS1day1 extends SS1 {
    protected static int[] lifts(int lift, int type) {
        // 0 => reps
        // 1 => weights
        int[] output;
        // Reps and weights arrays for one lift have equal length, one entry per set; lifts 2 and 3
        // get a single 0. Any type other than 0 returns weights. A negative lift such as -1 gives
        // -1 % 5 = -1 and falls to the last branch.
        if ((lift % 5) == 0) {
            if (type==0)
                output = new int[]{5,5,3,2,5,5,5,5,5};
            else
                output = new int[]{40,40,60,80,100,100,100,100,100};
        } else if ((lift % 5) == 1) {
            if (type==0)
                output = new int[]{5,5,3,2,5,5,5,5,5};
            else
                output = new int[]{40,40,60,80,100,100,100,100,100};
        } else if ((lift % 5) == 2) {
            if (type==0)
                output = new int[]{0,};
            else
                output = new int[]{0,};
        } else if ((lift % 5) == 3) {
            if (type==0)
                output = new int[]{0,};
            else
                output = new int[]{0,};
        } else {
            if (type==0)
                output = new int[]{5,5,3,2,5,5,5,5,5};
            else
                output = new int[]{40,40,60,80,100,100,100,100,100};
        }
        return output;
    }
    /**
     * Lift 2 gains 20, lift 3 gains 5 and the rest 10; lift 7 maps to 7 % 5 = 2 and so gains 20.
     */
    protected static int gain (int lift) {
        int output;
        if ((lift % 5) == 0) {
            output = 10;
        } else if ((lift % 5) == 1) {
            output = 10;
        } else if ((lift % 5) == 2) {
            output = 20;
        } else if ((lift % 5) == 3) {
            output = 5;
        } else {
            output = 10;
        }
        return output;
    }
    protected static int loss (int lift) {
        int output;
        if ((lift % 5) == 0) {
            output = 0;
        } else if ((lift % 5) == 1) {
            output = 0;
        } else if ((lift % 5) == 2) {
            output = 0;
        } else if ((lift % 5) == 3) {
            output = 0;
        } else {
            output = 0;
        }
        return output;
    }
}
