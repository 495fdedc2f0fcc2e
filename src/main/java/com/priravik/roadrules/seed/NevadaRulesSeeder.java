/*
 * Inserts Nevada's road rules into the "rules" table as 20 rows tagged with state "NV", each
 * holding a vehicle class, a localized category label and a composed value. Taxes are summed from
 * the gas and diesel resource arrays before any insert. Rows are then written in a fixed order
 * from one reused ContentValues, so a column left unput keeps the value from the row before. Each
 * insert is paired with one RuleUpdateTask.advanceProgress call.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class NevadaRulesSeeder {
    /**
     * The context must really be a MainActivity, since the cast is unchecked. Resources resolve at
     * call time, so the stored text reflects the locale and units in effect while seeding.
     */
    public static void populateRules (SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity activity = (MainActivity) context;
        // One instance for all rows; its contents at each insert depend on every earlier put.
        ContentValues contentValues = new ContentValues();

        // Sum of the first tax entry and this state's entry, each truncated to thousandths.
        int fedGasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0])* 1000);
        // Index 29 picks this state's entry. A missing or non-numeric entry throws here, before
        // the first insert.
        int stateGasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[29])* 1000);
        // For example, entries "0.5" and "0.0895" yield 500 + 89 = 589 and a gas_tax of 0.589,
        // because the cast dropped the half thousandth.
        double gas_tax = (double) (fedGasTax + stateGasTax) / 1000;
        int fedDieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])* 1000);
        int stateDieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[29])* 1000);
        double diesel_tax = (double) (fedDieselTax + stateDieselTax) / 1000;

        // Constant for every row below.
        contentValues.put("state", "NV");

        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.emergency_number));
        // A literal, so it does not change with locale.
        contentValues.put("value", "*NHP");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Reuses the emergency number as the value.
        contentValues.put("category", activity.getResources().getString(R.string.dwi_hotline));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.traffic_info));
        contentValues.put("value", "511");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.default_speed));
        StringBuilder nevadaStr2 = new StringBuilder();
        // Three speed lines, where only a units value of "Imperial", in any case, gives the
        // imperial text. Each limit is followed by its road type, and a blank line separates the
        // lines.
        nevadaStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.sixty_five_mph_imp) :
                activity.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.four_div_hwy));
        nevadaStr2.append("\n\n");
        nevadaStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.fifty_five_mph_imp) :
                activity.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.two_lane_undivided));
        nevadaStr2.append("\n\n");
        nevadaStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.twenty_five_mph_imp) :
                activity.getResources().getString(R.string.twenty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.bus_resid_dist));
        contentValues.put("value", nevadaStr2.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Vehicle is still All from the start, so the tax row is filed under All.
        contentValues.put("category", activity.getResources().getString(R.string.gas_tax));
        StringBuilder nevaStr3 = new StringBuilder();
        // A sum of 0.589 from the example above prints as "0.589" after the gas label.
        nevaStr3.append(activity.getResources().getString(R.string.gas) + ": " + gas_tax);
        nevaStr3.append("\n");
        nevaStr3.append(activity.getResources().getString(R.string.diesel) + ": " + diesel_tax);
        contentValues.put("value", nevaStr3.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.seat_belt));
        contentValues.put("value", activity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The no-driving value put here is reused by the text row below.
        contentValues.put("category", activity.getResources().getString(R.string.handheld));
        contentValues.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Only the category changes, so the text row stores the same no_driv value as the handheld
        // row.
        contentValues.put("category", activity.getResources().getString(R.string.text));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.left_ride));
        contentValues.put("value",  activity.getResources().getString(R.string.no_impede));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The visibility clause and its unit-chosen distance come first, then the set_rise_thirty
        // clause after a blank line.
        contentValues.put("category", activity.getResources().getString(R.string.headlights));
        StringBuilder nevadaStr1 = new StringBuilder();
        nevadaStr1.append("" + activity.getResources().getString(R.string.visib_below) + " ");
        nevadaStr1.append(activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.one_thou_feet_imp) :
                activity.getResources().getString(R.string.one_thou_feet_met) );
        nevadaStr1.append("\n\n");
        nevadaStr1.append(activity.getResources().getString(R.string.set_rise_thirty));
        contentValues.put("value", nevadaStr1.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.hazard));
        contentValues.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Motorcycle");

        contentValues.put("category", activity.getResources().getString(R.string.helmet));
        contentValues.put("value", activity.getResources().getString(R.string.required));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Every "?" in the truck-bed text becomes "18"; text without a "?" is stored as is.
        contentValues.put("vehicle", "Truck");

        contentValues.put("category", activity.getResources().getString(R.string.truck_bed));
        contentValues.put("value", activity.getResources().getString(R.string.allow_over_age).replace(
                "?", "18"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        // Two BAC lines joined by one newline. The Commercial and Youth rows below keep this
        // category and replace only the value.
        contentValues.put("category", activity.getResources().getString(R.string.bac));
        StringBuilder nevaStr4 = new StringBuilder();
        nevaStr4.append("" + activity.getResources().getString(R.string.per_se) + ": .08");
        nevaStr4.append("\n");
        nevaStr4.append("" + activity.getResources().getString(R.string.hi_intox) + ": .15");
        contentValues.put("value", nevaStr4.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Commercial");

        // Commercial vehicles get the zero_tol label with the literal ".00" in place of a per-se
        // limit.
        contentValues.put("value", activity.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Youth");

        contentValues.put("value", activity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");
        contentValues.put("category", activity.getResources().getString(R.string.window_mounts));
        contentValues.put("value",  activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // With no new value, radar repeats the allowed value of the window-mounts row.
        contentValues.put("category", activity.getResources().getString(R.string.radar));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The category remains radar, and commercial vehicles get the prohibited value.
        contentValues.put("vehicle", "Commercial");

        contentValues.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        // The last row holds the red-light and speeding camera lines, both ending with the same
        // officer_operate text and separated by a blank line.
        contentValues.put("category", activity.getResources().getString(R.string.cameras));
        StringBuilder nevaStr5 = new StringBuilder();
        nevaStr5.append("" + activity.getResources().getString(R.string.red_light) + " - "
                + activity.getResources().getString(R.string.officer_operate));
        nevaStr5.append("\n\n");
        nevaStr5.append(activity.getResources().getString(R.string.speeding) + " - "
                + activity.getResources().getString(R.string.officer_operate));
        contentValues.put("value", nevaStr5.toString());
        db.insert("rules", null, contentValues);
        // The twentieth and last progress step.
        task.advanceProgress();
    }
}
