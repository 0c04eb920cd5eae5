package com.talrinex.data.model;

/**
 * Payload type of an endpoint whose data no screen reads; it carries no fields.
 */
public class HomeListModel {
}
