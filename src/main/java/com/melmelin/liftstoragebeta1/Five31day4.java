/*
 * Serves Five31's day remainder 3: lift index 1 gets the same pair of 11-entry arrays as in
 * Five31day1, with gain 0 and loss -5; every other lift gets a one-entry {0} array and no
 * adjustment.
 */
package com.melmelin.liftstoragebeta1;

public class Five31day4 {

    /**
     * lift % 5 folds lift 6 onto the lift 1 branch, while a negative lift keeps a negative
     * remainder and ends in the last branch. Any type other than 0 returns the second array.
     */
    protected static int[] lifts(int lift, int type){
        int [] output;
        if(lift % 5 == 0){
            if (type == 0){
                output = new int[]{0};}
            else{
                output = new int[]{0};}}
        else if( lift % 5 == 1){
            if (type == 0){
                // Each call builds a fresh array, so changes a caller makes do not carry into
                // later calls.
                output = new int[]{5,5,3,5,5,5,10,10,10,10,10};}
            else{
                output = new int[]{47, 58, 70, 76,87, 99, 58, 58,58,58,58};}}
        else if (lift % 5 == 2){
            if (type == 0){
                output = new int[]{0};}
            else{
                output = new int[]{0};}}
        else if (lift % 5 == 3){
            if (type == 0){
                output = new int[]{0};}
            else{
                output = new int[]{0};}}
        else {
            if (type == 0){
                output = new int[]{0};}
            else{
                output = new int[]{0};}}
        return output;
    }

    protected static int gain(int lift){
        int output;
        if(lift % 5 == 0) {
            output = 0;}
        else if(lift % 5 == 1){
            // Lift 1 is the only lift that changes here: gain 0, loss -5, as on the other 5/5/5
            // days.
            output = 0;}
        else if (lift % 5 == 2){
            output = 0;}
        else if (lift % 5 == 3){
            output = 0;}
        else {
            output = 0;}
        return output;
    }

    protected static int loss(int lift){
        int output;
        if(lift % 5 == 0) {
            output = 0;}
        else if(lift % 5 == 1){
            output = -5;}
        else if (lift % 5 == 2){
            output = 0;}
        else if (lift % 5 == 3){
            output = 0;}
        else {
            output = 0;}
        return output;
    }
}
