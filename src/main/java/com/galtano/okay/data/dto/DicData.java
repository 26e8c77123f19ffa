/*
 * Read-only id and name; nothing in the class assigns either field.
 */
package com.galtano.okay.data.dto;

/**
 * A dictionary entry (a goods or shop category).
 */
public class DicData {
    private String id;
    private String name;

    public String getId() { return id; }

    public String getName() { return name; }
}
