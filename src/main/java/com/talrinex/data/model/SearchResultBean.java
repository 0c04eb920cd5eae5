/*
 * Empty class with no fields or methods.
 */
package com.talrinex.data.model;

public class SearchResultBean {
}
