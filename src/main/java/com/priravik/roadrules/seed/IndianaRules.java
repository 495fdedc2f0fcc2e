/*
 * Seeds the rules table with the rows for state code IN, each holding a state, vehicle, category
 * and display text. One ContentValues is filled and reused, so each insert carries over every
 * column the earlier steps left in place, and the order of the puts decides each row. Display text
 * is built from string resources, with imperial or metric variants picked from MainActivity's unit
 * setting, and the tax row comes from the shared gas and diesel arrays. After each of the nineteen
 * inserts, the caller's RuleUpdateTask is told to advance its progress once.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class IndianaRules {
    /**
     * Expects db to be open for writing and mContext to be a MainActivity; any other Context
     * throws ClassCastException at the cast, before any row is written.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdate, Context mContext) {

        MainActivity context = (MainActivity) mContext;

        // Shared by every row: put overwrites one key but never clears the others, so state is set
        // once and vehicle and category persist until reassigned.
        ContentValues cv = new ContentValues();

        // Base tax (entry 0) plus this state's entry, added up in thousandths
        double gasValue = (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[0])*1000) +
                (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[15])*1000);
        // Each entry is parsed as a double, scaled by 1000 and truncated to an int before adding,
        // so digits past the third decimal are dropped; e.g. 0.1849 and 0.3301 give 184 + 330 =
        // 514, and dividing by 1000 yields 0.514. A non-numeric entry throws
        // NumberFormatException, and an array with fewer than 16 entries throws
        // ArrayIndexOutOfBoundsException.
        gasValue = gasValue/1000;

        // Same thousandths sum for diesel, read from the diesel_tax array at the same two
        // positions.
        double dieselValue = (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[0])*1000) +
                (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[15])*1000);
        dieselValue = dieselValue/1000;

        // Put only here, so every row this method inserts carries IN.
        cv.put("state", "IN");
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.emergency_number));
        // Stored as literal text rather than a resource.
        cv.put("value", "911");
        db.insert("rules", null, cv);
        // One progress step per row; the id returned by insert is not checked, so progress
        // advances even when insert returns -1.
        ruleUpdate.advanceProgress();
        cv.put("category", context.getResources().getString(R.string.default_speed));
        // Five speed lines joined by blank lines; each checks getUnits() case-insensitively
        // against Imperial, and any other value picks the metric string.
        cv.put("value", (context.getUnits().equalsIgnoreCase("Imperial") ?
                context.getResources().getString(R.string.seventy_mph_imp) :
                context.getResources().getString(R.string.seventy_mph_met))
                + " - " +
                context.getResources().getString(R.string.rural_interstate)
                + "\n\n" +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.sixty_five_mph_imp) :
                        context.getResources().getString(R.string.sixty_five_mph_met))
                + " - " +
                context.getResources().getString(R.string.indot)
                + "\n\n" +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.sixty_mph_imp) :
                        context.getResources().getString(R.string.sixty_mph_met))
                + " - " +
                context.getResources().getString(R.string.rural_four_div_hwy)
                + "\n\n" +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.fifty_five_mph_imp) :
                        context.getResources().getString(R.string.fifty_five_mph_met))
                + " - " +
                context.getResources().getString(R.string.other_hwy)
                + "\n\n" +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.thirty_mph_imp) :
                        context.getResources().getString(R.string.thirty_mph_met))
                + " - " +
                context.getResources().getString(R.string.urban_dist));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Only vehicle changes, so this row keeps the default speed category from the row before.
        cv.put("vehicle", "Commercial");
        // String.replace swaps every ? in the heavy_rural text for the weight string in the
        // current units.
        cv.put("value", (context.getUnits().equalsIgnoreCase("Imperial") ?
                context.getResources().getString(R.string.sixty_five_mph_imp) :
                context.getResources().getString(R.string.sixty_five_mph_met))
                + " - " +
                context.getResources().getString(R.string.heavy_rural)
                        .replace("?", context.getUnits().equalsIgnoreCase("Imperial") ?
                                context.getResources().getString(R.string.twenty_six_thous_pounds_imp) :
                                context.getResources().getString(R.string.twenty_six_thous_pounds_met)));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Vehicle must go back to All here, or the tax row and the rows after it would inherit
        // Commercial.
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.gas_tax));
        // The doubles are appended with Java's default formatting, so 0.514 prints as 0.514 and
        // 0.5 as 0.5, with no trailing zeros.
        cv.put("value", context.getResources().getString(R.string.gas) + ": " + gasValue + "\n" +
                context.getResources().getString(R.string.diesel) + ": " + dieselValue);
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("category", context.getResources().getString(R.string.seat_belt));
        cv.put("value", context.getResources().getString(R.string.all_occ));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Youth applies only to this cell row; the next step restores All.
        cv.put("vehicle", "Youth");
        cv.put("category", context.getResources().getString(R.string.cell));
        // Every ? in the template becomes 18.
        cv.put("value", context.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.text));
        cv.put("value", context.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("category", context.getResources().getString(R.string.left_ride));
        cv.put("value", context.getResources().getString(R.string.no_slow));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("category", context.getResources().getString(R.string.headlights));
        // The distance in the current units follows the visibility text after a space, and the
        // set_rise text follows after a blank line.
        cv.put("value", context.getResources().getString(R.string.visib_below)
                + " " +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.five_hund_feet_imp) :
                        context.getResources().getString(R.string.five_hund_feet_met)) +
                "\n\n" +
                context.getResources().getString(R.string.set_rise));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.hazard));
        cv.put("value", context.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Vehicle and category both change for the helmet row, and again for the truck bed row
        // below.
        cv.put("vehicle", "Young Motorcycle");
        cv.put("category", context.getResources().getString(R.string.helmet));
        cv.put("value", context.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "Truck");
        cv.put("category", context.getResources().getString(R.string.truck_bed));
        cv.put("value", context.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.bac));
        // Limits are literal decimals; the Commercial and Youth rows below keep this category and
        // only swap vehicle and value.
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .08\n" +
                context.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "Commercial");
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "Youth");
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.window_mounts));
        cv.put("value", context.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // No value is put, so this row reuses the allowed text from the window mounts row.
        cv.put("category", context.getResources().getString(R.string.radar));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Commercial gets its own radar row with the prohibited text, after which vehicle returns
        // to All for the cameras row.
        cv.put("vehicle", "Commercial");
        cv.put("value", context.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.cameras));
        // Two camera lines, each label followed by the no_law text, separated by a blank line.
        cv.put("value", context.getResources().getString(R.string.red_light) + " - " +
                context.getResources().getString(R.string.no_law) + "\n\n" +
                context.getResources().getString(R.string.speeding) + " - " +
                context.getResources().getString(R.string.no_law));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
    }
}
