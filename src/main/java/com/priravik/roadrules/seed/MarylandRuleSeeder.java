/*
 * Fills the "rules" table with Maryland road rules, one row per rule, each tagged with state "MD",
 * a vehicle class, a localized category label and a value text. A single ContentValues object is
 * filled and reused for every row. State is set once, and each section overwrites only the keys it
 * changes before inserting, so the vehicle and category of an earlier row carry into later rows
 * and the order of the sections matters. Fuel tax totals are built from two entries of the gas_tax
 * and diesel_tax string arrays. Speed and distance texts switch between imperial and metric
 * strings based on the activity's units setting, and every insert is followed by one
 * advanceProgress call on the task.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class MarylandRuleSeeder {
    /**
     * Expects an open, writable database and a context that is a MainActivity; the cast on the
     * first line throws ClassCastException for any other context. Each row is inserted and then
     * reported, for 21 inserts and 21 advanceProgress calls in all.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity mainActivity = (MainActivity)context;
        // Shared by every row below: a key that a section does not put again keeps its previous
        // value in the next insert.
        ContentValues values = new ContentValues();

        // Each tax string is parsed, scaled to thousandths and cast to int, which cuts off any
        // further decimals, before the two are added. Entry 0 is added to entry 21. For example,
        // "0.25" and "0.5" give 250 + 500 = 750, which is later divided back to 0.75. A
        // non-numeric entry throws NumberFormatException, and an array with fewer than 22 entries
        // throws ArrayIndexOutOfBoundsException.
        double gas = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[21]) * 1000);
        double diesel = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[21]) * 1000);

        // Turns the whole-thousandths sums back into units. The doubles are later joined into text
        // by string concatenation, so 750 becomes "0.75" and a whole sum such as 1000 becomes
        // "1.0".
        gas = gas / 1000;
        diesel = diesel / 1000;

        // Set only here, so every row inserted below carries this state code.
        values.put("state", "MD");

        //EMERGENCY NUMBER///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        // Stored as a plain dial string rather than a number, so the value column holds text such
        // as this as-is.
        values.put("value", "#SP");
        db.insert("rules", null, values);
        task.advanceProgress();

        //TRAFFIC INFO NUMBER///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.traffic_info));
        values.put("value", "511");
        db.insert("rules", null, values);
        task.advanceProgress();

        //SPEED LIMIT///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Any units value other than "Imperial", compared without regard to case, selects the
        // metric strings. Four entries are joined, each as speed, " - ", road type, with a blank
        // line between entries.
        values.put("value", (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                mainActivity.getResources().getString(R.string.fifty_five_mph_imp) :
                mainActivity.getResources().getString(R.string.fifty_five_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.rural_div_hwy) + "\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.fifty_mph_imp) :
                        mainActivity.getResources().getString(R.string.fifty_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.rural_undiv_hwy) + "\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.thirty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.thirty_five_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.div_res_hwy) + "\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.thirty_mph_imp) :
                        mainActivity.getResources().getString(R.string.thirty_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.bus_undiv_res_hwy));
        db.insert("rules", null, values);
        task.advanceProgress();

        //GAS TAX///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        // Only category and value change here; vehicle is still "All" from the first section.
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
        values.put("value", mainActivity.getResources().getString(R.string.no_driv_learn_provis));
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
        // Every "?" in the no_slow_speed template is replaced by the ten-mph string for the
        // current units.
        values.put("value", mainActivity.getResources().getString(R.string.no_slow_speed).replace("?", (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                mainActivity.getResources().getString(R.string.ten_mph_imp) :
                mainActivity.getResources().getString(R.string.ten_mph_met))));
        db.insert("rules", null, values);
        task.advanceProgress();

        //HEADLIGHTS///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.headlights));
        // No vehicle is put in this section, so the row inherits "All" from the text section. The
        // wipers rule and the visibility rule are separated by a blank line, with the distance
        // string chosen by units.
        values.put("value", mainActivity.getResources().getString(R.string.wipers)
                + "\n\n" + mainActivity.getResources().getString(R.string.visib_below) + " " +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.one_thou_feet_imp) :
                        mainActivity.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, values);
        task.advanceProgress();

        //HAZARD///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.hazard));
        values.put("value", mainActivity.getResources().getString(R.string.prohibit_hazard));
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
        // Every "?" in the allow_over_age template is filled with the literal age "16".
        values.put("value", mainActivity.getResources().getString(R.string.allow_over_age).replace("?", "16"));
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
        // The three thresholds are literal text placed after localized labels, one per line.
        values.put("value", mainActivity.getResources().getString(R.string.ability_imp) + ": .04" + "\n" +
                mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                mainActivity.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, values);
        task.advanceProgress();

        //COMMERCIAL BAC///////////////////
        values.put("vehicle", "Commercial");
        // Only vehicle and value change here, so this Commercial row, and the Youth row after it,
        // reuse the bac category from the all-vehicle BAC row.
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
        values.put("value", mainActivity.getResources().getString(R.string.bottom_windshield_corners));
        db.insert("rules", null, values);
        task.advanceProgress();

        //RADAR ON WINDOW///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.radar));
        values.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        task.advanceProgress();

        //RADAR IN COMMERCIAL///////////////////
        values.put("vehicle", "Commercial");
        // Keeps the radar category from the row above, giving a Commercial variant that has a
        // different value.
        values.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        task.advanceProgress();

        //CAMERAS///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.cameras));
        // Lists three camera types, each with the same allowed label and a blank line between
        // them.
        values.put("value", mainActivity.getResources().getString(R.string.red_light) + " - " +
                mainActivity.getResources().getString(R.string.allowed) + "\n\n" +
                mainActivity.getResources().getString(R.string.speeding) + " - " +
                mainActivity.getResources().getString(R.string.allowed) + "\n\n" +
                mainActivity.getResources().getString(R.string.rail_cross) + " - " +
                mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        // This is the 21st and last progress step for Maryland.
        task.advanceProgress();
    }
}
