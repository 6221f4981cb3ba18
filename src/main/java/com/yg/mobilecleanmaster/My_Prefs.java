/*
 * Wraps the app-private SharedPreferences store "cafDatabase" in typed getters and setters, one
 * pair per key constant. Each getter reads its key with a fixed default that is returned while the
 * key has never been written. Each setter opens a fresh editor, puts one value and calls commit,
 * which writes synchronously on the calling thread. Every instance opens the same named store, so
 * a value set through one instance is seen by getters on any other.
 */
package com.yg.mobilecleanmaster;

import android.content.Context;
import android.content.SharedPreferences;

public class My_Prefs {

    private final String DBNAME = "cafDatabase";

    private final String CAF_TOGGLE = "cafToggle";

    private final String W_TOGGLE = "wToggle";

    private final String STEPS_TOGGLE = "stepsToggle";
    private final String FIT_STEPS = "fit_steps";
    private final String FIT_DISTANCE = "fit_distance";
    private final String FIT_CALORIES = "fit_calories";
    /**
     * This key and POLICY_READ and PROMOTEDAPPDESC are public, unlike the rest, so other classes
     * can refer to these key names.
     */
    public final String STEPS_TARGET = "steps_target";

    private final String ADDMOB = "addmob";
    private final String ADDBUDDIES = "addbuddies";
    private final String ADDBANNER = "addbanner";
    public final String POLICY_READ = "policy_read";

    private final String PROMOTEDAPPIMAGE = "promotedappimage";
    private final String PROMOTEDAPPURL = "promotedappurl";
    private final String SHOWBACKADS = "showbackads";
    private final String BACKCAMPAIGNAPPID = "backCampaignAppId";

    public final String PROMOTEDAPPDESC = "promotedappdesc";



    private SharedPreferences sharedPreferences;
    /**
     * Reassigned by every setter, so it only ever holds the editor of the most recent write.
     */
    private SharedPreferences.Editor editor;

    private Context context;

    /**
     * The context must be non-null; the store is opened once here and reused by every accessor.
     */
    public My_Prefs(Context context) {
        this.context = context;
        sharedPreferences = this.context.getSharedPreferences(DBNAME , Context.MODE_PRIVATE);
    }

    public boolean isCafToggle() {
        return sharedPreferences.getBoolean(CAF_TOGGLE , false);
    }

    public void setCafToggle(boolean cafToggle) {

        // A new editor per call means each commit writes just one key; writing several keys at
        // once would need one editor shared across the puts before a single commit.
        editor = sharedPreferences.edit();
        editor.putBoolean(CAF_TOGGLE , cafToggle);
        editor.commit();

    }

    public boolean isWToggle() {
        return sharedPreferences.getBoolean(W_TOGGLE , false);
    }

    public void setWToggle(boolean wToggle) {
        editor = sharedPreferences.edit();
        editor.putBoolean(W_TOGGLE , wToggle);
        editor.commit();
    }
    public boolean isSteps_Toggle() {
        return sharedPreferences.getBoolean(STEPS_TOGGLE , false);
    }

    public void setSteps_Toggle(boolean steps_Toggle) {
        editor = sharedPreferences.edit();
        editor.putBoolean(STEPS_TOGGLE , steps_Toggle);
        editor.commit();
    }
    /**
     * An unset count reads as 0, the same as a stored zero.
     */
    public int getFIT_STEPS() {
        return sharedPreferences.getInt(FIT_STEPS , 0);
    }

    public void setFIT_STEPS(int fit_steps) {
        editor = sharedPreferences.edit();
        editor.putInt(FIT_STEPS , fit_steps);
        editor.commit();
    }
    /**
     * An unset distance reads as 0.0f.
     */
    public float getFIT_DISTANCE() {
        return sharedPreferences.getFloat(FIT_DISTANCE , 0);
    }

    public void setFIT_DISTANCE(float fit_distance) {
        editor = sharedPreferences.edit();
        editor.putFloat(FIT_DISTANCE , fit_distance);
        editor.commit();
    }
    public int getFIT_CALORIES() {
        return sharedPreferences.getInt(FIT_CALORIES , 0);
    }

    public void setFIT_CALORIES(int fit_calories) {
        editor = sharedPreferences.edit();
        editor.putInt(FIT_CALORIES , fit_calories);
        editor.commit();
    }public String getSTEPS_TARGET() {
        // An unset target reads as a single space, so isEmpty() on the result is false even before
        // anything is stored.
        return sharedPreferences.getString(STEPS_TARGET , " ");
    }

    public void setSTEPS_TARGET(String steps_target) {
        editor = sharedPreferences.edit();
        editor.putString(STEPS_TARGET , steps_target);
        editor.commit();
    }

    public String getAddmob() {
        // Returns the built-in ad unit string until setAddmob stores another.
        return sharedPreferences.getString(ADDMOB , "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public void setAddmob(String addmob) {
        editor = sharedPreferences.edit();
        editor.putString(ADDMOB , addmob);
        editor.commit();
    }
    public String getAddbuddies() {
        return sharedPreferences.getString(ADDBUDDIES , "");
    }

    public void setAddbuddies(String addbuddies) {
        editor = sharedPreferences.edit();
        editor.putString(ADDBUDDIES , addbuddies);
        editor.commit();
    }
    public String getAddbanner() {
        return sharedPreferences.getString(ADDBANNER , "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
    }
    public void setAddbanner(String addbanner) {
        editor = sharedPreferences.edit();
        editor.putString(ADDBANNER, addbanner);
        editor.commit();
    }
    public boolean isPolicyRead() {
        // False until setPolicyRead(true) has been committed.
        return sharedPreferences.getBoolean(POLICY_READ, false);
    }
    public void setPolicyRead(boolean p) {
        editor = sharedPreferences.edit();
        editor.putBoolean(POLICY_READ, p);
        editor.commit();
    }


    public String getShowbackads() {
        return sharedPreferences.getString(SHOWBACKADS, "");
    }

    public void setShowbackads(String showbackads) {
        editor = sharedPreferences.edit();
        editor.putString(SHOWBACKADS, showbackads);
        editor.commit();
    }

    public String getPromotedappimage() {
        // Falls back to a built-in image address until one is stored.
        return sharedPreferences.getString(PROMOTEDAPPIMAGE, "http://promo.example/images/bannercallrecorder.png");
    }

    public void setPromotedappimage(String promotedappimage) {
        editor = sharedPreferences.edit();
        editor.putString(PROMOTEDAPPIMAGE, promotedappimage);
        editor.commit();
    }
    public String getPromotedappdesc() {
        return sharedPreferences.getString(PROMOTEDAPPDESC, "For recording your calls,Download the app Now!");
    }

    public void setPromotedappdesc(String promotedappdesc) {
        editor = sharedPreferences.edit();
        editor.putString(PROMOTEDAPPDESC, promotedappdesc);
        editor.commit();
    }

    public String getPromotedappurl() {
        return sharedPreferences.getString(PROMOTEDAPPURL, "https://play.google.com/store/apps/details?id=com.example.callrecorder&hl=en");
    }

    public void setPromotedappurl(String promotedappurl) {
        editor = sharedPreferences.edit();
        editor.putString(PROMOTEDAPPURL, promotedappurl);
        editor.commit();
    }

    public String getBackCampaignAppId() {
        // The default "1" is a String; if a non-String value is stored under this key, getString
        // throws ClassCastException.
        return sharedPreferences.getString(BACKCAMPAIGNAPPID, "1");
    }

    public void setBackCampaignAppId(String backCampaignAppId) {
        editor = sharedPreferences.edit();
        editor.putString(BACKCAMPAIGNAPPID, backCampaignAppId);
        editor.commit();
    }
}
