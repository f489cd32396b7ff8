/*
 * Routes each request for a training program to one of four program classes, chosen by prog % 4: 0
 * selects SS1, 1 selects SS2, 2 selects MC and any other remainder selects Five31. Every method
 * uses this same mapping, so for a given prog the schedule, week count, day details, name and gain
 * or loss values all come from the same class.
 */
package com.melmelin.liftstoragebeta1;

public class program {

public static int gainerselect(int prog, int day, int lift){
        int output;
        // Example: prog 5 gives 5 % 4 = 1, which selects SS2. A negative prog keeps its sign in
        // Java, so -2 % 4 = -2, which matches no branch and falls through to Five31.
        if (prog%4 == 0){
        output = SS1.gainer(day,lift);
        }else if(prog%4 == 1){
        output = SS2.gainer(day,lift);
        }else if(prog%4 == 2){
        output = MC.gainer(day,lift);
        }else{
        output = Five31.gainer(day,lift);}
        return output;}

public static int losserselect(int prog, int day, int lift){
        int output;
        if (prog%4 == 0){
        output = SS1.losser(day,lift);
        }else if(prog%4 == 1){
        output = SS2.losser(day,lift);
        }else if(prog%4 == 2){
        output = MC.losser(day,lift);
        }else{
        output = Five31.losser(day,lift);}
        return output;}

public static int[] scheduler(int prog, int week){
        int[] output;
        if (prog%4 == 0){
        output = SS1.schedule(week);
        }else if(prog%4 == 1){
        output = SS2.schedule(week);
        }else if(prog%4 == 2){
        output = MC.schedule(week);
        }else{
        output = Five31.schedule(week);}
        return output;}

public static int weekcounter(int prog){
        int output;
        if (prog%4 == 0){
        output = SS1.weekcount();
        }else if(prog%4 == 1){
        output = SS2.weekcount();
        }else if(prog%4 == 2){
        output = MC.weekcount();
        }else{
        output = Five31.weekcount();}
        return output;}

/**
 * Display names follow the same mapping, so name(prog) labels the program whose data the other
 * methods return for that prog.
 */
public static String name(int prog){
        String output;
        if (prog%4 == 0){
        output = "Stage-one 5x5";
        }else if(prog%4 == 1){
        output = "S.S. 3x5";
        }else if(prog%4 == 2){
        output = "MadCow 5x5";
        }else{
        output = "5/3/1";}
        return output;}

public static int[] select(int prog, int day, int lift, int type){
        int[] output;
        if (prog%4 == 0){
        output = SS1.days(day, lift, type);
        }else if(prog%4 == 1){
        output = SS2.days(day, lift, type);
        }else if(prog%4 == 2){
        output = MC.days(day, lift, type);
        }else{
        output = Five31.days(day, lift, type);}
        return output;}
}
