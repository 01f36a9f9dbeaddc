package org.cocos2dx.cpp;

public class InApps {

    private final SteampunkCampDefenseActivity activity;

    public InApps(SteampunkCampDefenseActivity activity) {
        this.activity = activity;
    }
}
