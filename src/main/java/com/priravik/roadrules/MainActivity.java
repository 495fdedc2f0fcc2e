/*
 * Builds the single screen and keeps it in step with the rules database. onCreate wires a state
 * spinner, seven filter boxes and a units switch, and every change to any of them calls showRules,
 * which queries the database with the current selections and rebuilds the expandable list. At
 * start the stored row count is compared with the expected total, and only a mismatch triggers a
 * full reseed through updateRules; a match draws the list at once. The units choice lives in this
 * activity's private preferences, and the seeders read it back through getUnits.
 */
package com.priravik.roadrules;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.priravik.roadrules.data.RuleDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one screen: a jurisdiction, seven vehicle boxes, the units switch and the rules of
 * the chosen state grouped by category. Every other part casts its Context to this class.
 */
public class MainActivity extends Activity {
    /** Rows the 51 seeders insert: 1017 from the first 48, 22 for DC, 23 for FL and 19 for ND. */
    private static final int EXPECTED_VERSION = 1017 + 22 + 23 + 19;

    /**
     * Assigned last in onCreate, after every listener is attached; showRules and the units
     * listener both call into it, so neither may run before this assignment.
     */
    private RuleDatabase ruleDatabase;
    private Spinner states;
    /**
     * The seven filters, passed in this same order to both database queries in showRules; the box
     * named state is one of these filters and has nothing to do with the states spinner.
     */
    private CheckBox truck, motorcycle, towed, commercial, school, state, youth;
    private ExpandableListView rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        states = findViewById(R.id.states);
        truck = findViewById(R.id.truck);
        motorcycle = findViewById(R.id.motorcycle);
        towed = findViewById(R.id.towed);
        commercial = findViewById(R.id.commercial);
        school = findViewById(R.id.school);
        state = findViewById(R.id.state);
        youth = findViewById(R.id.youth);
        rules = findViewById(R.id.rules);
        // Kept only as a local; its listener is the one place that reacts to it.
        Switch units = findViewById(R.id.units);

        // The spinner's entries come from the states array resource, and the selected entry's text
        // is what showRules passes to the database as the state.
        ArrayAdapter<CharSequence> stateAdapter = ArrayAdapter.createFromResource(this,
                R.array.states, android.R.layout.simple_spinner_item);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        states.setAdapter(stateAdapter);
        // Each new selection redraws the list; clearing the selection leaves the previous list on
        // screen.
        states.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showRules();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // One listener shared by all seven boxes: any tick or untick re-runs both queries with the
        // full set of box states, so the filters combine rather than act one at a time.
        CompoundButton.OnCheckedChangeListener filter = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                showRules();
            }
        };
        for (CheckBox box : new CheckBox[]{truck, motorcycle, towed, commercial, school, state, youth}) {
            box.setOnCheckedChangeListener(filter);
        }

        // Set before the listener, so restoring the kept choice converts nothing.
        units.setChecked(getUnits().equalsIgnoreCase("Metric"));
        units.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Switch on means metric. The preference is written before the rows are converted,
                // so from here on getUnits reports the new unit and any later seeding writes rows
                // in it.
                String unit = checked ? "Metric" : "Imperial";
                getPreferences(MODE_PRIVATE).edit().putString("units", unit).commit();
                // Rewrites the stored rows into the chosen unit; the redraw comes after it, so the
                // list reads the converted text.
                ruleDatabase.convertUnits(unit);
                showRules();
            }
        });

        ruleDatabase = new RuleDatabase(this);
        // Any count that differs from the expected total, such as 0 on a first run or a seeding
        // that stopped partway, rebuilds the rules; in that case the list is not drawn here.
        if (ruleDatabase.countRules() != getExpectedVersion()) {
            ruleDatabase.updateRules();
        } else {
            showRules();
        }
    }

    /**
     * @return "Imperial" or "Metric", the units the rows are stored in.
     */
    public String getUnits() {
        // Imperial is the default when nothing has been stored yet; the switch listener only ever
        // writes "Imperial" or "Metric", and readers compare the value ignoring case.
        return getPreferences(MODE_PRIVATE).getString("units", "Imperial");
    }

    /**
     * @return The number of rows a complete seeding inserts, one progress step each.
     */
    public int getExpectedVersion() {
        // 1017 + 22 + 23 + 19 = 1081, compared in onCreate with the number of rows in the table.
        return EXPECTED_VERSION;
    }

    /**
     * @param length "long" in any case for a long toast; anything else shows a short one.
     */
    public void showToast(String text, String length) {
        // Any other length gives LENGTH_SHORT; a null length throws NullPointerException, because
        // equalsIgnoreCase is called on it.
        Toast.makeText(this, text,
                length.equalsIgnoreCase("long") ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the list with the chosen state's categories and their rules, filtered by the boxes.
     */
    public void showRules() {
        // The spinner's selected text is the state filter; both queries get the seven box states
        // in the same order, so the category list and the map are built from the same rows.
        String current = (String) states.getSelectedItem();
        ArrayList<String> categories = ruleDatabase.getCategories(current, truck.isChecked(),
                motorcycle.isChecked(), towed.isChecked(), commercial.isChecked(),
                school.isChecked(), state.isChecked(), youth.isChecked());
        // Maps each category to its rules. Group order comes from the categories list, not from
        // this HashMap, whose iteration order is unspecified.
        HashMap<String, ArrayList<Rule>> byCategory = ruleDatabase.getRulesByCategory(current,
                truck.isChecked(), motorcycle.isChecked(), towed.isChecked(),
                commercial.isChecked(), school.isChecked(), state.isChecked(), youth.isChecked());

        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // Each category becomes one group, and its child list is added at the same index in
        // children, which is how SimpleExpandableListAdapter pairs groups with their rows.
        for (String category : categories) {
            groups.add(Collections.singletonMap("category", category));
            List<Map<String, String>> texts = new ArrayList<>();
            for (Rule rule : byCategory.get(category)) {
                Map<String, String> child = new HashMap<>();
                // Following Rule's field mapping, getCategory holds the rule text and getHeading
                // holds the vehicle, so each child's first line shows the rule and its second line
                // the vehicle it applies to.
                child.put("text", rule.getCategory());
                child.put("vehicle", rule.getHeading());
                texts.add(child);
            }
            children.add(texts);
        }
        // Groups use the one-line platform layout with the category in text1; children use the
        // two-line layout with the rule text in text1 and the vehicle in text2.
        rules.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1,
                new String[]{"category"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_expandable_list_item_2,
                new String[]{"text", "vehicle"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
