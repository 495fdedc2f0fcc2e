/*
 * Seeds the rules table with Kentucky's road rules, one row per vehicle and category pair. Each
 * row's category and most of its text come from the app resources in the current locale. Speed
 * rows use the unit system MainActivity reports at the moment of seeding. A single ContentValues
 * is reused across all rows, so each insert keeps every column not put again since the previous
 * one. The caller's RuleUpdateTask is advanced once after each of the 20 inserts.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class KentuckyRules {

    /**
     * context must be a MainActivity, or the cast below throws ClassCastException. No transaction
     * is started here, so each insert commits on its own unless the caller opened one on db.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdateTask, Context context) {
        MainActivity mainActivity = (MainActivity)context;
        // put overwrites a single key, so state stays "KY" for every row, and vehicle, category
        // and value carry over until they are put again.
        ContentValues values = new ContentValues();

        // Entry 0 plus this state's entry, summed in thousandths
        double gasTax = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0])*1000)+(int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[18])*1000);
        // Index 0 and index 18 must exist in both arrays and parse as numbers. Otherwise
        // ArrayIndexOutOfBoundsException or NumberFormatException is thrown before any row is
        // written.
        double dieselTax = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0])*1000)+(int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[18])*1000);
        // The int casts drop anything past the third decimal before the terms are summed. For
        // example, "0.1239" and "0.25" become 123 and 250, so gasTax ends as 373 / 1000 = 0.373.
        gasTax = gasTax / 1000;
        dieselTax = dieselTax / 1000;

        values.put("state", "KY");
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        values.put("value", "800-222-5555");
        // insert returns -1 on failure instead of throwing, and the result is not read, so the
        // progress step still runs.
        db.insert("rules", null, values);
        // advanceProgress is called exactly once per insert, so adding or removing a row changes
        // how far this method moves the task.
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.traffic_info));
        values.put("value","511");
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Each speed line takes the _imp string only when getUnits equals "Imperial" ignoring
        // case; any other value gives the _met string. The lines are separated by a blank line.
        values.put("value",(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.sixty_five_mph_imp):mainActivity.getResources().getString(R.string.sixty_five_mph_met))+" - "+mainActivity.getResources().getString(R.string.inter_four_div)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.fifty_five_mph_imp):mainActivity.getResources().getString(R.string.fifty_five_mph_met))+" - "+mainActivity.getResources().getString(R.string.outside_urban)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.thirty_five_mph_imp):mainActivity.getResources().getString(R.string.thirty_five_mph_met))+" - "+mainActivity.getResources().getString(R.string.urban_dist));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        // The doubles print through string concatenation, so a sum of 0.373 shows as "0.373" and a
        // whole 1.0 shows as "1.0".
        values.put("value",mainActivity.getResources().getString(R.string.gas)+": "+ gasTax +"\n"+mainActivity.getResources().getString(R.string.diesel)+": "+ dieselTax);
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        values.put("value", mainActivity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "School");
        values.put("category", mainActivity.getResources().getString(R.string.cell));
        values.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays cell from the row above; only vehicle and value change.
        values.put("vehicle", "Youth");
        // String.replace swaps every "?" in the resource text for 18, not just the first one.
        values.put("value",mainActivity.getResources().getString(R.string.no_driv_under).replace("?","18"));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.text));
        values.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.left_ride));
        values.put("value",mainActivity.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.headlights));
        values.put("value",mainActivity.getResources().getString(R.string.set_rise_thirty));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.hazard));
        values.put("value",mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Young Motorcycle");
        values.put("category", mainActivity.getResources().getString(R.string.helmet));
        // The age rule, with its "?" set to 21, and the licence rule are joined by a blank line.
        values.put("value",mainActivity.getResources().getString(R.string.req_under_age).replace("?","21")+"\n"+"\n"+mainActivity.getResources().getString(R.string.licensed_under_year));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Truck");
        values.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        values.put("value",mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.bac));
        // The BAC limits are literal text appended after the localized labels and are not read
        // from resources.
        values.put("value",mainActivity.getResources().getString(R.string.per_se)+": .08\n"+mainActivity.getResources().getString(R.string.hi_intox)+": .18");
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays bac, so this row and the Youth row below differ only in vehicle and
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
        // Only the category changes, so the value "allowed" and vehicle "All" are reused.
        values.put("category",mainActivity.getResources().getString(R.string.radar));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays radar from the row above, which gives a Commercial radar row with the
        // prohibited text.
        values.put("vehicle", "Commercial");
        values.put("value",mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.cameras));
        // Both camera lines reuse the no_law text. This row is the last insert and the last
        // progress step.
        values.put("value",mainActivity.getResources().getString(R.string.red_light)+" - "+mainActivity.getResources().getString(R.string.no_law)+"\n"+"\n"+mainActivity.getResources().getString(R.string.speeding)+" - "+mainActivity.getResources().getString(R.string.no_law));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
    }

}
