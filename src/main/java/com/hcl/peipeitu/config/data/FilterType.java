/*
 * Holds a description string and a list of child strings as public, mutable fields.
 */
package com.hcl.peipeitu.config.data;

import java.util.List;

public class FilterType {
    public String desc;
    public List<String> child;
}
