/*
 * Inserts the rows for state "NC" into the rules table in the same order-dependent style as the
 * other seeders. One ContentValues is filled and inserted repeatedly, so any key not re-put keeps
 * its earlier value. Tax totals add index 0 and index 34 of the resource arrays in integer
 * thousandths. Speed and distance texts follow the activity's units setting. Each of its 21
 * inserts is followed by one advanceProgress call.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class RulesSeederNC {



    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. No transaction is
     * opened here.
     */
    public static void insertRules(SQLiteDatabase sqLiteDatabase, RuleUpdateTask task, Context context) {
        final MainActivity mainActivity = (MainActivity) context;
        ContentValues contentValues = new ContentValues();

        // Both arrays need at least 35 entries, since index 34 is read below; a non-numeric entry
        // makes Double.valueOf throw NumberFormatException.
        final String[] gasTaxes = mainActivity.getResources()
                .getStringArray(R.array.gas_tax);
        final String[] dieselTaxes = mainActivity.getResources()
                .getStringArray(R.array.diesel_tax);

        // Each entry is truncated to thousandths before the int sum: "0.5" and "0.375" give 500 +
        // 375 = 875, shown below as 0.875.
        final int gasTaxesTotalThousandths =
                (int)(Double.valueOf(gasTaxes[0]) * 1000)
                +(int)(Double.valueOf(gasTaxes[34]) * 1000);

        final int dieselTaxesTotalThousandths =
                (int)(Double.valueOf(dieselTaxes[0]) * 1000) +
                        (int)(Double.valueOf(dieselTaxes[34]) * 1000);

        // The division by 1000 happens only after the exact integer sum.
        final double gasTaxesTotal = gasTaxesTotalThousandths / (double) 1000;
        final double dieselTaxesTotal = dieselTaxesTotalThousandths / (double) 1000;

        contentValues.put("state", "NC");
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.emergency_number));
        // The value is stored as the literal string shown, not a resource.
        contentValues.put("value", "*HP");
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // The traffic-info row keeps vehicle All and state NC, since only category and value
        // change.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.traffic_info));
        contentValues.put("value", "511");

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.default_speed));
        // Two speed lines separated by a blank line. Any units value other than "Imperial",
        // ignoring case, picks the metric texts.
        contentValues.put("value",
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.fifty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.fifty_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.outside_city)
                        + "\n\n" +

                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.thirty_five_mph_imp) :
                                mainActivity.getResources().getString(R.string.thirty_five_mph_met))

                        + " - " + mainActivity.getResources().getString(R.string.inside_city)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.gas_tax));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.gas) + ": " + gasTaxesTotal
                        + "\n" +
                        mainActivity.getResources().getString(R.string.diesel) + ": " +
                        dieselTaxesTotal

        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle is still All here.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.seat_belt));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.all_occ));

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // The School row in the cell category puts its own value, so nothing is inherited from the
        // seat-belt row.
        contentValues.put("vehicle", "School");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.cell));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv));

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Youth row in the cell category; every literal ? in the resource text becomes 18.
        contentValues.put("vehicle", "Youth");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv_under)
                        .replace("?", "18")
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // Vehicle goes back to All so the text row does not inherit Youth.
        contentValues.put("vehicle", "All");

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.text));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv)
        );

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.left_ride));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_below_speed)

        );
        sqLiteDatabase.insert("rules", null, contentValues);

        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.headlights));
        // Three texts joined by blank lines; the visibility distance switches between imperial and
        // metric.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.wipers) + "\n\n" +
                        mainActivity.getResources().getString(R.string.set_rise) +
                        "\n\n" +
                        mainActivity.getResources().getString(R.string.visib_below) + " " +
                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.four_hund_feet_imp)
                                :
                                mainActivity.getResources().getString(R.string.four_hund_feet_met))

        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // Motorcycle row in the headlight category, which carries over.
        contentValues.put("vehicle", "Motorcycle");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.always)
        );


        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle goes back to All so the hazard row does not inherit Motorcycle.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.hazard));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.allowed_posted)
        );

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "Motorcycle");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.helmet));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.required)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "Truck");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.truck_bed));

        // Every ? becomes 16; the truck-bed value has a single line.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.allow_over_age)
                        .replace("?", "16")
        );

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.bac));
        // The All BAC row holds per se ".08" and high intoxication ".16" as two literal lines.
        contentValues.put("value",
            mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                mainActivity.getResources().getString(R.string.hi_intox) + ": .16"
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // This Commercial row and the Youth row after it keep the BAC category.
        contentValues.put("vehicle", "Commercial");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .04" );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // The Youth row uses the zero-tolerance label with the literal ".00".
        contentValues.put("vehicle", "Youth");
        contentValues.put("value",
            mainActivity.getResources().getString(R.string.zero_tol) + ": .00" );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle goes back to All so the window-mount row does not inherit Youth.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.window_mounts));
        contentValues.put("value",
            mainActivity.getResources().getString(R.string.allowed)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // No value is put, so this radar row stores the allowed text from the window-mount row.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.radar));
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Commercial radar row; the value is re-put so it no longer stores the allowed text.
        contentValues.put("vehicle", "Commercial");
        contentValues.put("value",
            mainActivity.getResources().getString(R.string.prohibited));
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle goes back to All so the camera row is not stored under Commercial.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
            .getString(R.string.cameras));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.red_light) + " - "
                        + mainActivity.getResources().getString(R.string.allowed) +
                        "\n\n" +
                        mainActivity.getResources().getString(R.string.speeding) + " - "
                        + mainActivity.getResources().getString(R.string.no_law)
        );

        // Last of the 21 inserts and the last progress step.
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();
    }
}
