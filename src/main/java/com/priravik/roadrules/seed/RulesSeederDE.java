/*
 * Inserts the rows for state "DE" into the rules table, reading texts and tax figures from the
 * activity's resources. Speed and distance texts switch on its units setting. It follows the same
 * single-ContentValues pattern as the CT seeder, so each insert stores the last values put for all
 * four keys, and the order of the puts decides which vehicle and category a row lands under. Each
 * of its 21 inserts is followed by one advanceProgress call on the task.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class RulesSeederDE {



    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. No transaction is
     * opened here, so each insert commits on its own unless the caller wraps the call.
     */
    public static void insertRules(SQLiteDatabase sqLiteDatabase, RuleUpdateTask task, Context context) {
        final MainActivity mainActivity = (MainActivity) context;
        ContentValues contentValues = new ContentValues();

        // Index 8 is read from each array below, so both need at least nine entries, each
        // parseable by Double.valueOf.
        final String[] gasTaxes = mainActivity.getResources()
                .getStringArray(R.array.gas_tax);
        final String[] dieselTaxes = mainActivity.getResources()
                .getStringArray(R.array.diesel_tax);

        // Index 0 and index 8 are cut to whole thousandths and summed as ints: entries "0.5" and
        // "0.125" give 500 + 125 = 625, which becomes 0.625 below. Any digits past the third
        // decimal are dropped.
        final int gasTaxesTotalThousandths =
                (int)(Double.valueOf(gasTaxes[0]) * 1000)
                +(int)(Double.valueOf(gasTaxes[8]) * 1000);

        final int dieselTaxesTotalThousandths =
                (int)(Double.valueOf(dieselTaxes[0]) * 1000) +
                        (int)(Double.valueOf(dieselTaxes[8]) * 1000);

        // Converts the integer thousandths back to a decimal for display only, which avoids float
        // noise from adding the raw doubles.
        final double gasTaxesTotal = gasTaxesTotalThousandths / (double) 1000;
        final double dieselTaxesTotal = dieselTaxesTotalThousandths / (double) 1000;

        // The state is put only here, so all 21 rows are stored under DE.
        contentValues.put("state", "DE");
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.emergency_number));
        contentValues.put("value", "911");
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.default_speed));
        // Three speed lines separated by blank lines. Each line uses the imperial text only when
        // units equals "Imperial" ignoring case, and the metric text otherwise.
        contentValues.put("value",
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.fifty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.fifty_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.four_div_hwy)
                        + "\n\n" +

                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.fifty_mph_imp) :
                                mainActivity.getResources().getString(R.string.fifty_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.two_lane)
                        + "\n\n" +

                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.twenty_five_mph_imp) :
                                mainActivity.getResources().getString(R.string.twenty_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.urban_dist)

        );
        // Vehicle is still All from the emergency row.
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // The gas and diesel totals go on separate lines after their label texts.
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

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.seat_belt));
        // Vehicle is still All; only category and value change.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.all_occ));
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.handheld));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // No value is put, so this School row in the cell category stores the no_driv text from
        // the handheld row.
        contentValues.put("vehicle", "School");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.cell));

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Youth row in the cell category, with its own value.
        contentValues.put("vehicle", "Youth");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv_learn_intermed)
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
                mainActivity.getResources().getString(R.string.no_slow)

        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // The headlight value ends with the imperial or metric distance text, chosen by units,
        // after the visibility text.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.headlights));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.wipers) + "\n\n" +
                        mainActivity.getResources().getString(R.string.set_rise) +
                        "\n\n" +
                        mainActivity.getResources().getString(R.string.visib_below) + " " +
                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.one_thou_feet_imp)
                                :
                                mainActivity.getResources().getString(R.string.one_thou_feet_met))

        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // Hazard row, still under vehicle All.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.hazard));
        contentValues.put("value",

                mainActivity.getResources().getString(R.string.prohibit_hazard)

        );


        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle and category are both re-put so the helmet row does not inherit the hazard
        // category.
        contentValues.put("vehicle", "Motorcycle");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.helmet));

        contentValues.put("value",
                mainActivity.getResources().getString(R.string.required)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Truck row with its own category and value, so nothing from the helmet row carries over
        // but the state.
        contentValues.put("vehicle", "Truck");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.truck_bed));

        contentValues.put("value",
                mainActivity.getResources().getString(R.string.allowed)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Towed row under its own towing category.
        contentValues.put("vehicle", "Towed");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.tow_pass));

        contentValues.put("value",
                mainActivity.getResources().getString(R.string.prohibited)
        );

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.bac));
        // The All BAC row holds two lines, per se ".08" and high intoxication ".15", both as
        // literal text.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                        mainActivity.getResources().getString(R.string.hi_intox) + ": .15"
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // This Commercial row and the Youth row after it keep the BAC category and change only
        // vehicle and value.
        contentValues.put("vehicle", "Commercial");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .04" );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "Youth");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .02" );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle goes back to All so the window-mount row does not inherit Youth.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.window_mounts));
        contentValues.put("value",
            mainActivity.getResources().getString(R.string.prohibited)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle is still All here, so this radar row is stored for All.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.radar));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.non_windshield));
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Commercial radar row; the radar category carries over and the value is re-put.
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
