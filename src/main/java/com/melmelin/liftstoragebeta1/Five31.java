/*
 * Routes a day index to one of twelve day classes and lays a week out as day indices. days, gainer
 * and losser each take day % 12 and forward to Five31day1 through Five31day12 in that order, so
 * for one day value all three answer from the same class. schedule turns a week into seven slots
 * holding three of those day indices, and weekcount returns the number of week rows it tells
 * apart.
 */
package com.melmelin.liftstoragebeta1;

public class Five31 {

    //number of weeks
    public static int weekcount() {
        // Four is the number of distinct rows schedule produces, since it selects with week % 4.
        return 4;
    }

    // picks the lifts of one of the 12 days
    public static int[] days(int day, int lift, int type) {
        int output[];
        // Remainder r goes to Five31day(r+1): day 0 goes to Five31day1 and day 13 to Five31day2. A
        // negative day leaves a negative remainder in Java, matches no test and lands in the else
        // branch with Five31day12.
        if (day % 12 == 0){
            output = Five31day1.lifts(lift, type);
        }
        else if (day % 12 == 1){
            output = Five31day2.lifts(lift, type);
        }
        else if(day % 12 == 2){
            output = Five31day3.lifts(lift, type);
        }
        else if (day % 12 == 3){
            output = Five31day4.lifts(lift, type);
        }
        else if (day % 12 == 4){
            output = Five31day5.lifts(lift, type);
        }
        else if (day % 12 == 5){
            output = Five31day6.lifts(lift, type);
        }
        else if (day % 12 == 6){
            output = Five31day7.lifts(lift, type);
        }
        else if (day % 12 == 7){
            output = Five31day8.lifts(lift, type);
        }
        else if (day % 12 == 8){
            output = Five31day9.lifts(lift, type);
        }
        else if (day % 12 == 9){
            output = Five31day10.lifts(lift, type);
        }
        else if (day % 12 == 10){
            output = Five31day11.lifts(lift, type);
        }
        else {
            output = Five31day12.lifts(lift, type);
        }
        return output;
    }

    /**
     * Uses the same day-to-class mapping as days, calling each class's gain with lift; there is no
     * type argument here.
     */
    public static int gainer(int day, int lift) {
        int output;
        if (day % 12 == 0){
            output = Five31day1.gain(lift);
        }
        else if (day % 12 == 1){
            output = Five31day2.gain(lift);
        }
        else if(day % 12 == 2){
            output = Five31day3.gain(lift);
        }
        else if (day % 12 == 3){
            output = Five31day4.gain(lift);
        }
        else if (day % 12 == 4){
            output = Five31day5.gain(lift);
        }
        else if (day % 12 == 5){
            output = Five31day6.gain(lift);
        }
        else if (day % 12 == 6){
            output = Five31day7.gain(lift);
        }
        else if (day % 12 == 7){
            output = Five31day8.gain(lift);
        }
        else if (day % 12 == 8){
            output = Five31day9.gain(lift);
        }
        else if (day % 12 == 9){
            output = Five31day10.gain(lift);
        }
        else if (day % 12 == 10){
            output = Five31day11.gain(lift);
        }
        else {
            output = Five31day12.gain(lift);
        }
        return output;
    }

    /**
     * Mirrors gainer but calls each class's loss.
     */
    public static int losser(int day, int lift) {
        int output;
        if (day % 12 == 0){
            output = Five31day1.loss(lift);
        }
        else if (day % 12 == 1){
            output = Five31day2.loss(lift);
        }

        else if (day % 12 == 2){
            output = Five31day3.loss(lift);
        }
        else if (day % 12 == 3){
            output = Five31day4.loss(lift);
        }
        else if (day % 12 == 4){
            output = Five31day5.loss(lift);
        }
        else if (day % 12 == 5){
            output = Five31day6.loss(lift);
        }
        else if (day % 12 == 6){
            output = Five31day7.loss(lift);
        }
        else if (day % 12 == 7){
            output = Five31day8.loss(lift);
        }
        else if (day % 12 == 8){
            output = Five31day9.loss(lift);
        }
        else if (day % 12 == 9){
            output = Five31day10.loss(lift);
        }
        else if (day % 12 == 10){
            output = Five31day11.loss(lift);
        }
        else {
            output = Five31day12.loss(lift);
        }
        return output;
    }

    //1d
    public static int[] schedule(int week) {
        int[] output;

        // Row r holds days 3r, 3r+1 and 3r+2 at positions 0, 2 and 4. Week 5 gives r = 1 and
        // {3,-1,4,-1,5,-1,-1}, which days sends to Five31day4, Five31day5 and Five31day6. The four
        // rows together cover each day index 0 to 11 once.
        if (week % 4 == 0){
            // -1 marks slots with no day; passed on to days it would give remainder -1 and select
            // Five31day12, so it does not produce an empty result there.
            output = new int[]{0, -1, 1, -1, 2, -1, -1};
        }
        else if (week % 4 == 1){
            output = new int[]{3, -1, 4, -1, 5, -1, -1};
        }
        else if (week % 4 == 2){
            output = new int[]{6, -1, 7, -1, 8, -1, -1};
        }
        else{
            output = new int[]{9, -1, 10, -1, 11, -1, -1};
        }

        return output;
    }
}
