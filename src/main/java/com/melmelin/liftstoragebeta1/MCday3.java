/*
 * Serves as the day table MC reaches when day % 4 is 2. Lifts 0, 1 and 4 have data, and lift 1
 * extends lift 0's arrays by three entries per type. Lifts 2 and 3 return {0}. Of the four MC
 * days, this is the only one where lifts 0, 1 and 4 gain 5, and loss is 0 for every lift.
 */
package com.melmelin.liftstoragebeta1;

class MCday3 extends MC {

    //this is where the information is about the day goes into the computer and goes to the weight
    //this is where things are programmed
    //this is part 3 of 4
    protected static int[] lifts(int lift, int type) {
        int[] output;
        if (lift % 5 == 0) {
            if (type == 0) {
                // Six entries for each type, so both arrays line up in length.
                output = new int[]{5, 5, 5, 5, 3, 8};
            } else {
                output = new int[]{51, 63, 75, 87, 102, 75};
            }
        } else if (lift % 5 == 1) {
            if (type == 0) {
                // Nine entries per type: lift 0's six followed by three more.
                output = new int[]{5, 5, 5, 5, 3, 8, 10, 10, 10};
            } else {
                output = new int[]{51, 63, 75, 87, 102, 75, 58, 58, 58};
            }
        } else if (lift % 5 == 2) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        } else if (lift % 5 == 3) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        } else {
            // This else covers lift 4 and negative lifts, and returns the same arrays as lift 0.
            if (type == 0) {
                output = new int[]{5, 5, 5, 5, 3, 8};
            } else {
                output = new int[]{51,63,75,87,102,75};
            }
        }
        return output;
    }

    protected static int gain(int lift) {
        int output;
        if (lift % 5 == 0) {
            output = 5;
        } else if (lift % 5 == 1) {
            output = 5;
        } else if (lift % 5 == 2) {
            output = 0;
        } else if (lift % 5 == 3) {
            output = 0;
        } else {
            output = 5;
        }
        return output;
    }


    /**
     * Every branch gives 0, so no lift loses anything on this day.
     */
    protected static int loss(int lift) {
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
}
