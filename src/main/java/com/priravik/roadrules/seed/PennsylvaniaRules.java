/*
 * Seeds the rules table with Pennsylvania rows using one ContentValues object that is mutated
 * between inserts. The state key is put once; each row then overwrites only the keys that differ,
 * so any vehicle, category or value not reassigned is inherited from the previous row. Strings
 * come from the activity's resources, with unit-dependent text chosen by comparing getUnits() with
 * "Imperial". Eighteen rows are inserted, each followed by one task.advanceProgress() call. The
 * context must be a MainActivity, or the cast throws.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class PennsylvaniaRules {
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity main = (MainActivity) context;
        ContentValues v = new ContentValues();
        // Tax is the entry at index 0 plus this state's entry, summed in thousandths
        int fedGasTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0])*1000);

        // Index 39 selects this state's entry. Parsing, multiplying by 1000 and truncating keeps
        // whole thousandths, so "0.5769" becomes 576.
        int stateGasTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[39])*1000);
        // Example: "0.25" and "0.5" sum to 250 + 500 = 750 thousandths, shown as 0.75. A
        // non-numeric entry throws NumberFormatException before the first insert.
        double gasTax = (double)(fedGasTax + stateGasTax)/1000;
        int fedDieselTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        int stateDieselTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[39])*1000);
        double dieselTax = (double)(fedDieselTax + stateDieselTax)/1000;
        // Never reassigned, so all eighteen rows carry "PA".
        v.put("state", "PA");
        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.emergency_number));
        v.put("value", "*11");
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.traffic_info));
        v.put("value", "511");
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.default_speed));
        // Every units value except "Imperial", ignoring case, selects the metric limit strings.
        v.put("value", (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.sixty_five_mph_imp): main.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + main.getResources().getString(R.string.rural_hwy) + "\n\n"
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp): main.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + main.getResources().getString(R.string.urban_hwy) + "\n\n"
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
        // Two seat belt rules share one value, separated by a blank line; every "?" in the second
        // template becomes 18.
        v.put("value", main.getResources().getString(R.string.front_seat) + "\n\n"
        + main.getResources().getString(R.string.all_occ_under).replace("?", "18"));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.text));
        v.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.left_ride));
        v.put("value", main.getResources().getString(R.string.prohib_fast));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.headlights));
        // Four headlight conditions are joined by blank lines; only the distance text depends on
        // units.
        v.put("value", main.getResources().getString(R.string.wipers) + "\n\n"
                + main.getResources().getString(R.string.set_rise) + "\n\n"
                + main.getResources().getString(R.string.visib_below) + " "
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.one_thou_feet_imp): main.getResources().getString(R.string.one_thou_feet_met))
                + "\n\n" + main.getResources().getString(R.string.req_work_zone));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Category stays headlights, so this adds a Motorcycle row with the always text.
        v.put("vehicle", "Motorcycle");
        v.put("value", main.getResources().getString(R.string.always));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.hazard));
        v.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Young Motorcycle");
        v.put("category", main.getResources().getString(R.string.helmet));
        // Each template's "?" marks are replaced separately, with 21 in the first and 2 in the
        // second.
        v.put("value", main.getResources().getString(R.string.req_driv_under_age).replace("?", "21")
        + "\n\n" + main.getResources().getString(R.string.licensed_under_years).replace("?", "2"));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Truck");
        v.put("category", main.getResources().getString(R.string.truck_bed));
        // Every literal "?" in the template becomes 18.
        v.put("value", main.getResources().getString(R.string.allow_over_age).replace("?", "18"));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.bac));
        v.put("value", main.getResources().getString(R.string.per_se) + ": .08\n" + main.getResources().getString(R.string.hi_intox)
                + ": .16");
        db.insert("rules", null, v);
        task.advanceProgress();

        // Category stays BAC, so this is a Youth BAC row with a .02 limit; it inherits everything
        // except vehicle and value.
        v.put("vehicle", "Youth");
        v.put("value", main.getResources().getString(R.string.per_se) + ": .02" );
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.window_mounts));
        v.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Value still holds the allowed text from window mounts, so the All radar row reuses it.
        v.put("category", main.getResources().getString(R.string.radar));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Only vehicle and value change, so this stays a radar row.
        v.put("vehicle", "Commercial");
        v.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.cameras));
        // The two camera types get different status texts, separated by a blank line.
        v.put("value", main.getResources().getString(R.string.red_light) + " - "
                + main.getResources().getString(R.string.allowed_local) + "\n\n"
                + main.getResources().getString(R.string.speeding) + " - "
                + main.getResources().getString(R.string.no_law));
        // insert returns -1 on a failed write instead of throwing; the result is ignored, so
        // progress advances regardless.
        db.insert("rules", null, v);
        task.advanceProgress();
    }
}
