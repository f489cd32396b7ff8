/*
 * Serves as the day table MC reaches when day % 4 is 1. Lifts 0, 2 and 3 have data, while lifts 1
 * and 4 return {0}. Lift 2 gains 5, lift 3 loses 5, and every other lift has zero steps.
 */
package com.melmelin.liftstoragebeta1;

class MCday2 extends MC {

    //this is where the information is about the day goes into the computer and goes to the weight
    //this is where things are programmed
    //this is part 2 of 4
    protected static int[] lifts(int lift, int type) {
        int[] output;
        // Lifts 0 and 2 both have four entries per type. They differ only in the last entry of the
        // second array: 75 for lift 0 and 100 for lift 2.
        if (lift % 5 == 0) {
            if (type == 0) {
                output = new int[]{5,5,5,5};
            } else {
                output = new int[]{51,63,75,75};
            }
        } else if (lift % 5 == 1) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        } else if (lift % 5 == 2) {
            if (type == 0) {
                output = new int[]{5,5,5,5};
            } else {
                output = new int[]{51,63,75,100};
            }
        } else if (lift % 5 == 3) {
            // Lift 3 has seven entries for each type, with the 10s and 58s following the first
            // four.
            if (type == 0) {
                output = new int[]{5,5,5,5,10,10,10};
            } else {
                output = new int[]{63,75,87,100,58,58,58};
            }
        } else {
            // The else also catches negative lifts, which get {0} like lift 4.
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        }
        return output;
    }

    protected static int gain(int lift) {
        int output;
        if (lift % 5 == 0) {
            output = 0;
        } else if (lift % 5 == 1) {
            output = 0;
        } else if (lift % 5 == 2) {
            // For example, gain(7) takes 7 % 5, which is 2, and returns 5.
            output = 5;
        } else if (lift % 5 == 3) {
            output = 0;
        } else {
            output = 0;
        }
        return output;
    }

    protected static int loss(int lift) {
        int output;
        if (lift % 5 == 0) {
            output = 0;
        } else if (lift % 5 == 1) {
            output = 0;
        } else if (lift % 5 == 2) {
            output = 0;
        } else if (lift % 5 == 3) {
            // For lift 3 the loss is -5, the only non-zero loss on this day.
            output = -5;
        } else {
            output = 0;
        }
        return output;
    }
}
