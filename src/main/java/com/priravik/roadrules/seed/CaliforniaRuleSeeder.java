/*
 * Inserts California's road-rule rows into the rules table by filling one ContentValues object and
 * inserting it again and again, changing only the columns that differ from the previous row. Every
 * row keeps state CA. Any column not reassigned before an insert carries over from the row before,
 * so the order of the put calls decides each row's content. Text comes from the activity's string
 * resources, and speeds and distances use imperial or metric strings according to the activity's
 * unit setting. The fuel-tax row is built from two numeric string arrays, and the task's progress
 * advances once after each insert.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class CaliforniaRuleSeeder {
    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. The database must
     * hold a rules table with state, vehicle, category and value columns. No transaction is begun
     * here, so if an exception occurs partway, rows inserted before it stay unless the caller
     * rolls back.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity main = (MainActivity) context;
        // This one object serves every row. Each put overwrites only that column, and every unset
        // column keeps its last value for the next insert.
        ContentValues cv = new ContentValues();

        // First array entry plus this state's entry, each truncated to thousandths
        int statewideGasTax = (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0]))
                + (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[5]));
        // Summing scaled ints and dividing by 1000.0 keeps at most three decimals: entries 0.1234
        // and 0.5006 become 123 + 500 = 623, so sGasTax is 0.623. A non-numeric entry makes
        // Double.valueOf throw NumberFormatException.
        double sGasTax = statewideGasTax/1000.0;
        // Diesel is derived the same way from the diesel_tax array, at the same two indexes.
        int statewideDieselTax = (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0]))
                + (int) (1000 * Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[5]));
        double sDieselTax = statewideDieselTax/1000.0;

        // No later put changes state, so every row below is stored under CA.
        cv.put("state","CA");
        cv.put("vehicle","All");
        // Categories and values are resolved from resources when seeding runs, so the stored text
        // is in whichever language the resources gave at that moment.
        cv.put("category",main.getResources().getString(R.string.emergency_number));
        cv.put("value","911");
        db.insert("rules",null,cv);
        // Each insert is followed by exactly one advanceProgress call, 27 in this method. Adding
        // or removing a row changes the number of progress steps.
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.dwi_hotline));
        cv.put("value","800-TELL-CHP");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.traffic_info));
        cv.put("value","800-427-ROAD");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.default_speed));
        // Builds three limits, each followed by the road type it covers and separated by blank
        // lines. If getUnits equals Imperial in any letter case, the _imp strings are used, and
        // any other value picks _met.
        String ca = (main.getUnits().equalsIgnoreCase("Imperial") ?
                main.getResources().getString(R.string.sixty_five_mph_imp) : main.getResources().getString(R.string.sixty_five_mph_met)) +
                " - " + main.getResources().getString(R.string.hwys) + "\n\n" +
                (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp) :
                        main.getResources().getString(R.string.fifty_five_mph_met)) + " - " +
                main.getResources().getString(R.string.two_lane_undivided) + "\n\n" +
                (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.twenty_five_mph_imp) :
                        main.getResources().getString(R.string.twenty_five_mph_met)) + " - "
                + main.getResources().getString(R.string.urban_dist);
        cv.put("value", ca);
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Category still holds default_speed, so this row and the Towed and Commercial rows below
        // are speed-limit rows that share the single 55 value set here.
        cv.put("vehicle","School");
        cv.put("value", (main.getUnits().equalsIgnoreCase("Imperial") ?
                main.getResources().getString(R.string.fifty_five_mph_imp) :
                main.getResources().getString(R.string.fifty_five_mph_met)));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Towed");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Commercial");
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Resetting vehicle here is required, because otherwise the tax row would be stored under
        // Commercial.
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.gas_tax));
        // Each double is appended with Double.toString, so 0.623 shows as 0.623 and 0.75 as 0.75,
        // with no zero padding.
        cv.put("value",main.getResources().getString(R.string.gas) + ": " +
                sGasTax + "\n" + main.getResources().getString(R.string.diesel) +
                ": " + sDieselTax);
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.seat_belt));
        cv.put("value",main.getResources().getString(R.string.all_occ));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.handheld));
        cv.put("value",main.getResources().getString(R.string.no_driv));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Value is not reset, so the School cell-phone row stores the same no_driv text as the
        // handheld row above.
        cv.put("vehicle","School");
        cv.put("category", main.getResources().getString(R.string.cell));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Youth");
        // replace puts 18 in place of every question mark in the resource text.
        cv.put("value",main.getResources().getString(R.string.no_driv_under).replace("?","18"));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category", main.getResources().getString(R.string.text));
        cv.put("value",main.getResources().getString(R.string.no_driv));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category", main.getResources().getString(R.string.left_ride));
        cv.put("value",main.getResources().getString(R.string.no_slow));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.headlights));
        // Joins three headlight conditions and a parking rule with blank lines. Only the
        // visibility distance depends on the unit setting.
        cv.put("value",main.getResources().getString(R.string.set_rise_thirty) + "\n\n" +
                main.getResources().getString(R.string.wipers) + "\n\n" +
                main.getResources().getString(R.string.visib_below) + " " +
                        (main.getUnits().equalsIgnoreCase("Imperial") ?
                                main.getResources().getString(R.string.one_thou_feet_imp) :
                                main.getResources().getString(R.string.one_thou_feet_met)) +
                "\n\n" + main.getResources().getString(R.string.no_park));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Category stays headlights, so this adds a motorcycle headlight row with the always text.
        cv.put("vehicle","Motorcycle");
        cv.put("value",main.getResources().getString(R.string.always));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category", main.getResources().getString(R.string.hazard));
        cv.put("value",main.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Motorcycle");
        cv.put("category",main.getResources().getString(R.string.helmet));
        cv.put("value",main.getResources().getString(R.string.required));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Truck");
        cv.put("category", main.getResources().getString(R.string.truck_bed));
        cv.put("value",main.getResources().getString(R.string.prohib_seat_belt));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.bac));
        // The BAC figures are literal text, and only the labels come from resources.
        String bac = main.getResources().getString(R.string.per_se) + ": .08\n" +
                main.getResources().getString(R.string.hi_intox) + ": .15";
        cv.put("value",bac);
        db.insert("rules",null,cv);
        task.advanceProgress();
        // The Commercial and Youth rows keep the bac category but replace the whole value, so they
        // carry only a per se line and no high-intoxication line.
        cv.put("vehicle","Commercial");
        cv.put("value",main.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","Youth");
        cv.put("value",main.getResources().getString(R.string.per_se) + ": .01");
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.window_mounts));
        cv.put("value",main.getResources().getString(R.string.bottom_windshield_corners));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.radar));
        cv.put("value",main.getResources().getString(R.string.allowed));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Category is still radar, so this row sets prohibited for commercial vehicles alongside
        // the all-vehicle allowed row.
        cv.put("vehicle","Commercial");
        cv.put("value",main.getResources().getString(R.string.prohibited));
        db.insert("rules",null,cv);
        task.advanceProgress();
        // Vehicle must go back to All here, or the smoking and camera rows would be filed under
        // Commercial.
        cv.put("vehicle","All");
        cv.put("category",main.getResources().getString(R.string.smoking));
        cv.put("value",main.getResources().getString(R.string.prohib_pass_under_age).
                replace("?","18"));
        db.insert("rules",null,cv);
        task.advanceProgress();
        cv.put("category",main.getResources().getString(R.string.cameras));
        // Covers red-light, speeding and rail-crossing cameras, one per paragraph. The speeding
        // line uses no_law instead of allowed.
        cv.put("value", main.getResources().getString(R.string.red_light) + " - " +
                main.getResources().getString(R.string.allowed) + "\n\n" +
                main.getResources().getString(R.string.speeding) + " - " +
                main.getResources().getString(R.string.no_law) +
                "\n\n" + main.getResources().getString(R.string.rail_cross) + " - " +
                main.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        task.advanceProgress();
    }
}
