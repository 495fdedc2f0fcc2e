/*
 * Inserts New Mexico's road-rule rows into the rules table by reusing one ContentValues object.
 * Before each insert it changes only the columns that differ, so each column not reassigned keeps
 * the previous row's value, and the order of puts decides every row. State is set once to NM. Rule
 * text comes from the activity's string resources, with speeds and distances in imperial or metric
 * form per the activity's unit setting. The fuel-tax row sums two entries of each tax array at
 * thousandth precision, and each of the 22 inserts is followed by one progress step on the task.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class NewMexicoRuleSeeder {
    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. The database must
     * hold a rules table with state, vehicle, category and value columns. Rows inserted before an
     * exception stay unless the caller's transaction rolls back.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity main = (MainActivity) context;
        ContentValues cv = new ContentValues();

        // First array entry plus this state's entry, each truncated to thousandths
        int statewideGasTax = (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0]))
                + (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[32]));
        // For example, entries 0.1234 and 0.5006 scale and truncate to 123 and 500, so sGasTax is
        // 0.623. Index 32 must exist in both arrays, or ArrayIndexOutOfBoundsException is thrown.
        double sGasTax = statewideGasTax/1000.0;
        // Diesel follows the same steps over diesel_tax at the same indexes.
        int statewideDieselTax = (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0]))
                + (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[32]));
        double sDieselTax = statewideDieselTax/1000.0;

        // Nothing below changes state, so all 22 rows are stored under NM.
        cv.put("state","NM");
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.emergency_number));
        cv.put("value","505-827-9301");
        db.insert("rules",null,cv);
        // One progress step per insert. Adding or removing a row changes the count the task
        // receives.
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.dwi_hotline));
        cv.put("value","#DWI");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.traffic_info));
        cv.put("value","511");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.default_speed));
        // Builds two limits, each with its road type and separated by a blank line. If getUnits
        // equals Imperial in any letter case, the _imp strings are used, and any other value picks
        // _met.
        cv.put("value",(main.getUnits().equalsIgnoreCase("Imperial") ?
                main.getResources().getString(R.string.seventy_five_mph_imp) :
                main.getResources().getString(R.string.seventy_five_mph_met)) +
                " - " + main.getResources().getString(R.string.hwys) + "\n\n" +
                (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.thirty_five_mph_imp)
                        : main.getResources().getString(R.string.thirty_five_mph_met)) + " - " +
                main.getResources().getString(R.string.bus_resid_dist));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Vehicle is still All from the first rows, so the tax applies to every vehicle.
        cv.put("category",main.getResources().getString(R.string.gas_tax));
        cv.put("value",main.getResources().getString(R.string.gas) + ": " +
                        sGasTax + "\n" + main.getResources().getString(R.string.diesel) +
                        ": " + sDieselTax);
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.seat_belt));
        cv.put("value",main.getResources().getString(R.string.all_occ));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // The handheld row is filed under vehicle State, and the next row switches to Youth.
        // Vehicle therefore has to be reset before the texting row.
        cv.put("vehicle","State");
        cv.put("category",main.getResources().getString(R.string.handheld));
        cv.put("value",main.getResources().getString(R.string.no_driv));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Youth");
        cv.put("category",main.getResources().getString(R.string.cell));
        cv.put("value", main.getResources().getString(R.string.no_driv_learn_provis));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.text));
        cv.put("value",main.getResources().getString(R.string.no_driv));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category", main.getResources().getString(R.string.left_ride));
        cv.put("value",main.getResources().getString(R.string.no_slow));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.headlights));
        // The visibility distance comes first and the sunset/sunrise rule second, separated by a
        // blank line.
        cv.put("value",main.getResources().getString(R.string.visib_below) +
                " " + (main.getUnits().equalsIgnoreCase("Imperial") ?
                main.getResources().getString(R.string.five_hund_feet_imp) :
                main.getResources().getString(R.string.five_hund_feet_met)) + "\n\n" +
                main.getResources().getString(R.string.set_rise_thirty));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category", main.getResources().getString(R.string.hazard));
        cv.put("value",main.getResources().getString(R.string.prohibited));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Young Motorcycle");
        cv.put("category",main.getResources().getString(R.string.helmet));
        // replace puts 18 in place of every question mark in req_under_age.
        cv.put("value", main.getResources().getString(R.string.req_under_age).replace("?","18"));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Motorcycle");
        cv.put("category",main.getResources().getString(R.string.eyewear));
        cv.put("value", main.getResources().getString(R.string.no_windshield));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Truck");
        cv.put("category", main.getResources().getString(R.string.truck_bed));
        // Every question mark in allow_over_age becomes 18.
        cv.put("value",main.getResources().getString(R.string.allow_over_age).
                replace("?","18"));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.bac));
        // The BAC figures are literal text, and only the labels come from resources.
        String bac = main.getResources().getString(R.string.per_se) + ": .08\n" +
                main.getResources().getString(R.string.hi_intox) + ": .16";
        cv.put("value",bac);
        db.insert("rules",null,cv);
        task.advanceProgress();
        // The Commercial and Youth rows keep the bac category but replace the whole value, leaving
        // a single per se line.
        cv.put("vehicle","Commercial");
        cv.put("value", main.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Youth");
        cv.put("value", main.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.window_mounts));
        cv.put("value",main.getResources().getString(R.string.allowed));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Value is not reset, so the all-vehicle radar row stores the same allowed text as the
        // window-mount row.
        cv.put("category",main.getResources().getString(R.string.radar));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Category is still radar, so commercial vehicles get prohibited alongside the all-vehicle
        // allowed row.
        cv.put("vehicle","Commercial");
        cv.put("value",main.getResources().getString(R.string.prohibited));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // The reset is needed, or the camera row would be stored under Commercial.
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.cameras));
        // Both camera lines use the warning string, joined by a blank line.
        cv.put("value", main.getResources().getString(R.string.red_light) + " - " +
                main.getResources().getString(R.string.warning) + "\n\n" +
                main.getResources().getString(R.string.speeding) + " - " +
                main.getResources().getString(R.string.warning));
        db.insert("rules", null, cv);
        task.advanceProgress();
    }
}
