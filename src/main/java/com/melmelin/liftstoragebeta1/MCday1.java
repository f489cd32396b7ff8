/*
 * Serves as the day table MC uses when day % 4 is 0. lifts, gain and loss are keyed by lift % 5.
 * Lifts 0, 1 and 4 have data, while lifts 2 and 3 return {0} and zero steps. Gain is 0 for every
 * lift, and loss is -5 for each lift that has data.
 */
package com.melmelin.liftstoragebeta1;

class MCday1 extends MC {

    //this is where the information is about the day goes into the computer and goes to the weight
    //this is where things are programmed
    protected static int[] lifts(int lift, int type) {
        int[] output;
        // For example, lifts(6, 0) takes 6 % 5, which is 1, and returns the ten-entry array of 5s
        // and 10s.
        if (lift % 5 == 0) {
            if (type == 0) {
                output = new int[]{5,5,5,5,5};
            } else {
                output = new int[]{51,63,75,87,100};
            }
        } else if (lift % 5 == 1) {
            // For each type, lift 1 repeats lift 0's five entries and adds five more, keeping both
            // arrays at ten entries.
            if (type == 0) {
                output = new int[]{5,5,5,5,5,10,10,10,10,10};
            } else {
                output = new int[]{51,63,75,87,100,58,58,58,58,58};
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
            // This else covers lift 4 and any negative lift, whose remainder is negative. It
            // returns the same arrays as lift 0.
            if (type == 0) {
                output = new int[]{5,5,5,5,5};
            } else {
                output = new int[]{51,63,75,87,100};
            }
        }
        return output;
    }

    /**
     * Every branch gives 0, so nothing on this day has a gain.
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
        if (lift % 5 == 0) {
            output = -5;
        } else if (lift % 5 == 1) {
            output = -5;
        } else if (lift % 5 == 2) {
            output = 0;
        } else if (lift % 5 == 3) {
            output = 0;
        } else {
            output = -5;
        }
        return output;
    }
}
