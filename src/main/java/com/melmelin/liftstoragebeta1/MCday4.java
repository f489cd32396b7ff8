/*
 * Serves as the day table MC reaches when day % 4 is 3, and for any negative day. Its arrays match
 * MCday2's for lifts 0, 1, 2 and 4. For lift 3, the type 0 array uses 6s where MCday2 uses 5s.
 * Lifts 2 and 3 gain 5, and loss is 0 for every lift.
 */
package com.melmelin.liftstoragebeta1;

class MCday4 extends MC {

    //this is where the information is about the day goes into the computer and goes to the weight
    //this is where things are programmed
    //this is part 4 of 4
    protected static int[] lifts(int lift, int type) {
        int[] output;
        if (lift % 5 == 0) {
            if (type == 0) {
                output = new int[]{5,5,5,5};
            } else {
                // Same four-entry arrays as lift 0 on MCday2.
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
            if (type == 0) {
                // Seven entries, the same count as the array for any other type.
                output = new int[]{6,6,6,6,10,10,10};
            } else {
                output = new int[]{63,75,87,100,58,58,58};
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

    protected static int gain(int lift) {
        int output;
        if (lift % 5 == 0) {
            output = 0;
        } else if (lift % 5 == 1) {
            output = 0;
        } else if (lift % 5 == 2) {
            output = 5;
        } else if (lift % 5 == 3) {
            // Lift 3 gains 5 here, while MCday2 gives it a loss of -5.
            output = 5;
        } else {
            output = 0;
        }
        return output;
    }


    /**
     * Every branch gives 0, so loss is 0 for every lift.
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
