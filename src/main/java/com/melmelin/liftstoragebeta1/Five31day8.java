/*
 * Holds fixed per-lift tables for one day. lifts returns an int array chosen by lift and type, and
 * gain and loss each return a single step value for the lift. All three methods reduce the lift
 * with lift % 5, so a lift of 8 behaves like 3. Only lift 3 has content here. Every other lift
 * gets the one-element array {0} and zero for both steps.
 */
package com.melmelin.liftstoragebeta1;

public class Five31day8 {

    //this is where the information is about the day goes into the computer and goes to the weight
    //this is where things are programmed
    //this is general
    protected static int[] lifts(int lift, int type) {
        int[] output;
        // A negative lift gives a negative remainder in Java: -2 % 5 is -2. That matches no
        // numbered branch, so it lands in the final else.
        if (lift % 5 == 0) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        } else if (lift % 5 == 1) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        } else if (lift % 5 == 2) {
            if (type == 0) {
                output = new int[]{0};
            } else {
                output = new int[]{0};
            }
        } else if (lift % 5 == 3) {
            // For this lift, type 0 and any other type each give an eleven-entry array, so the two
            // have the same length.
            if (type == 0) {
                output = new int[]{5, 5, 3, 3, 3, 3,10,10,10,10,10};
            } else {
                output = new int[]{47, 58, 70, 82, 94,105,58,58,58,58,58};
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
            output = 0;
        } else if (lift % 5 == 3) {
            // Lift 3 is the only lift with a non-zero gain here, and loss gives it -5, so its two
            // steps are equal and opposite.
            output = 5;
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
            output = -5;
        } else {
            output = 0;
        }
        return output;
    }
}
