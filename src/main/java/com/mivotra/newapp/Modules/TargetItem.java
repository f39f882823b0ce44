/*
 * Holds a named pair of achievement and target figures; the constructor takes whole numbers and
 * stores them widened to float, and only getters read them back.
 */
package com.mivotra.newapp.Modules;

public class TargetItem {
     float achievement;
    float  target ;
    String name;


    public TargetItem(int achievement, int target, String name) {
        this.achievement = achievement;
        this.target = target;
        this.name = name;
    }

    public float getAchievement() {
        return achievement;
    }

    public float getTarget() {
        return target;
    }

    public String getName() {
        return name;
    }
}
