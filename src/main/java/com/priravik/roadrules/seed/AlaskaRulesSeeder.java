/*
 * Inserts Alaska's road rules into the "rules" table as 23 rows. Each row is tagged with state
 * "AK", a vehicle class, a localized category label and a composed display value. One static
 * method reads labels, unit-dependent speed strings and two tax arrays from the app's resources
 * through the calling activity, then writes the rows in a fixed order. A single ContentValues is
 * reused for every row, so any column not put again before an insert keeps its previous value, and
 * the order of the puts decides what each row holds. Each insert is followed by one
 * RuleUpdateTask.advanceProgress call.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class AlaskaRulesSeeder {
    /**
     * The context is cast to MainActivity without a check, so any other type throws
     * ClassCastException; getUnits and getResources both come from it. Strings are resolved at
     * call time, so the stored rows hold text in the locale and units setting current while
     * seeding, not resource keys.
     */
    public static void populateRules (SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity activity = (MainActivity) context;
        // Shared by every insert: a put overwrites its key, and keys left alone carry into the
        // next row.
        ContentValues contentValues = new ContentValues();

        // Sum of the first tax entry and this state's entry, each truncated to thousandths.
        int fedGasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0])* 1000);
        // Index 2 of each tax array holds this state's entry. An entry that Double.valueOf cannot
        // parse throws NumberFormatException here, before any row is written.
        int stateGasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[2])* 1000);
        // Example: entries "0.5" and "0.25" give 500 + 250 = 750, and 750 / 1000 = 0.75. An entry
        // of "0.0895" becomes 89 because the cast drops the half. Casting the sum to double before
        // dividing keeps the fraction that int division would lose.
        double gas_tax = (double) (fedGasTax + stateGasTax) / 1000;
        int fedDieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])* 1000);
        int stateDieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[2])* 1000);
        double diesel_tax = (double) (fedDieselTax + stateDieselTax) / 1000;

        // Set once and never changed, so every row below carries "AK".
        contentValues.put("state", "AK");

        contentValues.put("vehicle", "All");

        // The value is a literal, not a resource, so it is the same in every locale.
        contentValues.put("category", activity.getResources().getString(R.string.emergency_number));
        contentValues.put("value", "*ASD");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.traffic_info));
        contentValues.put("value", "511");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.default_speed));
        StringBuilder alaskaStr2 = new StringBuilder();
        // Any units setting other than "Imperial", compared ignoring case, picks the metric
        // string. Each limit is followed by " - " and its road type, and a blank line separates
        // the lines.
        alaskaStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.fifty_five_mph_imp) :
                activity.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.rural_rd));
        alaskaStr2.append("\n\n");
        alaskaStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.twenty_five_mph_imp) :
                activity.getResources().getString(R.string.twenty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.resid_dist));
        alaskaStr2.append("\n\n");
        alaskaStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.twenty_mph_imp) :
                activity.getResources().getString(R.string.twenty_mph_met))
                + " - " + activity.getResources().getString(R.string.bus_dist));
        alaskaStr2.append("\n\n");
        alaskaStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.fifteen_mph_imp) :
                activity.getResources().getString(R.string.fifteen_mph_met)));
        // The last line has no trailing separator, so the value ends with the alley text.
        alaskaStr2.append(" - " + activity.getResources().getString(R.string.alley));
        contentValues.put("value", alaskaStr2.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Only vehicle and value change, so this row keeps the default-speed category and records
        // the towed-vehicle limit under it.
        contentValues.put("vehicle", "Towed");

        contentValues.put("value", (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.forty_five_mph_imp) :
                activity.getResources().getString(R.string.forty_five_mph_met)));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Restores "All" before the tax row; left at Towed, the tax row and those after it would
        // be filed under Towed.
        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.gas_tax));
        StringBuilder alasStr3 = new StringBuilder();
        // The sums print through Double.toString, so 0.75 appears as "0.75" and a whole sum such
        // as 1000 thousandths appears as "1.0".
        alasStr3.append(activity.getResources().getString(R.string.gas) + ": " + gas_tax);
        alasStr3.append("\n");
        alasStr3.append(activity.getResources().getString(R.string.diesel) + ": " + diesel_tax);
        contentValues.put("value", alasStr3.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.seat_belt));
        contentValues.put("value",  activity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.text));
        contentValues.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.left_ride));
        contentValues.put("value", activity.getResources().getString(R.string.prohib_slow_pass));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.right_pass));
        contentValues.put("value",  activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.headlights));
        StringBuilder alaskaStr1 = new StringBuilder();
        // The visibility clause and its unit-dependent distance come first, then two more resource
        // clauses, with each block separated by a blank line.
        alaskaStr1.append("" + activity.getResources().getString(R.string.visib_below) + " ");
        alaskaStr1.append(activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.one_thou_feet_imp) :
                activity.getResources().getString(R.string.one_thou_feet_met) );
        alaskaStr1.append("\n\n");
        alaskaStr1.append(activity.getResources().getString(R.string.set_rise_thirty));
        alaskaStr1.append("\n\n");
        alaskaStr1.append(activity.getResources().getString(R.string.always_posted));
        contentValues.put("value", alaskaStr1.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Putting the same headlights category under Motorcycle gives motorcycles their own
        // headlight row beside the All row.
        contentValues.put("vehicle", "Motorcycle");

        contentValues.put("category", activity.getResources().getString(R.string.headlights));
        contentValues.put("value", activity.getResources().getString(R.string.required));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.hazard));
        contentValues.put("value", activity.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Motorcycle stays in force for both the helmet row and the eyewear row that follows.
        contentValues.put("vehicle", "Motorcycle");

        contentValues.put("category", activity.getResources().getString(R.string.helmet));
        contentValues.put("value", activity.getResources().getString(R.string.req_driv_pass));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.eyewear));
        contentValues.put("value", activity.getResources().getString(R.string.no_windshield_plus_pass));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Truck");

        contentValues.put("category", activity.getResources().getString(R.string.truck_bed));
        contentValues.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Towed");

        contentValues.put("category", activity.getResources().getString(R.string.tow_pass));
        contentValues.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Resets to All so the base BAC row applies to every vehicle. The next two rows keep the
        // bac category and change only vehicle and value.
        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.bac));
        // The limit is a literal appended to the localized per-se label.
        contentValues.put("value", activity.getResources().getString(R.string.per_se) + ": .08");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Commercial");

        contentValues.put("value", (activity.getResources().getString(R.string.per_se) + ": .04"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Youth");

        contentValues.put("value", activity.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");
        contentValues.put("category", activity.getResources().getString(R.string.window_mounts));
        contentValues.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // No value is put here, so the radar row reuses the allowed value left by the
        // window-mounts row.
        contentValues.put("category", activity.getResources().getString(R.string.radar));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The category stays radar and the value switches to prohibited, giving commercial
        // vehicles a separate answer.
        contentValues.put("vehicle", "Commercial");

        contentValues.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        // The last row holds two camera lines, red light and speeding, each labelled with the same
        // no_law text and separated by a blank line.
        contentValues.put("category", activity.getResources().getString(R.string.cameras));
        StringBuilder aklStr5 = new StringBuilder();
        aklStr5.append("" + activity.getResources().getString(R.string.red_light) + " - "
                + activity.getResources().getString(R.string.no_law));
        aklStr5.append("\n\n");
        aklStr5.append(activity.getResources().getString(R.string.speeding) + " - "
                + activity.getResources().getString(R.string.no_law));
        contentValues.put("value", aklStr5.toString());
        db.insert("rules", null, contentValues);
        // Progress advances after each insert whatever insert returns, making this the 23rd step.
        task.advanceProgress();
    }
}
