/*
 * Inserts the rows for state "CT" into the rules table, building each row's text from string
 * resources of the calling activity. Speed and distance texts switch between imperial and metric
 * on the activity's units setting. One ContentValues object is reused for every insert. Each row
 * therefore stores whatever state, vehicle, category and value were last put, and only the keys
 * re-put before an insert change, so the order of the puts is part of the data. The method makes
 * 28 inserts and calls advanceProgress on the task once after each, so progress moves in step with
 * the rows attempted.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Holds only the static seeding method and keeps no state between calls.
 */
public class RulesSeederCT {



    /**
     * The context must be a MainActivity, because the cast on the first line throws
     * ClassCastException for any other Context. No transaction is opened here, so each insert
     * commits on its own unless the caller wraps this call in one.
     */
    public static void insertRules(SQLiteDatabase sqLiteDatabase, RuleUpdateTask task, Context context) {
        final MainActivity mainActivity = (MainActivity) context;
        ContentValues contentValues = new ContentValues();

        // Both arrays need at least eight numeric entries, because index 7 is read below. A
        // shorter array throws ArrayIndexOutOfBoundsException, and a non-numeric entry makes
        // Double.valueOf throw NumberFormatException.
        final String[] gasTaxes = mainActivity.getResources()
                .getStringArray(R.array.gas_tax);
        final String[] dieselTaxes = mainActivity.getResources()
                .getStringArray(R.array.diesel_tax);

        // Index 0 and index 7 are each scaled to thousandths and cut toward zero by the int cast
        // before they are added. Digits past the third decimal are dropped and the sum is exact
        // integer arithmetic: entries "0.5" and "0.25" give 500 + 250 = 750.
        final int gasTaxesTotalThousandths =
                (int)(Double.valueOf(gasTaxes[0]) * 1000)
                +(int)(Double.valueOf(gasTaxes[7]) * 1000);

        final int dieselTaxesTotalThousandths =
                (int)(Double.valueOf(dieselTaxes[0]) * 1000) +
                        (int)(Double.valueOf(dieselTaxes[7]) * 1000);

        // Dividing by 1000 turns 750 back into 0.75, which prints as "0.75" in the tax row. Adding
        // the two doubles directly could print binary rounding noise, as 0.1 + 0.2 prints
        // 0.30000000000000004.
        final double gasTaxesTotal = gasTaxesTotalThousandths / (double) 1000;
        final double dieselTaxesTotal = dieselTaxesTotalThousandths / (double) 1000;

        // State is put once and never re-put, so every row this method inserts is stored under CT.
        contentValues.put("state", "CT");
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.emergency_number));
        contentValues.put("value", "911");
        // This first insert sets the vehicle All and the state that the following rows carry
        // forward.
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.default_speed));
        // Any units value other than "Imperial", compared ignoring case, picks the metric texts.
        // The two speed lines are separated by a blank line.
        contentValues.put("value",
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.sixty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.sixty_five_mph_met)) +
                        " - " + mainActivity.getResources().getString(R.string.limit_acc_hwy)
                        + "\n\n" +

                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.fifty_five_mph_imp) :
                                mainActivity.getResources().getString(R.string.fifty_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.other_hwy)
        );
        // Stored with vehicle All, which is still set from the emergency row.
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Only vehicle and value change, so this School row keeps the default-speed category.
        contentValues.put("vehicle", "School");
        contentValues.put("value",
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.fifty_mph_imp) :
                        mainActivity.getResources().getString(R.string.fifty_mph_met))
                        +
                        " - " + mainActivity.getResources().getString(R.string.div_limit_acc_hwy)
                        + "\n\n" +

                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.forty_mph_imp) :
                                mainActivity.getResources().getString(R.string.forty_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.other_hwy)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // Vehicle must go back to All here, or the tax row would be stored under School.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.gas_tax));
        // Gas and diesel totals go on separate lines, each after its label text and ": ". With the
        // earlier example the gas line ends in "0.75".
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
        // String.replace treats ? as plain text, not a regex, and swaps every ? in the resource
        // text for 16. The front-seat text comes first, followed by a blank line.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.front_seat) + "\n\n" +
                        mainActivity.getResources().getString(R.string.req_pass_under_age)
                                .replace("?", "16")
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // Youth row in the seat-belt category, which carries over from the previous row.
        contentValues.put("vehicle", "Youth");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.req_driv_pass)
        );

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle goes back to All before the handheld row, or it would inherit Youth.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.handheld));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // No value is put, so this School row in the cell category stores the no_driv text carried
        // from the handheld row.
        contentValues.put("vehicle", "School");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.cell));
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Youth row in the cell category; every ? in the resource text becomes 18.
        contentValues.put("vehicle", "Youth");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv_under)
                        .replace("?", "18")
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.text));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // Vehicle is still All from the text row, so this left-ride row is stored for All.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.left_ride));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.prohib_slow_pass)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();


        // This Towed row and the School and Commercial rows after it all stay in the left-ride
        // category.
        contentValues.put("vehicle", "Towed");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.prohibited)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "School");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.prohibited)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Only the vehicle changes, so the Commercial row repeats the prohibited value of the
        // School row.
        contentValues.put("vehicle", "Commercial");

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // The headlight value joins three texts with blank lines; the last one appends the
        // imperial or metric distance after the visibility text.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.headlights));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.wipers) + "\n\n" +
                        mainActivity.getResources().getString(R.string.set_rise_thirty) +
                        "\n\n" +
                        mainActivity.getResources().getString(R.string.visib_below) + " " +
                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.five_hund_feet_imp)
                                :
                                mainActivity.getResources().getString(R.string.five_hund_feet_met))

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
                mainActivity.getResources().getString(R.string.allowed_slow) + " " +
                        (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                                mainActivity.getResources().getString(R.string.forty_mph_imp)
                                :
                                mainActivity.getResources().getString(R.string.forty_mph_met))
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle and category are both re-put so the helmet row does not inherit the hazard
        // category.
        contentValues.put("vehicle", "Motorcycle");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.helmet));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.req_pass_under_age)
                        .replace("?", "18")
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Category is re-put with the same helmet text; every ? in the under-age text becomes 18.
        contentValues.put("vehicle", "Young Motorcycle");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.helmet));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.req_under_age)
                        .replace("?", "18")
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Eyewear row, stored under Motorcycle after the Young Motorcycle row.
        contentValues.put("vehicle", "Motorcycle");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.eyewear));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_windshield)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Every ? becomes 15, and the juvenile seat-belt text follows after a blank line.
        contentValues.put("vehicle", "Truck");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.truck_bed));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.allow_over_age)
                        .replace("?", "15") +
                        "\n\n" +
                        mainActivity.getResources().getString(R.string.prohib_juv_seat_belt)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.bac));
        // The limit is appended as the literal text ".08", not a formatted number.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .08" );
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
                mainActivity.getResources().getString(R.string.bottom_windshield_corners)
        );
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // The vehicle stays All from the window-mount row.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.radar));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.allowed));

        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Commercial radar row; the radar category carries over and only the value changes.
        contentValues.put("vehicle", "Commercial");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.prohibited));
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle goes back to All so the camera row is not stored under Commercial.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.cameras));
        // Red-light and speeding each get a line of the form label, " - ", status, separated by a
        // blank line.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.red_light) + " - "
                        + mainActivity.getResources().getString(R.string.no_law) +
                        "\n\n" +
                        mainActivity.getResources().getString(R.string.speeding) + " - "
                        + mainActivity.getResources().getString(R.string.no_law)
        );

        // Last of the 28 inserts and the last progress step of this method.
        sqLiteDatabase.insert("rules", null, contentValues);
        task.advanceProgress();
    }
}
