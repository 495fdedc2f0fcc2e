/*
 * Seeds the rules table with Idaho rows through one reused ContentValues object. The state key is
 * set once, and each row then overwrites only the vehicle, category or value keys that differ
 * before calling insert, so any key not reassigned carries over from the previous row. Display
 * text comes from the activity's resources, and unit-dependent strings are chosen by comparing
 * getUnits() with "Imperial". Eighteen rows are inserted, each followed by exactly one
 * task.advanceProgress() call. The context must be a MainActivity.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class IdahoRules {
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        // The cast throws ClassCastException for any other Context; it is needed because
        // getUnits() is not part of Context.
        MainActivity main = (MainActivity) context;
        // Shared by every insert below; insert reads the values at call time, so later puts change
        // only the rows that follow.
        ContentValues v = new ContentValues();
        // Tax is the entry at index 0 plus this state's entry, summed in thousandths
        int fedGasTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0])*1000);
        // Index 13 selects this state's entry in both arrays. Each string is parsed, scaled by
        // 1000 and truncated toward zero, so digits past the third decimal are lost: "0.1234"
        // becomes 123.
        int stateGasTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[13])*1000);
        // Integer thousandths are summed and divided once. Entries "0.25" and "0.5" give 250 + 500
        // = 750, shown as 0.75. A non-numeric entry throws NumberFormatException before any row is
        // written.
        double gasTax = (double)(fedGasTax + stateGasTax)/1000;
        int fedDieselTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        int stateDieselTax = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[13])*1000);
        double dieselTax = (double)(fedDieselTax + stateDieselTax)/1000;
        // Written only here, so all eighteen rows carry "ID".
        v.put("state", "ID");
        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.emergency_number));
        v.put("value", "*ISP");
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.traffic_info));
        v.put("value", "511");
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.default_speed));
        // Any units value other than "Imperial", ignoring case, picks the metric string for each
        // limit; the four limit and road-type pairs are separated by blank lines.
        v.put("value", (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.seventy_five_mph_imp): main.getResources().getString(R.string.seventy_five_mph_met))
                + " - " + main.getResources().getString(R.string.interstate) + "\n\n"
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.sixty_five_mph_imp): main.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + main.getResources().getString(R.string.state_hwy) + "\n\n"
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp): main.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + main.getResources().getString(R.string.non_urban_area) + "\n\n"
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.thirty_five_mph_imp): main.getResources().getString(R.string.thirty_five_mph_met))
                + " - " + main.getResources().getString(R.string.urban_area));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.gas_tax));
        // The doubles use Java's default formatting, so 0.75 prints as "0.75" and 1.0 as "1.0".
        v.put("value", main.getResources().getString(R.string.gas) + ": " + gasTax
                + "\n" + main.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.seat_belt));
        v.put("value", main.getResources().getString(R.string.all_occ));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.text));
        v.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.left_ride));
        v.put("value", main.getResources().getString(R.string.no_slow));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("category", main.getResources().getString(R.string.headlights));
        v.put("value", main.getResources().getString(R.string.visib_below) + " "
                + (main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.five_hund_feet_imp): main.getResources().getString(R.string.five_hund_feet_met))
                + "\n\n" + main.getResources().getString(R.string.set_rise));
        db.insert("rules", null, v);
        task.advanceProgress();

        // From here the vehicle changes per rule, so each return to "All" has to be put explicitly
        // or the previous vehicle would stick.
        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.hazard));
        v.put("value", main.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Young Motorcycle");
        v.put("category", main.getResources().getString(R.string.helmet));
        // replace treats "?" literally and puts 18 at every occurrence in the template.
        v.put("value", main.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Truck");
        v.put("category", main.getResources().getString(R.string.truck_bed));
        v.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.bac));
        v.put("value", main.getResources().getString(R.string.per_se) + ": .08\n" + main.getResources().getString(R.string.hi_intox)
                + ": .2");
        db.insert("rules", null, v);
        task.advanceProgress();

        // Category is not reassigned, so this row and the Youth row keep the BAC category set just
        // above.
        v.put("vehicle", "Commercial");
        v.put("value", main.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Youth");
        v.put("value", main.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.window_mounts));
        v.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, v);
        task.advanceProgress();

        // Value is not reset, so the radar row for All reuses the allowed text from the window
        // mounts row; the Commercial row then overrides only vehicle and value.
        v.put("category", main.getResources().getString(R.string.radar));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "Commercial");
        v.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, v);
        task.advanceProgress();

        v.put("vehicle", "All");
        v.put("category", main.getResources().getString(R.string.cameras));
        v.put("value", main.getResources().getString(R.string.red_light) + " - "
                + main.getResources().getString(R.string.no_law) + "\n\n"
                + main.getResources().getString(R.string.speeding) + " - "
                + main.getResources().getString(R.string.no_law));
        // insert returns -1 instead of throwing when a write fails; the result is not checked, so
        // progress advances either way.
        db.insert("rules", null, v);
        task.advanceProgress();
    }
}
