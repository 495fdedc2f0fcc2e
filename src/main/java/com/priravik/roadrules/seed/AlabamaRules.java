/*
 * Seeds the "rules" table with Alabama rows: each row pairs state "AL" with a vehicle type, a
 * localized category label and a localized value text, all read from the activity's string
 * resources. One ContentValues is reused for every insert, so each row keeps whatever columns
 * earlier statements set and only the changed ones are re-put, which makes statement order
 * significant. After each of the 20 inserts the task's advanceProgress is called once. Speed and
 * distance texts switch between imperial and metric strings according to the activity's unit
 * setting.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class AlabamaRules {

    /**
     * The context must actually be a MainActivity, or the cast below throws ClassCastException;
     * mDb must be writable for the inserts to succeed.
     */
    public static void populateRules(SQLiteDatabase mDb, RuleUpdateTask task, Context context) {

        MainActivity activity = (MainActivity)context;

        // Shared by every insert; put overwrites a key, so any column not re-put carries over
        // unchanged into the next row.
        ContentValues cv = new ContentValues();

        // Taxes are summed in thousandths to avoid floating point drift
        int gas = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[1]) * 1000);
        // Same conversion as gas, using elements 0 and 1 of the diesel_tax array.
        int diesel = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])
                * 1000) + (int)(Double.valueOf(activity.getResources().getStringArray
                (R.array.diesel_tax)[1]) * 1000);

        // Each part is multiplied by 1000 and truncated to int before summing, so digits past the
        // thousandths are dropped; e.g. entries "0.25" and "0.125" give 250 + 125 = 375, and 375 /
        // 1000.0 yields 0.375. A non-numeric entry throws NumberFormatException, and an array with
        // fewer than two elements throws ArrayIndexOutOfBoundsException.
        double gasUpdated = gas / 1000.0;
        double dieselUpdated = diesel / 1000.0;

        // The first row sets all four columns; "state" is never put again, so every later row in
        // this method is stored with "AL".
        cv.put("state", "AL"); cv.put("vehicle", "All"); cv.put("category", activity.getResources().getString(R.string.emergency_number)); cv.put("value", "*HP");
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.default_speed));
        // Any unit setting other than "Imperial" (case ignored) selects the metric strings; each
        // speed is joined to its road type by " - " and entries are separated by blank lines.
        cv.put("value", (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.seventy_mph_imp) : activity.getResources().getString(R.string.seventy_mph_met)) + " - " + activity.getResources().getString(R.string.interstate) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.sixty_five_mph_imp) : activity.getResources().getString(R.string.sixty_five_mph_met)) + " - " + activity.getResources().getString(R.string.four_lane_hwy) +
                "\n\n" + (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.fifty_five_mph_imp) : activity.getResources().getString(R.string.fifty_five_mph_met)) + " - " + activity.getResources().getString(R.string.other_hwy) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.forty_five_mph_imp) : activity.getResources().getString(R.string.forty_five_mph_met)) + " - " + activity.getResources().getString(R.string.paved_county) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.thirty_five_mph_imp) : activity.getResources().getString(R.string.thirty_five_mph_met)) + " - " + activity.getResources().getString(R.string.unpaved) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.thirty_mph_imp) : activity.getResources().getString(R.string.thirty_mph_met)) + " - " + activity.getResources().getString(R.string.urban_dist));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        // The sums are concatenated with Java's double formatting, so a whole-number total shows
        // as e.g. "1.0".
        cv.put("category", activity.getResources().getString(R.string.gas_tax)); cv.put("value", activity.getResources().getString(R.string.gas) + ": " + gasUpdated + "\n" +
                activity.getResources().getString(R.string.diesel) + ": " + dieselUpdated);
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        // replace swaps every "?" in the resource text for the age 15.
        cv.put("category", activity.getResources().getString(R.string.seat_belt)); cv.put("value", activity.getResources().getString(R.string.front_seat) + "\n\n" +
                activity.getResources().getString(R.string.req_pass_under_age).replace("?", "15"));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        // Vehicle becomes "Youth" for this single row and is reset to "All" right after; without
        // the reset the following rows would be tagged Youth.
        cv.put("vehicle", "Youth");
        cv.put("category", activity.getResources().getString(R.string.cell));
        cv.put("value", activity.getResources().getString(R.string.no_driv_intermediate));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.text));
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.left_ride));
        cv.put("value", activity.getResources().getString(R.string.no_slow));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.headlights));
        // The visibility clause uses the same unit switch as the speed row to pick the 500-feet
        // wording.
        cv.put("value", activity.getResources().getString(R.string.wipers) + "\n\n" +
                activity.getResources().getString(R.string.set_rise_thirty) + "\n\n" +
                activity.getResources().getString(R.string.visib_below) + " " +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.five_hund_feet_imp) : activity.getResources().getString(R.string.five_hund_feet_met)));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.hazard)); cv.put("value", activity.getResources().getString(R.string.allowed_posted));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // MOTORCYCLE:
        cv.put("vehicle", "Motorcycle"); cv.put("category", activity.getResources().getString(R.string.helmet));
        cv.put("value", activity.getResources().getString(R.string.req_driv_pass));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // TRUCK:
        cv.put("vehicle", "Truck"); cv.put("category", activity.getResources().getString(R.string.truck_bed));
        cv.put("value", activity.getResources().getString(R.string.allowed));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // TOWED:
        cv.put("vehicle", "Towed");
        cv.put("category", activity.getResources().getString(R.string.tow_pass));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // ALL:
        cv.put("vehicle", "All");
        // The BAC category set here is kept by the next three rows, which change only vehicle and
        // value.
        cv.put("category", activity.getResources().getString(R.string.bac));
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .08\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .15");
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // COMMERCIAL:
        cv.put("vehicle", "Commercial");
        // Category is still the BAC label, so this is the commercial BAC limit.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .04");
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // YOUTH:
        cv.put("vehicle", "Youth");
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .02");
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // SCHOOL
        cv.put("vehicle", "School");
        // The School row repeats the Youth per-se limit of .02.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .02");
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // The "allowed" value set here is reused unchanged by the radar row that follows.
        cv.put("vehicle", "All"); cv.put("category", activity.getResources().getString(R.string.window_mounts)); cv.put("value", activity.getResources().getString(R.string.allowed));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        // Only the category changes, so this row stores vehicle "All" with the allowed value.
        cv.put("category", activity.getResources().getString(R.string.radar));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // COMMERCIAL:
        cv.put("vehicle", "Commercial"); cv.put("value", activity.getResources().getString(R.string.prohibited)); mDb.insert("rules", null, cv);
        task.advanceProgress();

        // Vehicle returns to "All"; the value lists red-light and speeding cameras, each with its
        // status.
        cv.put("vehicle", "All"); cv.put("category", activity.getResources().getString(R.string.cameras)); cv.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.allowed) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.allowed));
        mDb.insert("rules", null, cv);
        // This call matches the 20th and final insert.
        task.advanceProgress();
    }
}
