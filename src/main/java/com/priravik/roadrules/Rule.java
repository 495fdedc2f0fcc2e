/*
 * Holds one rule row, filled by the database code through the setters and read by MainActivity's
 * list, with no checks on any value.
 */
package com.priravik.roadrules;

/**
 * One row of the rules table as {@link com.priravik.roadrules.data.RuleDatabase} fills it: the id
 * goes to version, the vehicle to heading, the category to number and the rule text to category.
 */
public class Rule {
    private long version;
    private String heading;
    private String number;
    private String category;

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Returns the vehicle, which showRules shows as each child's second line.
     */
    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the rule text, which showRules shows as each child's first line.
     */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
