/*
 * Seeds the rules table with Utah's rows. insertRules writes 21 rows tagged with state UT, each
 * pairing a vehicle class with a localized category label and value text. A single reused
 * ContentValues carries every column not overwritten into the next insert, so the order of puts
 * decides each row's content. Fuel tax adds entry 45 of the gas_tax and diesel_tax arrays to entry
 * 0. The default-speed and headlight texts take imperial or metric form from the activity's unit
 * setting, and task progress advances once per insert.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class UtahRules {

    /**
     * Must run with a writable db and a MainActivity context; rows are written one by one in the
     * order below.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {

        // A Context that is not a MainActivity throws ClassCastException here, before any insert.
        MainActivity activity = (MainActivity) context;

        // Create an empty ContentValues object
        ContentValues cv = new ContentValues();

        // Get the raw value of the gasoline fuel tax (federal and state parts)
        double tempGas1 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]);
        // Entry 45 is Utah's figure; a non-numeric entry throws NumberFormatException and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        double tempGas2 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[45]);
        // Convert the raw value to an int to drop anything past the thousandths place
        tempGas1 = (int) tempGas1;
        // Truncation keeps three decimals: an entry of 0.3145 scales to 314.5 and becomes 314.
        // Because the temps are doubles, the later /1000 is floating-point, so 184 + 314 gives
        // 0.498.
        tempGas2 = (int) tempGas2;
        // Add the two numbers and scale back to thousandths
        double gasTax = (tempGas1 + tempGas2) / 1000;
        // Get the raw value of the diesel fuel tax (federal and state parts)
        double tempDiesel1 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]);
        // Diesel uses entries 0 and 45 of diesel_tax with the same scale-truncate-sum steps.
        double tempDiesel2 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[45]);
        // Convert the raw value to an int to drop anything past the thousandths place
        tempDiesel1 = (int) tempDiesel1;
        // Cast truncates toward zero, keeping whole thousandths.
        tempDiesel2 = (int) tempDiesel2;
        // Add the two numbers and scale back to thousandths
        double dieselTax = (tempDiesel1 + tempDiesel2) / 1000;
        // Data specific to UT
        final String STATE = "UT";
        // Stored as plain text in the value column like every other value here.
        final String EMERGENCY_NUMBER = "*11";
        final String TRAFFIC_INFO = "511";
        // Any unit setting other than "Imperial", in any letter case, selects the metric strings;
        // the two tiers are separated by a blank line.
        final String DEFAULT_SPEED_VALUE = ((activity.getUnits().equalsIgnoreCase("Imperial")) ?
                activity.getResources().getString(R.string.fifty_five_mph_imp) + " - " + activity.getResources().getString(R.string.rural_rd) + "\n\n" +
                        activity.getResources().getString(R.string.twenty_five_mph_imp) + " - " + activity.getResources().getString(R.string.urban_dist)
                : activity.getResources().getString(R.string.fifty_five_mph_met) + " - " + activity.getResources().getString(R.string.rural_rd) + "\n\n" +
                activity.getResources().getString(R.string.twenty_five_mph_met) + " - " + activity.getResources().getString(R.string.urban_dist));

        // Emergency Number
        cv.put("state", STATE);
        // "All" persists through the first five rows until the cell section switches to School.
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.emergency_number));
        cv.put("value", EMERGENCY_NUMBER);
        // The nullColumnHack is null since cv always holds columns; the returned id or -1 is not
        // checked, so progress advances regardless.
        db.insert("rules", null, cv);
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
        // Gas Tax Amount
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
        cv.put("vehicle", "School");
        cv.put("category", activity.getResources().getString(R.string.cell));
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("vehicle", "Youth");
        // The template's "?" becomes 18; replace substitutes every occurrence.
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
        cv.put("value", activity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Headlights
        cv.put("category", activity.getResources().getString(R.string.headlights));
        // Two conditions separated by a blank line; the distance string follows the same Imperial
        // test as the speed text.
        cv.put("value", activity.getResources().getString(R.string.set_rise_thirty) + "\n\n" +
                activity.getResources().getString(R.string.visib_below) + " " +
                ((activity.getUnits().equalsIgnoreCase("Imperial")) ? activity.getResources().getString(R.string.one_thou_feet_imp) : activity.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Hazard Lights
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.hazard));
        cv.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Motorcycle Helmet
        cv.put("vehicle", "Young Motorcycle");
        cv.put("category", activity.getResources().getString(R.string.helmet));
        cv.put("value", activity.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Truck Bed Riding
        cv.put("vehicle", "Truck");
        cv.put("category", activity.getResources().getString(R.string.truck_bed));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // BAC
        // General
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.bac));
        // The limits are literal text, here .05 per se and .16 high intoxication, stored exactly
        // as written.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .05\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .16");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Commercial
        cv.put("vehicle", "Commercial");
        // Category stays bac, so the commercial and youth rows change only vehicle and value.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Youth
        cv.put("vehicle", "Youth");
        // Youth uses the zero-tolerance label with a literal .00.
        cv.put("value", activity.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Window Mounts
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.window_mounts));
        // Vehicle was reset to All just above, after the Youth BAC row.
        cv.put("value", activity.getResources().getString(R.string.top_bottom_windshield));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Radar Detectors
        cv.put("category", activity.getResources().getString(R.string.radar));
        // Radar sets its own value here, so it does not inherit the window-mounts text.
        cv.put("value", activity.getResources().getString(R.string.allowed));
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
        // The template's "?" becomes 15.
        cv.put("value", activity.getResources().getString(R.string.prohib_pass_under_age).replace("?", "15"));
        db.insert("rules", null, cv);
        task.advanceProgress();

        // Add new cv row for special types of automated enforcement
        cv.put("category", activity.getResources().getString(R.string.cameras));
        // Last row, still tagged UT and All; red-light and speed cameras each get their own
        // status, separated by a blank line.
        cv.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.no_law) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.allowed_school));
        db.insert("rules", null, cv);
        task.advanceProgress();
    }
}
