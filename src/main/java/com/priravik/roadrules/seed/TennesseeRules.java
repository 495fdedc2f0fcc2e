/*
 * Seeds the rules table with Tennessee's rules as rows of state, vehicle, category and value. The
 * text comes from localized resources, and the speed and visibility values follow the unit setting
 * read from MainActivity when the method runs. One ContentValues is reused, so unchanged columns
 * carry into the next row. The fuel taxes are built from entry 0 plus entry 43 of the tax arrays.
 * Each of the 21 inserts is followed by one advanceProgress call on the caller's RuleUpdateTask.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class TennesseeRules {

    /**
     * Throws ClassCastException unless context is a MainActivity. Rows are written straight
     * through db with no transaction of its own.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdateTask, Context context) {
        MainActivity mainActivity = (MainActivity)context;
        // Shared by all rows; only the keys put before an insert change, and the rest keep their
        // last values.
        ContentValues values = new ContentValues();

        // Entry 0 plus this state's entry, summed in thousandths
        double gasTax = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0])*1000)+(int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[43])*1000);
        // Both arrays need at least 44 entries, and entries 0 and 43 must parse as doubles.
        // Otherwise this throws before the first insert.
        double dieselTax = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0])*1000)+(int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[43])*1000);
        gasTax = gasTax / 1000;
        // Each term was truncated to whole thousandths before summing. For example, "0.1239" plus
        // "0.25" gives 123 + 250 = 373, which divides to 0.373.
        dieselTax = dieselTax / 1000;

        values.put("state", "TN");
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        // The emergency number is stored as a literal, not a resource, so it is the same in every
        // locale.
        values.put("value", "*THP");
        db.insert("rules", null, values);
        // The return value of insert is not inspected, so progress advances whether or not a row
        // was added.
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.traffic_info));
        values.put("value","511");
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Picks the _imp or the _met string per line, depending on whether getUnits equals
        // "Imperial" ignoring case. The two lines are split by a blank line.
        values.put("value",(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.seventy_mph_imp):mainActivity.getResources().getString(R.string.seventy_mph_met))+" - "+mainActivity.getResources().getString(R.string.interstate)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.sixty_five_mph_imp):mainActivity.getResources().getString(R.string.sixty_five_mph_met))+" - "+mainActivity.getResources().getString(R.string.other_hwy));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        // The tax doubles are turned into text by concatenation, for example 0.373 becomes
        // "0.373".
        values.put("value",mainActivity.getResources().getString(R.string.gas)+": "+ gasTax +"\n"+mainActivity.getResources().getString(R.string.diesel)+": "+ dieselTax);
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        values.put("value",mainActivity.getResources().getString(R.string.front_seat));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "School");
        values.put("category", mainActivity.getResources().getString(R.string.cell));
        values.put("value",mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays cell; this Youth row only replaces vehicle and value.
        values.put("vehicle", "Youth");
        values.put("value",mainActivity.getResources().getString(R.string.no_driv_learn_intermed));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.text));
        values.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.left_ride));
        values.put("value",mainActivity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.headlights));
        // Three conditions are joined by blank lines. The last one appends a distance chosen by
        // the same units test as the speeds.
        values.put("value",mainActivity.getResources().getString(R.string.wipers)+"\n\n"+mainActivity.getResources().getString(R.string.set_rise_thirty)+"\n\n"+ mainActivity.getResources().getString(R.string.visib_below)+" "+ (mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.two_hund_feet_imp):mainActivity.getResources().getString(R.string.two_hund_feet_met)));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.hazard));
        values.put("value",mainActivity.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Motorcycle");
        values.put("category", mainActivity.getResources().getString(R.string.helmet));
        values.put("value",mainActivity.getResources().getString(R.string.required));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Vehicle stays Motorcycle from the helmet row, so this eyewear row is also stored under
        // Motorcycle.
        values.put("category", mainActivity.getResources().getString(R.string.eyewear));
        values.put("value",mainActivity.getResources().getString(R.string.no_windshield));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Truck");
        values.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        // String.replace substitutes 12 for every "?" in the resource text.
        values.put("value",mainActivity.getResources().getString(R.string.allow_over_age).replace("?","12"));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.bac));
        // The BAC thresholds are hard-coded text after the localized labels.
        values.put("value",mainActivity.getResources().getString(R.string.per_se)+": .08\n"+mainActivity.getResources().getString(R.string.hi_intox)+": .2");
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category is still bac; the Commercial and Youth rows change only vehicle and per-se
        // value.
        values.put("vehicle", "Commercial");
        values.put("value",mainActivity.getResources().getString(R.string.per_se)+": .04");
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Youth");
        values.put("value",mainActivity.getResources().getString(R.string.per_se)+": .02");
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.window_mounts));
        values.put("value",mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Only the category changes, so the value "allowed" and vehicle "All" from the row above
        // are reused.
        values.put("category",mainActivity.getResources().getString(R.string.radar));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays radar, which gives a Commercial radar row with the prohibited text.
        values.put("vehicle", "Commercial");
        values.put("value",mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.cameras));
        // Both camera lines use the allowed text. This is the 21st and final insert.
        values.put("value",mainActivity.getResources().getString(R.string.red_light)+" - "+mainActivity.getResources().getString(R.string.allowed)+"\n"+"\n"+mainActivity.getResources().getString(R.string.speeding)+" - "+mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
    }

}
