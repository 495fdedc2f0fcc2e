/*
 * Seeds the rules table with the rows for state code RI, reusing a single ContentValues so that
 * columns not reassigned carry into the next insert. Vehicle and category are switched step by
 * step, which makes the order of the puts part of each row's meaning. Text is assembled from
 * string resources, picking imperial or metric variants from MainActivity's unit setting, and tax
 * figures are summed from the shared gas and diesel arrays. Each of the twenty-one inserts is
 * followed by one progress step on the caller's RuleUpdateTask.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class RhodeIslandRules {
    /**
     * mContext must be a MainActivity, or the cast throws ClassCastException before any row is
     * written; db must accept inserts.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdate, Context mContext) {
        MainActivity context = (MainActivity) mContext;

        // put replaces one key and leaves the rest, so state, vehicle and category persist across
        // inserts until overwritten.
        ContentValues cv = new ContentValues();

        // Base tax (entry 0) plus this state's entry, added up in thousandths
        double gasValue = (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[0])*1000) +
                (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[40])*1000);
        // Entries are scaled by 1000 and truncated before adding, keeping three decimals; e.g.
        // 0.1842 and 0.3456 give 184 + 345 = 529, and dividing gives 0.529. Index 40 requires at
        // least 41 entries, and a non-numeric entry throws NumberFormatException.
        gasValue = gasValue/1000;

        // Diesel follows the same thousandths sum over diesel_tax.
        double dieselValue = (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[0])*1000) +
                (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[40])*1000);
        dieselValue = dieselValue/1000;

        // Set once, so every row inserted below carries RI.
        cv.put("state", "RI");
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.emergency_number));
        // Literal value, stored as written.
        cv.put("value", "*SP");
        db.insert("rules", null, cv);
        // Advances once per insert; the id returned by insert is not checked, so a -1 from a
        // failed insert still counts.
        ruleUpdate.advanceProgress();
        // Vehicle is still All, so only category and value change for this row.
        cv.put("category", context.getResources().getString(R.string.traffic_info));
        cv.put("value", "511");
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("category", context.getResources().getString(R.string.default_speed));
        // Three speed lines separated by blank lines; a case-insensitive match of getUnits() to
        // Imperial picks the imperial string, and anything else picks the metric one.
        cv.put("value", (context.getUnits().equalsIgnoreCase("Imperial") ?
                context.getResources().getString(R.string.fifty_mph_imp) :
                context.getResources().getString(R.string.fifty_mph_met))
                + " - " +
                context.getResources().getString(R.string.rural_day)
                + "\n\n" +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.forty_five_mph_imp) :
                        context.getResources().getString(R.string.forty_five_mph_met))
                + " - " +
                context.getResources().getString(R.string.rural_night)
                + "\n\n" +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.twenty_five_mph_imp) :
                        context.getResources().getString(R.string.twenty_five_mph_met))
                + " - " +
                context.getResources().getString(R.string.urban_rd));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("category", context.getResources().getString(R.string.gas_tax));
        // The tax doubles print with Java's default formatting, e.g. 0.529 as 0.529 and 0.5 as
        // 0.5.
        cv.put("value", context.getResources().getString(R.string.gas) + ": " + gasValue + "\n" +
                context.getResources().getString(R.string.diesel) + ": " + dieselValue);
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("category", context.getResources().getString(R.string.seat_belt));
        cv.put("value", context.getResources().getString(R.string.all_occ));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Two cell rows follow: School with the no_driv text, then Youth, which keeps the cell
        // category.
        cv.put("vehicle", "School");
        cv.put("category", context.getResources().getString(R.string.cell));
        cv.put("value", context.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "Youth");
        // Every ? in the template becomes 18.
        cv.put("value", context.getResources().getString(R.string.no_driv_under)
                .replace("?", "18"));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Restoring All keeps Youth from leaking into the texting and later rows.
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
        // Three headlight conditions joined by blank lines, the last with the distance in the
        // current units after a space.
        cv.put("value", context.getResources().getString(R.string.wipers)
                + "\n\n" +
                context.getResources().getString(R.string.set_rise)
                + "\n\n" +
                context.getResources().getString(R.string.visib_below)
                + " " +
                (context.getUnits().equalsIgnoreCase("Imperial") ?
                        context.getResources().getString(R.string.five_hund_feet_imp) :
                        context.getResources().getString(R.string.five_hund_feet_met)));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.hazard));
        cv.put("value", context.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Motorcycle gets the passenger rule; the Young Motorcycle row below keeps the helmet
        // category.
        cv.put("vehicle", "Motorcycle");
        cv.put("category", context.getResources().getString(R.string.helmet));
        cv.put("value", context.getResources().getString(R.string.req_pass));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "Young Motorcycle");
        // The age 21 replaces every ? and the licensed_under_year text follows after a blank line.
        cv.put("value", context.getResources().getString(R.string.req_driv_under_age)
                .replace("?", "21")
                + "\n\n" +
                context.getResources().getString(R.string.licensed_under_year));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "Truck");
        cv.put("category", context.getResources().getString(R.string.truck_bed));
        // Every ? becomes 16.
        cv.put("value", context.getResources().getString(R.string.allow_over_age)
                .replace("?", "16"));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.bac));
        // Limits are literal decimals; the Commercial and Youth rows below keep this category and
        // swap only vehicle and value.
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
        // No value is put, so radar reuses the allowed text from the window mounts row.
        cv.put("category", context.getResources().getString(R.string.radar));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        // Commercial gets its own radar row with the prohibited text, and vehicle then returns to
        // All.
        cv.put("vehicle", "Commercial");
        cv.put("value", context.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.cameras));
        // Three camera lines: red light and bus allowed, speeding with the no_law text.
        cv.put("value", context.getResources().getString(R.string.red_light) + " - " +
                context.getResources().getString(R.string.allowed) + "\n\n" +
                context.getResources().getString(R.string.speeding) + " - " +
                context.getResources().getString(R.string.no_law) + "\n\n" +
                context.getResources().getString(R.string.bus) + " - " +
                context.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        ruleUpdate.advanceProgress();
    }
}
