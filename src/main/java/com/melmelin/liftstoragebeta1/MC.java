/*
 * Routes calls to four day tables. days, gainer and losser each take day % 4 and forward the lift
 * to one of MCday1 through MCday4, returning that class's array or step unchanged. schedule lays
 * out which lift falls in each weekly slot, alternating two patterns by week parity.
 */
package com.melmelin.liftstoragebeta1;

class MC  extends program {

    //this is where the computer is a scheduler / sorter
    public static int[] days(int day, int lift, int type) {
        int[] output;
        // A negative day gives a negative remainder, so -1 % 4 is -1. That matches none of the
        // tests and goes to MCday4.
        if (day % 4 == 0) {
            output = MCday1.lifts(lift, type);
        } else if (day % 4 == 1) {
            output = MCday2.lifts(lift, type);
        } else if (day % 4 == 2) {
            output = MCday3.lifts(lift, type);
        } else {
            output = MCday4.lifts(lift, type);
        }
        return output;
    }

    public static int gainer(int day, int lift) {
        int output;
        if (day % 4 == 0) {
            output = MCday1.gain(lift);
        } else if (day % 4 == 1) {
            output = MCday2.gain(lift);
        } else if (day % 4 == 2) {
            output = MCday3.gain(lift);
        } else {
            output = MCday4.gain(lift);
        }
        return output;
    }

    public static int losser(int day, int lift) {
        int output;
        if (day % 4 == 0) {
            output = MCday1.loss(lift);
        } else if (day % 4 == 1) {
            output = MCday2.loss(lift);
        } else if (day % 4 == 2) {
            output = MCday3.loss(lift);
        } else {
            output = MCday4.loss(lift);
        }
        return output;
    }

    public static int[] schedule(int week) {
        // 0 = squat
        //1 = bench
        //2 = deadlift
        //3 = PRESSHP
        //4 = ROW
        // There are seven slots, one per weekday, and -1 marks a slot with no lift.
        int[] day = {-1, -1, -1, -1, -1, -1, -1};

        // Even weeks put lifts 0, 1 and 2 in slots 0, 2 and 4. Odd weeks put lift 3 where lift 1
        // was, so week 3 gives {0,-1,3,-1,2,-1,-1}.
        if (week%2 == 0){
            day[0] = 0;
            day[2] = 1;
            day[4] = 2;
        } else {
            day[0] = 0;
            day[2] = 3;
            day[4] = 2;
        }
        return day;

    }

    public static int weekcount() {
        // Always returns 2, the same as the number of patterns schedule alternates between.
        return 2;
    }
}
