/*
 * Same routing as SS1, to SS2day1 for even day indexes and SS2day2 for odd ones, covering set
 * arrays, gain and loss. schedule returns one seven-entry week for both week parities, with -1 for
 * rest days, and weekcount reports 2.
 */
package com.melmelin.liftstoragebeta1;

class SS2 extends program {

        public static int[] days(int day,int lift,int type){
            int[] output;
            if ((day%2) == 0) {
                output = SS2day1.lifts(lift, type);
            }else {
                output=SS2day2.lifts(lift,type);
            }
            return output;
        }
    public static int gainer(int day,int lift){
        int output;
        if ((day%2) == 0) {
            output = SS2day1.gain(lift);
        }else {
            output=SS2day2.gain(lift);
        }
        return output;
    }
    public static int losser(int day,int lift){
        int output;
        if ((day%2) == 0) {
            output = SS2day1.loss(lift);
        }else {
            output=SS2day2.loss(lift);
        }
        return output;
    }
    /**
     * Entries 0 and 1 are the two values that the parity checks in days, gainer and losser tell
     * apart.
     */
    public static int[] schedule(int week){
        int[] output={-1,-1,-1,-1,-1,-1,-1};
        if ((week%2) == 0) {
            output=new int[]{0,-1,1,-1,0,-1,-1};
        }else {
            output=new int[]{0,-1,1,-1,0,-1,-1};
        }
        return output;
    }
    public static int weekcount(){
        int output;
        output=2;
        return  output;
    }


}
