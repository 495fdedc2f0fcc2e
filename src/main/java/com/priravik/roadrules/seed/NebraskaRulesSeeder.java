/*
 * Inserts Nebraska's road rules into the "rules" table as 21 rows, each with state "NE", a vehicle
 * class, a localized category label and a display value. Combined gas and diesel taxes are
 * computed first from two resource arrays. Each row is then composed from resources and written in
 * a fixed order through one reused ContentValues, whose untouched columns carry into the next
 * insert. After every insert the RuleUpdateTask advances its progress by one step. Speed and
 * distance texts follow the activity's units setting.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Contains Nebraska rules for insertion into database.
 */
public class NebraskaRulesSeeder {

    /**
     * Requires a MainActivity as the context, because the unchecked cast throws ClassCastException
     * otherwise. All labels are looked up at call time, so rows store localized text fixed at
     * seeding rather than resource ids.
     */
    public static void populateRules (SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity activity = (MainActivity) context;
        // Reused for all 21 inserts; values persist between rows until they are put again.
        ContentValues contentValues = new ContentValues();

        // Sum of the first tax entry and this state's entry, each truncated to thousandths.
        int fedGasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0])* 1000);
        // Index 28 selects this state's entry in both arrays. A shorter array throws
        // ArrayIndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException,
        // both before any row is written.
        int stateGasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[28])* 1000);
        // Example: "0.5" and "0.25" become 500 and 250, so gas_tax is 750 / 1000 = 0.75.
        // Truncation means "0.0895" contributes only 89.
        double gas_tax = (double) (fedGasTax + stateGasTax) / 1000;
        int fedDieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])* 1000);
        int stateDieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[28])* 1000);
        double diesel_tax = (double) (fedDieselTax + stateDieselTax) / 1000;

        // Never reset, so all 21 rows carry "NE".
        contentValues.put("state", "NE");

        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.emergency_number));
        contentValues.put("value", "*55");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // This row puts the same literal as the emergency row again, explicitly.
        contentValues.put("category", activity.getResources().getString(R.string.dwi_hotline));
        contentValues.put("value", "*55");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.traffic_info));
        contentValues.put("value", "511");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.default_speed));
        StringBuilder nebStr2 = new StringBuilder();
        // Seven speed lines are built here, and only a units value of "Imperial", in any case,
        // selects the imperial texts. Each limit is paired with its road type after " - ", and
        // blank lines go between lines but not after the last.
        nebStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.seventy_five_mph_imp) :
                activity.getResources().getString(R.string.seventy_five_mph_met))
                + " - " + activity.getResources().getString(R.string.inter_free));
        nebStr2.append("\n\n");
        nebStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.sixty_five_mph_imp) :
                activity.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.express));
        nebStr2.append("\n\n");
        nebStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.sixty_mph_imp) :
                activity.getResources().getString(R.string.sixty_mph_met))
                + " - " + activity.getResources().getString(R.string.state_hwy));
        nebStr2.append("\n\n");
        nebStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.fifty_five_mph_imp) :
                activity.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.dustless_hwy));
        nebStr2.append("\n\n");
        nebStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.fifty_mph_imp) :
                activity.getResources().getString(R.string.fifty_mph_met))
                + " - " + activity.getResources().getString(R.string.other_hwy));
        nebStr2.append("\n\n");
        nebStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.twenty_five_mph_imp) :
                activity.getResources().getString(R.string.twenty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.resid_dist));
        nebStr2.append("\n\n");
        nebStr2.append("" + (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.twenty_mph_imp) :
                activity.getResources().getString(R.string.twenty_mph_met))
                + " - " + activity.getResources().getString(R.string.bus_dist));
        contentValues.put("value",nebStr2.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The category is still default speed and only vehicle and value change, so towed vehicles
        // get their own default-speed row with a single unit-dependent limit.
        contentValues.put("vehicle", "Towed");

        contentValues.put("value", activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.fifty_mph_imp) :
                activity.getResources().getString(R.string.fifty_mph_met));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Back to All; left at Towed, the tax row would be filed under Towed.
        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.gas_tax));
        StringBuilder nebStr3 = new StringBuilder();
        // The sums print via Double.toString, for example 0.75 as "0.75" after the gas label.
        nebStr3.append(activity.getResources().getString(R.string.gas) + ": "+ gas_tax);
        nebStr3.append("\n");
        nebStr3.append(activity.getResources().getString(R.string.diesel) + ": " + diesel_tax);
        contentValues.put("value", nebStr3.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.seat_belt));
        contentValues.put("value",  activity.getResources().getString(R.string.front_seat));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The cell row applies to the Youth class only; All rows resume at the text row.
        contentValues.put("vehicle", "Youth");

        contentValues.put("category", activity.getResources().getString(R.string.cell));
        // String.replace swaps every literal "?" in the resource text for "18". Text without a "?"
        // is stored unchanged.
        contentValues.put("value", activity.getResources().getString(R.string.no_driv_under).replace(
                "?", "18"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.text));
        contentValues.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", activity.getResources().getString(R.string.left_ride));
        contentValues.put("value", activity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // Filed under All, since vehicle was reset before the text row and has not changed since.
        contentValues.put("category", activity.getResources().getString(R.string.headlights));
        StringBuilder nebStr1 = new StringBuilder();
        nebStr1.append(activity.getResources().getString(R.string.set_rise));
        nebStr1.append("\n\n");
        nebStr1.append(activity.getResources().getString(R.string.no_park));
        contentValues.put("value", nebStr1.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        contentValues.put("category", activity.getResources().getString(R.string.hazard));
        contentValues.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The helmet row is for motorcycles only, and vehicle then moves straight to Truck for the
        // truck-bed row.
        contentValues.put("vehicle", "Motorcycle");

        contentValues.put("category", activity.getResources().getString(R.string.helmet));
        contentValues.put("value", activity.getResources().getString(R.string.required));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Truck");

        contentValues.put("category", activity.getResources().getString(R.string.truck_bed));
        // The same "?" substitution as the cell row writes the age 18 into the truck-bed text.
        contentValues.put("value", activity.getResources().getString(R.string.allow_over_age).replace(
                "?", "18"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        // Two BAC lines separated by one newline. The Commercial and Youth rows that follow keep
        // the bac category and replace the whole value with a single line.
        contentValues.put("category", activity.getResources().getString(R.string.bac));
        StringBuilder nebStr4 = new StringBuilder();
        nebStr4.append("" + activity.getResources().getString(R.string.per_se) + ": .08");
        nebStr4.append("\n");
        nebStr4.append("" +  activity.getResources().getString(R.string.hi_intox) + ": .15");
        contentValues.put("value", nebStr4.toString());
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Commercial");

        contentValues.put("value", (activity.getResources().getString(R.string.per_se) + ": .04"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "Youth");

        // The youth limit is the per-se label followed by the literal ".02".
        contentValues.put("value", activity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");
        contentValues.put("category", activity.getResources().getString(R.string.window_mounts));
        contentValues.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // No value is put, so radar inherits the allowed value from the window-mounts row.
        contentValues.put("category", activity.getResources().getString(R.string.radar));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        // The radar category continues with a prohibited value for commercial vehicles.
        contentValues.put("vehicle", "Commercial");

        contentValues.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("vehicle", "All");

        // The final row holds the red-light and speeding camera lines, both with the no_law text
        // and separated by a blank line.
        contentValues.put("category", activity.getResources().getString(R.string.cameras));
        StringBuilder nebStr5 = new StringBuilder();
        nebStr5.append("" + activity.getResources().getString(R.string.red_light) + " - "
                + activity.getResources().getString(R.string.no_law));
        nebStr5.append("\n\n");
        nebStr5.append(activity.getResources().getString(R.string.speeding) + " - "
                + activity.getResources().getString(R.string.no_law));
        contentValues.put("value", nebStr5.toString());
        db.insert("rules", null, contentValues);
        // The 21st and last progress step.
        task.advanceProgress();
    }
}
