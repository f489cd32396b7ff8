/*
 * Uses the same table shape as the other day classes, with three static lookups keyed by lift % 5.
 * Here only lift 0 (and 5, 10, and so on) has data: an eleven-entry array for each type, no gain
 * and a loss of -5. Any other lift gets {0} from lifts and 0 from both steps.
 */
package com.melmelin.liftstoragebeta1;

public class Five31day9 {

    //this is where the information is about the day goes into the computer and goes to the weight
    //this is where things are programmed
    protected static int[] lifts(int lift, int type) {
        int[] output;
        // Any type other than 0 selects the second array, so type acts as a two-way switch rather
        // than a range.
        if (lift % 5 == 0) {
            if (type == 0) {
                output = new int[]{5, 5, 3, 5, 5, 5,10,10,10,10,10};
            } else {
                output = new int[]{47, 58, 70, 76, 87, 99,58,58,58,58,58};
            }
        } else if (lift % 5 == 1) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        }

        else if (lift % 5 == 2) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        }

        else if (lift % 5 == 3) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        } else {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        }
        return output;
    }

    /**
     * Every branch returns 0, so gain is 0 for every lift on this day.
     */
    protected static int gain(int lift) {
        int output;
        if (lift % 5 == 0) {
            output = 0;
        } else if (lift % 5 == 1) {
            output = 0;
        } else if (lift % 5 == 2) {
            output = 0;
        } else if (lift % 5 == 3) {
            output = 0;
        } else {
            output = 0;
        }
        return output;
    }

    protected static int loss(int lift) {
        int output;
        // For example, loss(10) takes 10 % 5, which is 0, and returns -5.
        if (lift % 5 == 0) {
            output = -5;
        } else if (lift % 5 == 1) {
            output = 0;
        } else if (lift % 5 == 2) {
            output = 0;
        } else if (lift % 5 == 3) {
            output = 0;
        } else {
            output = 0;
        }
        return output;
    }
}
