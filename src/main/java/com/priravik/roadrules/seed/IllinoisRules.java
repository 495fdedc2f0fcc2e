/*
 * Seeds the rules table with Illinois rows through one reused ContentValues object. The state key
 * is written once, and each row overwrites only the keys that differ from the row before, so
 * unchanged vehicle, category or value entries carry forward into the next insert. Text comes from
 * the activity's resources, with metric or imperial strings picked from getUnits(). Twenty-one
 * rows are inserted, each followed by one task.advanceProgress() call, so any progress total for
 * this state must match that count. The context must be a MainActivity.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class IllinoisRules {
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        // Throws ClassCastException unless the context is a MainActivity, which supplies
        // getUnits().
        MainActivity main = (MainActivity) context;
        ContentValues v = new ContentValues();
        // Tax is the entry at index 0 plus this state's entry, summed in thousandths
        int fedGasTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0])*1000);

        // Index 14 selects this state's entry. Parsing, scaling by 1000 and truncating keeps three
        // decimals, so "0.1239" becomes 123.
        int stateGasTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[14])*1000);
        // Example: entries "0.25" and "0.125" give 250 + 125 = 375, shown as 0.375. An unparseable
        // entry throws NumberFormatException before any insert.
        double gasTax = (double)(fedGasTax + stateGasTax)/1000;
        int fedDieselTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        int stateDieselTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[14])*1000);
        double dieselTax = (double)(fedDieselTax + stateDieselTax)/1000;
        // Set once; every row below carries "IL".
        v.put("state", "IL");
        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.emergency_number));
        v.put("value", "*999");
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.default_speed));
        // Only a units value equal to "Imperial", ignoring case, gives the imperial strings;
        // anything else falls to metric.
        v.put("value", (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.sixty_five_mph_imp): main.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + main.getResources().getString(R.string.rural_interstate) + "\n\n"
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp): main.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + main.getResources().getString(R.string.urban_interstate_other) + "\n\n"
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.thirty_five_mph_imp): main.getResources().getString(R.string.thirty_five_mph_met))
                + " - " + main.getResources().getString(R.string.urban_rd));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.gas_tax));
        v.put("value", main.getResources().getString(R.string.gas) + ": " + gasTax
                + "\n" + main.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.seat_belt));
        v.put("value", main.getResources().getString(R.string.all_occ));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.handheld));
        v.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, v);
        task.advanceProgress();

        // The value from the handheld row is not reset, so the School cell row stores the same
        // no_driv text.
        v.put("vehicle", "School");
        v.put("category", main.getResources().getString(R.string.cell));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Category stays cell; only vehicle and value change. Every "?" in the template is
        // replaced literally by 19.
        v.put("vehicle", "Youth");
        v.put("value", main.getResources().getString(R.string.no_driv_under).replace("?", "19"));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Vehicle must go back to "All" here, otherwise the Youth setting would carry into the
        // texting row.
        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.text));
        v.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.left_ride));
        v.put("value", main.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.headlights));
        // Three headlight conditions are joined by blank lines; only the distance string depends
        // on units.
        v.put("value", main.getResources().getString(R.string.wipers) + "\n\n"
                + main.getResources().getString(R.string.set_rise) + "\n\n"
                + main.getResources().getString(R.string.visib_below) + " "
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.one_thou_feet_imp): main.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Category stays headlights, so this adds a Motorcycle headlight row with the always text.
        v.put("vehicle", "Motorcycle");
        v.put("value", main.getResources().getString(R.string.always));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.hazard));
        v.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Truck");
        v.put("category", main.getResources().getString(R.string.truck_bed));
        v.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Towed rows use their own category; the next BAC row resets both vehicle and category.
        v.put("vehicle", "Towed");
        v.put("category", main.getResources().getString(R.string.tow_pass));
        v.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.bac));
        v.put("value", main.getResources().getString(R.string.per_se) + ": .08\n" + main.getResources().getString(R.string.hi_intox)
                + ": .16");
        db.insert("rules", null, v);
        task.advanceProgress();

        // Category stays BAC for this Commercial row and the Youth row after it; each replaces
        // only vehicle and value.
        v.put("vehicle", "Commercial");
        v.put("value", main.getResources().getString(R.string.per_se) + ": .04" );
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Youth");
        // The Youth row uses the zero tolerance label with .00 instead of a per se limit.
        v.put("value", main.getResources().getString(R.string.zero_tol) + ": .00" );
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.window_mounts));
        v.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Value is still the allowed text from window mounts, so the All radar row reuses it.
        v.put("category", main.getResources().getString(R.string.radar));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Commercial");
        v.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.cameras));
        // Each of the three camera types is paired with the allowed text and separated by blank
        // lines.
        v.put("value", main.getResources().getString(R.string.red_light) + " - "
                + main.getResources().getString(R.string.allowed) + "\n\n"
                + main.getResources().getString(R.string.speeding) + " - "
                + main.getResources().getString(R.string.allowed) + "\n\n"
                + main.getResources().getString(R.string.rail_cross) + " - "
                + main.getResources().getString(R.string.allowed));
        // insert signals failure by returning -1 rather than throwing; the result is ignored, so
        // progress still advances.
        db.insert("rules", null, v);
        task.advanceProgress();
    }
}
