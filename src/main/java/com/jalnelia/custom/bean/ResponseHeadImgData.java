/*
 * Holds two lists of avatar strings, one male and one female, typed as ArrayList rather than List.
 * The getters return the stored lists, not copies, and either may be null until it is set.
 */
package com.jalnelia.custom.bean;

import java.util.ArrayList;

public class ResponseHeadImgData {
    private ArrayList<String> maleAvatars;
    private ArrayList<String> femaleAvatars;

    public ArrayList<String> getMaleAvatars() {
        return maleAvatars;
    }

    public void setMaleAvatars(ArrayList<String> maleAvatars) {
        this.maleAvatars = maleAvatars;
    }

    public ArrayList<String> getFemaleAvatars() {
        return femaleAvatars;
    }

    public void setFemaleAvatars(ArrayList<String> femaleAvatars) {
        this.femaleAvatars = femaleAvatars;
    }
}
