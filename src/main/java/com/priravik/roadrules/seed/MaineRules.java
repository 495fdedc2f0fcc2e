/*
 * Seeds the rules table with Maine's rows. insertRules writes 23 rows tagged with state ME, each
 * pairing a vehicle class with a localized category label and value text. One ContentValues is
 * reused for every insert, so a row keeps any column not replaced since the previous insert, and
 * the order of the put calls decides what each row holds. The fuel-tax sum uses entry 20 of the
 * gas_tax and diesel_tax arrays beside entry 0. The default-speed, school-zone and headlight texts
 * are built in imperial or metric form from the activity's unit setting, and the task's progress
 * advances once after each insert.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class MaineRules {

    /**
     * Runs synchronously with a writable db; the context has to be a MainActivity for the cast
     * below and for getUnits.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {

        // A Context that is not a MainActivity throws ClassCastException here, before any row is
        // written.
        MainActivity activity = (MainActivity) context;

        // Create an empty ContentValues object
        ContentValues cv = new ContentValues();

        // Get the raw value of the gasoline fuel tax (federal and state parts)
        double tempGas1 =  1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]);
        // Entry 20 is Maine's state figure; a non-numeric entry throws NumberFormatException and a
        // short array throws ArrayIndexOutOfBoundsException.
        double tempGas2 =  1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[20]);
        // Convert the raw value to an int to drop anything past the thousandths place
        tempGas1 = (int) tempGas1;
        // Truncation keeps three decimals: an entry of 0.3012 scales to 301.2 and becomes 301.
        // Because the temps are doubles, the later /1000 is floating-point, so 184 + 301 yields
        // 0.485.
        tempGas2 = (int) tempGas2;
        // Add the two numbers and scale back to thousandths
        double gasTax = (tempGas1 + tempGas2)/1000;
        // Get the raw value of the diesel fuel tax (federal and state parts)
        double tempDiesel1 =  1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]);
        // The diesel figures follow the same scale-truncate-sum steps, using entries 0 and 20 of
        // diesel_tax.
        double tempDiesel2 =  1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[20]);
        // Convert the raw value to an int to drop anything past the thousandths place
        tempDiesel1 = (int) tempDiesel1;
        // Cast truncates toward zero, dropping digits past the thousandths.
        tempDiesel2 = (int) tempDiesel2;
        // Add the two numbers and scale back to thousandths
        double dieselTax = (tempDiesel1 + tempDiesel2)/1000;
        // Data specific to ME
        final String STATE = "ME";
        final String EMERGENCY_NUMBER = "*SP";
        final String TRAFFIC_INFO = "511";
        // Built once up front and used for the All default-speed row; any unit setting other than
        // "Imperial", in any letter case, picks the metric strings.
        final String DEFAULT_SPEED_VALUE = ((activity.getUnits().equalsIgnoreCase("Imperial")) ?
                                activity.getResources().getString(R.string.forty_five_mph_imp) + " - " + activity.getResources().getString(R.string.outside_urban) + "\n\n" +
                                activity.getResources().getString(R.string.twenty_five_mph_imp) + " - " + activity.getResources().getString(R.string.inside_urban)
                                        : activity.getResources().getString(R.string.forty_five_mph_met) + " - " + activity.getResources().getString(R.string.outside_urban) + "\n\n" +
                                        activity.getResources().getString(R.string.twenty_five_mph_met) + " - " + activity.getResources().getString(R.string.inside_urban));
        // Used by the School row that reuses the default-speed category; two tiers, each joined to
        // its condition by " - " and separated by a blank line.
        final String SCHOOL_ZONE_VALUE = ((activity.getUnits().equalsIgnoreCase("Imperial")) ?
                activity.getResources().getString(R.string.fifty_five_mph_imp) + " - " + activity.getResources().getString(R.string.no_stud) + "\n\n" +
                        activity.getResources().getString(R.string.forty_five_mph_imp) + " - " + activity.getResources().getString(R.string.with_stud)
                : activity.getResources().getString(R.string.fifty_five_mph_met) + " - " + activity.getResources().getString(R.string.no_stud) + "\n\n" +
                activity.getResources().getString(R.string.forty_five_mph_met) + " - " + activity.getResources().getString(R.string.with_stud));

        // Emergency Number
        cv.put("state", STATE);
        // "All" persists for the following rows until the School row replaces it.
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.emergency_number));
        cv.put("value", EMERGENCY_NUMBER);
        // The second argument is the nullColumnHack, unused because cv always has columns; the
        // returned id or -1 is not checked, so progress advances regardless.
        db.insert("rules", null, cv);
        // One advance per inserted row keeps the task's count matched to the rows written.
        task.advanceProgress();
        // Traffic Info
        cv.put("category", activity.getResources().getString(R.string.traffic_info));
        cv.put("value", TRAFFIC_INFO);
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Default Speed Limit
        cv.put("category", activity.getResources().getString(R.string.default_speed));
        cv.put("value", DEFAULT_SPEED_VALUE);
        db.insert("rules", null, cv);
        task.advanceProgress();
        // School Zone
        cv.put("vehicle", "School");
        cv.put("value", SCHOOL_ZONE_VALUE);
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Gas Tax Amount
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.gas_tax));
        cv.put("value", activity.getResources().getString(R.string.gas) + ": " + gasTax + "\n" +
                activity.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Seat Belt
        cv.put("category", activity.getResources().getString(R.string.seat_belt));
        cv.put("value", activity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Cell Phone
        cv.put("vehicle", "Youth");
        cv.put("category", activity.getResources().getString(R.string.cell));
        // The template's "?" is replaced by 18; replace substitutes every occurrence.
        cv.put("value", activity.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Texting
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.text));
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Left Side Ride
        cv.put("category", activity.getResources().getString(R.string.left_ride));
        cv.put("value", activity.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Headlights
        cv.put("category", activity.getResources().getString(R.string.headlights));
        // Three conditions separated by blank lines; the last joins the visibility label to a
        // distance string chosen by units.
        cv.put("value", activity.getResources().getString(R.string.wipers) + "\n\n" +
                                activity.getResources().getString(R.string.set_rise_thirty) + "\n\n" +
                                activity.getResources().getString(R.string.visib_below) + " " +
                            ((activity.getUnits().equalsIgnoreCase("Imperial")) ? activity.getResources().getString(R.string.one_thou_feet_imp) : activity.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Hazard Lights
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.hazard));
        cv.put("value", activity.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Motorcycle Helmet
        cv.put("vehicle", "Motorcycle");
        cv.put("category", activity.getResources().getString(R.string.helmet));
        // Only this Motorcycle row and the next carry the helmet category; "?" becomes 15.
        cv.put("value", activity.getResources().getString(R.string.req_pass_under_age).replace("?", "15"));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Young Motorcyclist
        cv.put("vehicle", "Young Motorcycle");
        cv.put("value", activity.getResources().getString(R.string.experience_under_year));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Truck Bed Riding
        cv.put("vehicle", "Truck");
        cv.put("category", activity.getResources().getString(R.string.truck_bed));
        // The template's "?" becomes 19.
        cv.put("value", activity.getResources().getString(R.string.allow_over_age).replace("?", "19"));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Towing Passengers
        cv.put("vehicle", "Towed");
        cv.put("category", activity.getResources().getString(R.string.tow_pass));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // BAC
        // General
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.bac));
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .08\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Commercial
        cv.put("vehicle", "Commercial");
        // Category stays bac, so only vehicle and value change for the commercial and youth
        // limits.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Youth
        cv.put("vehicle", "Youth");
        // Youth uses the zero-tolerance label with a literal .00 rather than a per-se limit.
        cv.put("value", activity.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Window Mounts
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.window_mounts));
        cv.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Radar Detectors
        cv.put("category", activity.getResources().getString(R.string.radar));
        // Only the category changes, so the radar row inherits the allowed value from the
        // window-mounts row.
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Commercial Driver Warning Devices
        cv.put("vehicle", "Commercial");
        // Keeps the radar category, adding a separate commercial-vehicle rule under it.
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Smoking
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.smoking));
        // The template's "?" becomes 16.
        cv.put("value", activity.getResources().getString(R.string.prohib_pass_under_age).replace("?", "16"));
        db.insert("rules", null, cv);
        task.advanceProgress();

        // Add new cv row for special types of automated enforcement
        cv.put("category", activity.getResources().getString(R.string.cameras));
        // Last row of the sequence, still tagged ME and All; both camera types are listed as
        // prohibited, separated by a blank line.
        cv.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.prohibited) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        task.advanceProgress();
    }
}
