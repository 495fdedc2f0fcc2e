/*
 * Fills the "rules" table with Vermont road rules, one row per rule, tagged with state "VT", a
 * vehicle class, a localized category label and a value text. One ContentValues object is reused:
 * only the keys a section puts are replaced, so vehicle and category carry forward from earlier
 * rows and the section order decides each row's contents. Fuel taxes add entry 0 and entry 46 of
 * the tax string arrays, and the speed text depends on whether units are "Imperial". After every
 * insert, the task's advanceProgress is called once.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class VermontRuleSeeder {
    /**
     * Requires a writable database and a context that is a MainActivity, or the cast throws
     * ClassCastException. It makes 22 inserts, each followed by one advanceProgress call.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity mainActivity = (MainActivity)context;
        ContentValues values = new ContentValues();

        // Works in truncated thousandths. Entry 0 and entry 46 are each parsed, multiplied by 1000
        // and cast to int, then summed, so "0.25" and "0.5" give 750. An array with fewer than 47
        // entries, or a non-numeric entry, throws.
        double gas = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[46]) * 1000);
        double diesel = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[46]) * 1000);

        // Divides back to units, so 750 becomes 0.75 for the gas tax text.
        gas = gas / 1000;
        diesel = diesel / 1000;

        // This state code is written once and shared by all 22 rows.
        values.put("state", "VT");

        //EMERGENCY NUMBER///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        values.put("value", "911");
        db.insert("rules", null, values);
        task.advanceProgress();

        //DUI HOTLINE///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.dwi_hotline));
        // The hotline row inherits vehicle "All" and only changes category and value.
        values.put("value", "*DWI");
        db.insert("rules", null, values);
        task.advanceProgress();

        //TRAFFIC INFO NUMBER///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.traffic_info));
        values.put("value", "511");
        db.insert("rules", null, values);
        task.advanceProgress();

        //SPEED LIMIT///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // A single speed string chosen by units, without the road-type list used elsewhere; any
        // units value other than "Imperial" gives metric.
        values.put("value", mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                mainActivity.getResources().getString(R.string.fifty_mph_imp) :
                mainActivity.getResources().getString(R.string.fifty_mph_met));
        db.insert("rules", null, values);
        task.advanceProgress();

        //GAS TAX///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        values.put("value", mainActivity.getResources().getString(R.string.gas) + ": " +
                gas + "\n" + mainActivity.getResources().getString(R.string.diesel) +
                ": " + diesel);
        db.insert("rules", null, values);
        task.advanceProgress();

        //SEAT BELT///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        values.put("value", mainActivity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, values);
        task.advanceProgress();

        //HANDHELD///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.handheld));
        values.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        task.advanceProgress();

        //CELL///////////////////
        values.put("vehicle", "Youth");
        values.put("category", mainActivity.getResources().getString(R.string.cell));
        // Every "?" in the no_driv_under template becomes "18".
        values.put("value", mainActivity.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, values);
        task.advanceProgress();

        //TEXT///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.text));
        values.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        task.advanceProgress();

        //LEFT LANE///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.left_ride));
        // Uses the plain no_slow text, with no speed threshold substituted in.
        values.put("value", mainActivity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, values);
        task.advanceProgress();

        //HAZARD///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.hazard));
        values.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        task.advanceProgress();

        //MOTORCYCLE HELMET///////////////////
        values.put("vehicle", "Motorcycle");
        values.put("category", mainActivity.getResources().getString(R.string.helmet));
        values.put("value", mainActivity.getResources().getString(R.string.required));
        db.insert("rules", null, values);
        task.advanceProgress();

        //TRUCK PASSENGERS///////////////////
        values.put("vehicle", "Truck");
        values.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        values.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        task.advanceProgress();

        //TOWED PASSENGERS///////////////////
        values.put("vehicle", "Towed");
        values.put("category", mainActivity.getResources().getString(R.string.tow_pass));
        values.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        task.advanceProgress();

        //BAC///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.bac));
        // Only two thresholds are stored, as literal text after localized labels on separate
        // lines.
        values.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                mainActivity.getResources().getString(R.string.hi_intox) + ": .16");
        db.insert("rules", null, values);
        task.advanceProgress();

        //COMMERCIAL BAC///////////////////
        values.put("vehicle", "Commercial");
        values.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, values);
        task.advanceProgress();

        //YOUTH BAC///////////////////
        values.put("vehicle", "Youth");
        values.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, values);
        task.advanceProgress();

        //WINDOW MOUNTS///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.window_mounts));
        values.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        task.advanceProgress();

        //RADAR ON WINDOW///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.radar));
        values.put("value", mainActivity.getResources().getString(R.string.non_windshield));
        db.insert("rules", null, values);
        task.advanceProgress();

        //RADAR IN COMMERCIAL///////////////////
        values.put("vehicle", "Commercial");
        values.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        task.advanceProgress();

        //SMOKING IN CAR///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.smoking));
        // Every "?" in the prohib_pass_under_age template is filled with "9".
        values.put("value", mainActivity.getResources().getString(R.string.prohib_pass_under_age).replace("?", "9"));
        db.insert("rules", null, values);
        task.advanceProgress();

        //CAMERAS///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.cameras));
        // Two camera types, each with the no_law label, separated by a blank line.
        values.put("value", mainActivity.getResources().getString(R.string.red_light) + " - " +
                mainActivity.getResources().getString(R.string.no_law) + "\n\n" +
                mainActivity.getResources().getString(R.string.speeding) + " - " +
                mainActivity.getResources().getString(R.string.no_law));
        db.insert("rules", null, values);
        // This is the 22nd and last progress step for Vermont.
        task.advanceProgress();
    }
}
