/*
 * Seeds the rules table with Texas rules, one row per vehicle and category. The category names and
 * most of the text are read from resources in the current locale. Speeds and visibility distances
 * use the imperial or the metric strings, according to MainActivity's unit setting at call time. A
 * single ContentValues carries every column not put again into the next row. The fuel taxes
 * combine entry 0 with entry 44 of the tax arrays. No traffic information row is written here, and
 * each of the 24 inserts is paired with one advanceProgress call.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class TexasRules {

    /**
     * The cast below requires context to be a MainActivity and throws ClassCastException
     * otherwise. Inserts run without a transaction of their own, so each one is committed
     * separately unless the caller wraps them.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdateTask, Context context) {
        MainActivity mainActivity = (MainActivity)context;
        // Reused for every row: state stays "TX" throughout, and vehicle, category and value
        // persist until overwritten.
        ContentValues values = new ContentValues();

        // Entry 0 plus this state's entry, summed in thousandths
        double gasTax = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0])*1000)+(int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[44])*1000);
        // Index 44 must exist and, like index 0, parse as a double in both arrays. Otherwise the
        // exception comes before any row is inserted.
        double dieselTax = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0])*1000)+(int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[44])*1000);
        gasTax = gasTax / 1000;
        // Truncation to int happened per term, so each part keeps at most three decimals. For
        // example, "0.1239" plus "0.25" becomes 123 + 250 = 373, then 0.373.
        dieselTax = dieselTax / 1000;

        values.put("state", "TX");
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        // A literal rather than a resource, so every locale stores the same emergency number text.
        values.put("value", "*DPS");
        db.insert("rules", null, values);
        // The row id returned by insert is ignored, so progress moves on even when insert returns
        // -1.
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Builds six speed lines, each separated by a blank line. Every line runs its own getUnits
        // check, and only a case-insensitive "Imperial" selects the _imp string; any other setting
        // yields _met.
        values.put("value",(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.seventy_mph_imp):mainActivity.getResources().getString(R.string.seventy_mph_met))+" - "+mainActivity.getResources().getString(R.string.num_day)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.sixty_five_mph_imp):mainActivity.getResources().getString(R.string.sixty_five_mph_met))+" - "+mainActivity.getResources().getString(R.string.num_night)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.sixty_mph_imp):mainActivity.getResources().getString(R.string.sixty_mph_met))+" - "+mainActivity.getResources().getString(R.string.unnum_day)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.fifty_five_mph_imp):mainActivity.getResources().getString(R.string.fifty_five_mph_met))+" - "+mainActivity.getResources().getString(R.string.unnum_night)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.thirty_mph_imp):mainActivity.getResources().getString(R.string.thirty_mph_met))+" - "+mainActivity.getResources().getString(R.string.urban_dist)+"\n"+"\n"+(mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.fifteen_mph_imp):mainActivity.getResources().getString(R.string.fifteen_mph_met))+" - "+mainActivity.getResources().getString(R.string.beach_area));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        // Concatenation formats each double, so a sum of 0.373 is stored as "0.373".
        values.put("value",mainActivity.getResources().getString(R.string.gas)+": "+ gasTax +"\n"+mainActivity.getResources().getString(R.string.diesel)+": "+ dieselTax);
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        values.put("value",mainActivity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "School");
        values.put("category", mainActivity.getResources().getString(R.string.cell));
        values.put("value",mainActivity.getResources().getString(R.string.no_driv_stud));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Youth");
        // String.replace changes every "?" in no_driv_under to 18.
        values.put("value",mainActivity.getResources().getString(R.string.no_driv_under).replace("?","18"));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Vehicle goes back to School for the text category, so the School and Youth rows repeat
        // the cell rows' values under a new category.
        values.put("vehicle", "School");
        values.put("category", mainActivity.getResources().getString(R.string.text));
        values.put("value",mainActivity.getResources().getString(R.string.no_driv_stud));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays text; only vehicle and value change for the Youth row.
        values.put("vehicle", "Youth");
        values.put("value",mainActivity.getResources().getString(R.string.no_driv_under).replace("?","18"));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.left_ride));
        values.put("value",mainActivity.getResources().getString(R.string.no_dot));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.right_pass));
        values.put("value",mainActivity.getResources().getString(R.string.turn_left));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("category", mainActivity.getResources().getString(R.string.headlights));
        // Two conditions are separated by a blank line. The visibility distance takes the _imp or
        // the _met string by the same units test.
        values.put("value",mainActivity.getResources().getString(R.string.set_rise_thirty)+"\n"+"\n"+ mainActivity.getResources().getString(R.string.visib_below)+" "+ (mainActivity.getUnits().equalsIgnoreCase("Imperial")?mainActivity.getResources().getString(R.string.one_thou_feet_imp):mainActivity.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays headlights, so this Motorcycle row adds a separate headlight rule for
        // that vehicle.
        values.put("vehicle", "Motorcycle");
        values.put("value", mainActivity.getResources().getString(R.string.always));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.hazard));
        values.put("value",mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Motorcycle");
        values.put("category", mainActivity.getResources().getString(R.string.helmet));
        values.put("value",mainActivity.getResources().getString(R.string.no_insurance));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays helmet from the Motorcycle row. The age in req_under_age becomes 21, and
        // the safety course text follows after a blank line.
        values.put("vehicle", "Young Motorcycle");
        values.put("value",mainActivity.getResources().getString(R.string.req_under_age).replace("?","21")+"\n"+"\n"+mainActivity.getResources().getString(R.string.safety_course));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "Truck");
        values.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        // Every "?" in allow_over_age becomes 18.
        values.put("value",mainActivity.getResources().getString(R.string.allow_over_age).replace("?","18"));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Towed is a vehicle label not used by the earlier rows.
        values.put("vehicle", "Towed");
        values.put("category", mainActivity.getResources().getString(R.string.tow_pass));
        values.put("value",mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.bac));
        // The BAC limits are literal text after the localized labels.
        values.put("value",mainActivity.getResources().getString(R.string.per_se)+": .08\n"+mainActivity.getResources().getString(R.string.hi_intox)+": .15");
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category is still bac, so the Commercial and Youth rows change only vehicle and per-se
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
        // Only the category changes; the value "allowed" and vehicle "All" are reused.
        values.put("category",mainActivity.getResources().getString(R.string.radar));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        // Category stays radar, so this row records the Commercial radar rule with the prohibited
        // text.
        values.put("vehicle", "Commercial");
        values.put("value",mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.cameras));
        // The camera lines differ: red light uses allowed_local and speeding uses prohibited,
        // joined by a blank line. This is the 24th and final insert.
        values.put("value",mainActivity.getResources().getString(R.string.red_light)+" - "+mainActivity.getResources().getString(R.string.allowed_local)+"\n"+"\n"+mainActivity.getResources().getString(R.string.speeding)+" - "+mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();
    }

}
